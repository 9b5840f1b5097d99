// Stands in for the internal share library's result callback (share.easypanda.model, not served;
// also imported as share.core.model.ShareCallback). status: 1 sent, 0 failed, 3 app not installed.
package share.easypanda.model

fun interface ShareCallback {
    fun onResult(channel: Int, status: Int)
}
