/*
 * Holds the credentials and profile from a third-party login and carries them between Android
 * components as a Parcelable. It can be built from the SDK's ThirdLoginInfo. It picks the
 * credential to send and the code type to report by checking wxCode first, then accessToken.
 * Equality, hashing and toString cover all nine fields, and the parcel write order must stay in
 * step with createFromParcel.
 */
package com.ralrotia.groupx.user.login.mamanger

import android.os.Parcel
import android.os.Parcelable
import common.login.mvp.MvpZtBaseLogin
import sdk.login.third.ThirdLoginInfo

class ThirdLoginUserInfo(
    val wxCode: String? = null,              //微信回的code
    private val openId: String? = null,             //openId
    private val accessToken: String? = null,         //accessToken
    private val refreshToken: String? = null,        //refreshToken
    private val expireIn: Int = 0,                   //过期时间
    private val headUrl: String? = null,             //头像
    private val name: String? = null,                //昵称
    private val gender: String? = null,
    private val rawUserInfoObject: String? = null
) : Parcelable {

    /**
     * Field-by-field copy from the SDK object, so a field added to one type needs adding to the
     * other.
     */
    constructor(info: ThirdLoginInfo) : this(
        wxCode = info.wxCode,
        openId = info.openId,
        accessToken = info.accessToken,
        refreshToken = info.refreshToken,
        expireIn = info.expireIn,
        headUrl = info.headUrl,
        name = info.name,
        gender = info.gender,
        rawUserInfoObject = info.rawUserInfoObject
    )


    /**
     * wxCode wins when present, otherwise accessToken, and an empty string when both are null. For
     * example, wxCode null and accessToken "t" returns "t".
     */
    fun getLoginCode(): String {
        return wxCode ?: accessToken ?: ""
    }

    /**
     * Uses the same priority as getLoginCode, so the code and its type agree: wxCode set gives WX,
     * else accessToken set gives QQ, else UNKNOWN.
     */
    fun getCodeType(): MvpZtBaseLogin.CodeTypeEnum {
        return if (wxCode != null) {
            MvpZtBaseLogin.CodeTypeEnum.CODE_TYPE_WX
        } else if (accessToken != null) {
            MvpZtBaseLogin.CodeTypeEnum.CODE_TYPE_QQ
        } else {
            MvpZtBaseLogin.CodeTypeEnum.CODE_TYPE_UNKNOWN
        }
    }

    /**
     * Compares all nine fields in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThirdLoginUserInfo) return false

        if (wxCode != other.wxCode) return false
        if (openId != other.openId) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (expireIn != other.expireIn) return false
        if (headUrl != other.headUrl) return false
        if (name != other.name) return false
        if (gender != other.gender) return false
        if (rawUserInfoObject != other.rawUserInfoObject) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so null fields still combine.
        // The fields are the same ones equals compares, which keeps equal objects hashing equally.
        var result = wxCode.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + expireIn.hashCode()
        result = 31 * result + headUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + rawUserInfoObject.hashCode()
        return result
    }

    override fun toString(): String {
        // The openId value is labelled openID in this output.
        return "ThirdLoginUserInfo(wxCode=$wxCode, openID=$openId, accessToken=$accessToken, refreshToken=$refreshToken, expireIn=$expireIn, headUrl=$headUrl, name=$name, gender=$gender, rawUserInfoObject=$rawUserInfoObject)"
    }


    /**
     * Writes nine values in a fixed order. createFromParcel reads them back by position, so adding
     * or reordering a field needs the same change in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wxCode)
        parcel.writeString(openId)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeInt(expireIn)
        parcel.writeString(headUrl)
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeString(rawUserInfoObject)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ThirdLoginUserInfo> {
        override fun createFromParcel(parcel: Parcel): ThirdLoginUserInfo {
            // Arguments follow constructor order, which matches the order in writeToParcel;
            // expireIn is the only int read.
            return ThirdLoginUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when a Parcel carries an array of these objects; each slot starts as null.
         */
        override fun newArray(size: Int): Array<ThirdLoginUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
