/*
 * Describes one server environment: its numeric id, API host, display name and two app ids.
 */
package com.ralrotia.orange.base

data class EnvironmentInfo(val env: Int, val appHost: String, val name: String, val imAppId: Int, val trtcAppId: Int)
