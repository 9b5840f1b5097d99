/*
 * Carries the entry data for one dance session, built from either a single-dance course or a story
 * episode, along with the score state that is filled in during training. It moves between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * DanceDataCreator reads them back in exactly that order, so the two must change together. Enums
 * travel as their names and come back through valueOf. danceResult and the optional markWords are
 * nested through their own parcel code.
 */
package com.ralrotia.orange.dance

import android.os.Parcel
import android.os.Parcelable
import com.ralrotia.orange.R
import com.ralrotia.orange.beautystory.BeautyStoryEpisodeItem
import com.ralrotia.orange.dance.singledance.CourseData
import com.ralrotia.orange.dance.singledance.ScoreRank
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import bellenor.cz.uservideo.mvp.CzUserVideo

/**
 * 入组或进入PK时均使用该类存放入场相关基本信息。
 * @param source 存放对应课程数据的实例，可以是[CourseData]也可以是[BeautyStoryEpisodeItem]
 * @param currentScore 训练时临时用到的当前总分
 * @param scoreMap 训练时临时用到的临时单个动作得分表
 * @param levelRes 等级对应的图片资源
 * @param historyScore 课程历史最高分
 */
class DanceData(
    val danceType: DanceType,
    val playMode: CzUserVideo.CZNBGamePlayMode,
    private val source: Parcelable,
    val courseId: Long,
    val name: String,
    val courseTitle: String,
    val duration: Int,
    val calorie: Int,
    val courseConfig: String,
    val playUrl: String,
    val passLevel: FcgiCzStoryMode.CourseLevel,

    var currentScore: Int,
    val scoreMap: HashMap<ScoreRank, Int>,
    var levelRes: Int,
    var rank: Int,
    private var soundPath: String,
    var historyScore: Long,

    var danceResult: DanceResult,
    var markWords:MarkWords? = null,
    var level: String=""
) : Parcelable {

    /**
     * Builds a single-dance PK entry. The pass level is fixed to ALevel, scores start at zero with
     * the level_d image and its sound, and level takes the course's difficulty key.
     */
    constructor(item: CourseData): this(
        // init DanceType
        DanceType.SingleDance,

        // init CZNBGamePlayMode
        CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK,

        // init PK data
        item,
        item.courseId,
        item.name,
        item.courseTitle,
        item.duration,
        item.calorie,
        item.courseConfig,
        item.playUrl,
        FcgiCzStoryMode.CourseLevel.ALevel,

        // default score data
        0, HashMap(), R.drawable.level_d, 0, "mp3/level_effect_d.wav",
        0, DanceResult(), null, item.getDifficultyKey()
    )


    /**
     * Builds a story-mode entry. courseId takes the episode id, the pass level comes from the
     * episode, and level holds i as a decimal string, so i = 3 gives "3".
     */
    constructor(item: BeautyStoryEpisodeItem, i: Int): this(
        // init DanceType
        DanceType.GirlTeamDance,

        // init CZNBGamePlayMode
        CzUserVideo.CZNBGamePlayMode.NBGamePlayModeStory,

        // init story data
        item,
        item.episodeId,
        item.name,
        item.courseTitle,
        item.duration,
        item.calorie,
        item.courseConfig,
        item.playUrl,
        item.passLevel,

        // default score data
        0, HashMap(), R.drawable.level_d, 0, "mp3/level_effect_d.wav",
        0, DanceResult(), null, i.toString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all twenty constructor fields, including the mutable score fields. Two instances
     * with the same course are unequal once their scores, rank or result differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceData) return false

        return danceType == other.danceType &&
                playMode == other.playMode &&
                source == other.source &&
                courseId == other.courseId &&
                name == other.name &&
                courseTitle == other.courseTitle &&
                duration == other.duration &&
                calorie == other.calorie &&
                courseConfig == other.courseConfig &&
                playUrl == other.playUrl &&
                passLevel == other.passLevel &&
                currentScore == other.currentScore &&
                scoreMap == other.scoreMap &&
                levelRes == other.levelRes &&
                rank == other.rank &&
                soundPath == other.soundPath &&
                historyScore == other.historyScore &&
                danceResult == other.danceResult &&
                markWords == other.markWords &&
                level == other.level
    }

    /**
     * Folds the same twenty fields with the 31 multiplier, and a null markWords contributes 0.
     * Because currentScore, scoreMap and the other var fields are included, the hash changes
     * whenever they are updated.
     */
    override fun hashCode(): Int {
        var result = danceType.hashCode()
        result = 31 * result + playMode.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + courseTitle.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + calorie.hashCode()
        result = 31 * result + courseConfig.hashCode()
        result = 31 * result + playUrl.hashCode()
        result = 31 * result + passLevel.hashCode()
        result = 31 * result + currentScore.hashCode()
        result = 31 * result + scoreMap.hashCode()
        result = 31 * result + levelRes.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + soundPath.hashCode()
        result = 31 * result + historyScore.hashCode()
        result = 31 * result + danceResult.hashCode()
        result = 31 * result + (markWords?.hashCode() ?: 0)
        result = 31 * result + level.hashCode()
        return result
    }

    override fun toString(): String {
        return "DanceData(danceType=$danceType, playMode=$playMode, source=$source, " +
                "courseID=$courseId, name=$name, courseTitle=$courseTitle, duration=$duration, " +
                "calorie=$calorie, courseConfig=$courseConfig, playUrl=$playUrl, " +
                "passLevel=$passLevel, currentScore=$currentScore, scoreMap=$scoreMap, " +
                "levelRes=$levelRes, rank=$rank, soundPath=$soundPath, " +
                "historyScore=$historyScore, danceResult=$danceResult, " +
                "markWords=$markWords, level=$level)"
    }

    /**
     * The write order must match createFromParcel field by field. flags is passed only to source,
     * while danceResult and markWords are written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(danceType.name)
        parcel.writeString(playMode.name)
        parcel.writeParcelable(source, flags)
        parcel.writeLong(courseId)
        parcel.writeString(name)
        parcel.writeString(courseTitle)
        parcel.writeInt(duration)
        parcel.writeInt(calorie)
        parcel.writeString(courseConfig)
        parcel.writeString(playUrl)
        parcel.writeString(passLevel.name)
        parcel.writeInt(currentScore)
        // Flattens the map as its size followed by one name/value pair per entry, so two entries
        // write 2, name, int, name, int.
        parcel.writeInt(scoreMap.size)
        for (entry in scoreMap) {
            parcel.writeString(entry.key.name)
            parcel.writeInt(entry.value)
        }
        parcel.writeInt(levelRes)
        parcel.writeInt(rank)
        parcel.writeString(soundPath)
        parcel.writeLong(historyScore)
        // Written in place without a class name, so the reader must call DanceResult.CREATOR
        // directly at this same position.
        danceResult.writeToParcel(parcel, 0)
        // Writes a 1 marker followed by markWords, or only 0 when it is null, so the reader knows
        // whether an object follows.
        markWords?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?:parcel.writeInt(0)
        parcel.writeString(level)
    }

    companion object {
        const val KEY_DANCE_DATA = "dance_data"

        @JvmField
        val CREATOR: Parcelable.Creator<DanceData> = DanceDataCreator()
    }

    class DanceDataCreator : Parcelable.Creator<DanceData> {
        /**
         * Reads in writeToParcel order. valueOf throws if a stored enum name no longer exists, and
         * each !! throws if a string or source reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): DanceData {
            val danceType = DanceType.valueOf(parcel.readString()!!)
            val playMode = CzUserVideo.CZNBGamePlayMode.valueOf(parcel.readString()!!)
            // Resolves the concrete source class, such as CourseData or BeautyStoryEpisodeItem,
            // through DanceData's class loader.
            val source = parcel.readParcelable<Parcelable>(DanceData::class.java.classLoader)!!
            val courseID = parcel.readLong()
            val name = parcel.readString()!!
            val courseTitle = parcel.readString()!!
            val duration = parcel.readInt()
            val calorie = parcel.readInt()
            val courseConfig = parcel.readString()!!
            val playUrl = parcel.readString()!!
            val passLevel = FcgiCzStoryMode.CourseLevel.valueOf(parcel.readString()!!)
            val currentScore = parcel.readInt()
            val scoreMapSize = parcel.readInt()
            val scoreMap = HashMap<ScoreRank, Int>(scoreMapSize)
            repeat(scoreMapSize) {
                // Reads the key before the value to match the write order. A repeated key name
                // would overwrite the earlier entry.
                scoreMap[ScoreRank.valueOf(parcel.readString()!!)] = parcel.readInt()
            }
            val levelRes = parcel.readInt()
            val rank = parcel.readInt()
            val soundPath = parcel.readString()!!
            val historyScore = parcel.readLong()
            val danceResult = DanceResult.CREATOR.createFromParcel(parcel)
            // A non-zero marker means a MarkWords was written next, and 0 restores null.
            val markWords = if (parcel.readInt() != 0) MarkWords.CREATOR.createFromParcel(parcel) else null
            val level = parcel.readString()!!

            return DanceData(
                danceType, playMode, source, courseID, name, courseTitle, duration, calorie,
                courseConfig, playUrl, passLevel, currentScore, scoreMap, levelRes, rank,
                soundPath, historyScore, danceResult, markWords, level
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<DanceData?> {
            return arrayOfNulls(size)
        }
    }
}
