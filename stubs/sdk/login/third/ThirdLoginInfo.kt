// Stands in for the third-party sign-in SDK's result (sdk.login.third, not served): what a WeChat
// or QQ sign-in hands back.
package sdk.login.third

class ThirdLoginInfo(
    val wxCode: String? = null,
    val openId: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expireIn: Int = 0,
    val headUrl: String? = null,
    val name: String? = null,
    val gender: String? = null,
    val rawUserInfoObject: String? = null
)
