/*
 * Holds one user's video entry as a Parcelable model, built either from a CZUserVideoItem message
 * or from a Parcel, with nested level and process-data lists. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order. Each list goes out as its size
 * followed by its elements, which are written and read through their own classes. equals, hashCode
 * and toString cover every constructor field. The selected and highlighted observables are left
 * out of all three and are not parcelled.
 */
package com.ralrotia.orange.dance.singledance

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import bellenor.cz.uservideo.mvp.CzUserVideo

class UserVideoItem(
    val itemId: Long,  //ItemID (int64)
    val userId: Long,  //UID 用户id
    val courseId: Long,  //CourseID课程id
    val score: Long,  //Score 得分
    val gameScore: Long, //GameScore游戏得分
    val videoUrl: String,  //VideoURL
    val duration: Int, //Duration 视频时长
    val status: Int, //Status 视频状态
    val levelsList: List<UserVideoLevel>,  //Levels 本视频相关等级奖励 ({Level: ,Count: }),
    val headImgURL: String, //HeadImgURL
    val grade: String,  //Grade 评级
    var processDataList: List<UserVideoProcessData>, //ProcessData
    val rank: Long, //rank
    val nickName: String, //nickName
    val isMock: Int, //是否是假数据
    val stars: Int, //星级
    val series: Int //连续成功场数
    ) : Parcelable {

    /**
     * Copies the message fields one to one and converts each level and process entry into the
     * local Parcelable types.
     */
    constructor(item: CzUserVideo.CZUserVideoItem) : this(
        item.id,
        item.uid,
        item.courseId,
        item.score,
        item.gameScore,
        item.videoUrl,
        item.duration,
        item.status,
        item.levelsList.map {
            UserVideoLevel(
                it
            )
        },
        item.headImgURL,
        item.grade,
        item.processDataList.map { UserVideoProcessData(it) },
        item.rank,
        item.nickName,
        item.isMock,
        item.stars,
        item.series
    )


    /**
     * UI state that is not parcelled and not compared, so an unparcelled item always starts with
     * false.
     */
    var selected = ObservableField<Boolean>(false)

    /**
     * Reads in exactly the order writeToParcel writes; each readString()!! throws if a null string
     * was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { UserVideoLevel.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { UserVideoProcessData.createFromParcel(parcel) },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * An id of 0 or below counts as no user.
     */
    fun hasUser(): Boolean {
        return userId > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeLong(userId)
        parcel.writeLong(courseId)
        parcel.writeLong(score)
        parcel.writeLong(gameScore)
        parcel.writeString(videoUrl)
        parcel.writeInt(duration)
        parcel.writeInt(status)
        // The size goes first so the Parcel constructor knows how many elements to read back.
        parcel.writeInt(levelsList.size)
        levelsList.forEach {
            // Each element writes its own fields directly into the same parcel, with no
            // per-element marker, so the element layout must match
            // UserVideoLevel.createFromParcel.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(headImgURL)
        parcel.writeString(grade)
        parcel.writeInt(processDataList.size)
        processDataList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeLong(rank)
        parcel.writeString(nickName)
        parcel.writeInt(isMock)
        parcel.writeInt(stars)
        parcel.writeInt(series)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserVideoItem) return false
        if (itemId != other.itemId) return false
        if (userId != other.userId) return false
        if (courseId != other.courseId) return false
        if (score != other.score) return false
        if (gameScore != other.gameScore) return false
        if (videoUrl != other.videoUrl) return false
        if (duration != other.duration) return false
        if (status != other.status) return false
        // List equality compares elements pairwise, using UserVideoLevel.equals and the generated
        // UserVideoProcessData equality.
        if (levelsList != other.levelsList) return false
        if (headImgURL != other.headImgURL) return false
        if (grade != other.grade) return false
        if (processDataList != other.processDataList) return false
        if (rank != other.rank) return false
        if (nickName != other.nickName) return false
        if (isMock != other.isMock) return false
        if (stars != other.stars) return false
        if (series != other.series) return false
        return true
    }

    /**
     * Combines the same fields that equals compares, each step multiplying by 31, so equal items
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + gameScore.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + levelsList.hashCode()
        result = 31 * result + headImgURL.hashCode()
        result = 31 * result + grade.hashCode()
        result = 31 * result + processDataList.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + isMock.hashCode()
        result = 31 * result + stars.hashCode()
        result = 31 * result + series.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserVideoItem(id=$itemId, uid=$userId, courseId=$courseId, score=$score, gameScore=$gameScore, videoUrl=$videoUrl, duration=$duration, status=$status, levelsList=$levelsList, headImgURL=$headImgURL, grade=$grade, processDataList=$processDataList, rank=$rank, nickName=$nickName, isMock=$isMock, stars=$stars, series=$series)"
    }

    /**
     * Named CREATOR, so Kotlin exposes it as the static field that Android reads when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<UserVideoItem> {
        override fun createFromParcel(parcel: Parcel): UserVideoItem {
            return UserVideoItem(parcel)
        }

        override fun newArray(size: Int): Array<UserVideoItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Like selected, this is UI-only state that is excluded from parcelling and equality.
     */
    var highlighted = ObservableField<Boolean>(false)
}
