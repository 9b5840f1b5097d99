/*
 * Lists dance modes, each tied to a fixed host string.
 */
package com.ralrotia.orange.dance

enum class DanceType(val host: String) {

    SingleDance("single_dance"), // 单人舞

    GirlTeamDance("girl_team_dance");    // 女团舞
}
