// Stands in for the carriers' one-tap sign-in SDK (a sign-in service, not served): it reads the
// SIM's number and operator from the phone and hands out a token that the replacement server
// (zz/login/LoginAndRegist) exchanges for that number. No SIM number: no one-tap login.
package sdk.login.carrier

import android.content.Context
import android.telephony.TelephonyManager
import java.util.UUID

class CarrierAuthResult(val phone: String, val token: String, val operatorType: Int, val expiresInMs: Long)

object CarrierAuth {
    private const val TOKEN_LIFE_MS = 5 * 60 * 1000L

    /** Returns null when the device has no SIM number. operatorType: 1 CMCC, 2 CUCC, 3 CTCC, 0 other. */
    @Suppress("DEPRECATION", "MissingPermission", "HardwareIds")
    fun preLogin(context: Context): CarrierAuthResult? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        val phone = tm.line1Number?.filter { it.isDigit() }?.takeLast(11)
        if (phone.isNullOrEmpty()) return null
        val type = when (tm.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
        return CarrierAuthResult(phone, "carrier-$phone-${UUID.randomUUID()}", type, TOKEN_LIFE_MS)
    }
}
