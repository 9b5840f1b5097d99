// Stands in for the internal JS bridge library's request (com.hybrid.jsbridge, not served): one
// call from the page: which method, its JSON params and the id to answer under.
package com.hybrid.jsbridge

import org.json.JSONObject

class JsRequest(
    val module: String,
    val method: String?,
    val params: JSONObject?,
    val callbackId: String?
)
