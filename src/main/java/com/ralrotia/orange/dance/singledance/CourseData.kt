/*
 * Holds one course's metadata for the single-dance screens and moves it between Android
 * components. A course is built from a CZCourseVideo message through the secondary constructor,
 * and it can cross a Parcel through writeToParcel and CREATOR, which must stay in the same field
 * order. Data binding reads the selected and collected observables and the display helpers, which
 * turn the difficulty and danceType codes into icons, localized text and keys. Only constructor
 * properties are parcelled or compared, so the two observables are not.
 */
package com.ralrotia.orange.dance.singledance

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.ralrotia.base_util.ext.drawable
import com.ralrotia.base_util.ext.getString
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.TimeFormatter
import bellenor.cz.course.mvp.MvpCzManagementCourse

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so two courses
 * with equal fields compare equal whatever their selected or collected state.
 */
data class CourseData(
    val courseId: Long,
    val playUrl: String,
    val courseTitle: String,
    var calorie: Int,
    val duration: Int,
    val practiceCount: Int,
    private val tags: List<String>,
    val courseConfig: String,
    private val coachName: String,
    private val mode: Int,
    val category: Int,
    private val body: String,
    private val difficulty: Int,
    private val status: Int,
    private val ext: String,
    private val courseClass: String,
    private val bizId: String,
    val studio: String,
    private val weight: Int,
    val picUrl: String,
    private val operator: String,
    private val createTime: Long,
    private val updateTime: Long,
    private val anchorStatus: Int,
    val name: String,
    private val anchorPlayUrl: String,
    private val series: Int,
    private val equipment: String,
    private val videoUrl: String,
    val audioUrl: String,
    val pkCount: String,
    private val videoUrls: PlayVideoUrlAdderData,
    private val playUrls: PlayVideoUrlAdderData,
    val danceType: Int,
    private val firstFrameUrl: String,
    private val collectNum: Int,
    private val isCollect: Boolean,
    val isPass: Boolean,
    private val thresholdStars: Int,
    private val isLastSeries: Boolean,
    private val originalVideo: String,
    private val skipRopeTarget: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseData> =
            object : Parcelable.Creator<CourseData> {
                // PlayVideoUrlAdderData's creator is fetched by reflection, so that class must
                // expose a public static CREATOR field or getField throws. Each readString()!!
                // throws a NullPointerException if a null string was written in that slot.
                override fun createFromParcel(source: Parcel): CourseData {
                    // Fields are read in the same order writeToParcel writes them
                    @Suppress("UNCHECKED_CAST") val creator = PlayVideoUrlAdderData::class.java.getField("CREATOR").get(null) as Parcelable.Creator<PlayVideoUrlAdderData>
                    // The positional arguments follow the primary constructor's order. Adding,
                    // removing or reordering a property means changing the constructor, this list
                    // and writeToParcel together, or later fields are read from the wrong offsets.
                    return CourseData(
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.createStringArrayList()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readLong(),
                        source.readLong(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        creator.createFromParcel(source),
                        creator.createFromParcel(source),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readInt(),
                    )
                }

                // Returns an array of nulls that the Parcel framework fills in afterwards.
                override fun newArray(size: Int): Array<CourseData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Copies every field of the message one to one. The two URL groups are wrapped in
     * PlayVideoUrlAdderData so they can be parcelled with the course.
     */
    constructor(pb: MvpCzManagementCourse.CZCourseVideo) : this(
        courseId = pb.courseID,
        playUrl = pb.playUrl,
        courseTitle = pb.courseTitle,
        calorie = pb.calorie,
        duration = pb.duration,
        practiceCount = pb.practiceCount,
        tags = pb.tagsList,
        courseConfig = pb.courseConfig,
        coachName = pb.coachName,
        mode = pb.mode,
        category = pb.category,
        body = pb.body,
        difficulty = pb.difficulty,
        status = pb.status,
        ext = pb.ext,
        courseClass = pb.courseClass,
        bizId = pb.bizId,
        studio = pb.studio,
        weight = pb.weight,
        picUrl = pb.picUrl,
        operator = pb.operator,
        createTime = pb.createTime,
        updateTime = pb.updateTime,
        anchorStatus = pb.anchorStatus,
        name = pb.name,
        anchorPlayUrl = pb.anchorPlayUrl,
        series = pb.series,
        equipment = pb.equipment,
        videoUrl = pb.videoUrl,
        audioUrl = pb.audioUrl,
        pkCount = pb.pkCount,
        videoUrls = PlayVideoUrlAdderData(pb.videoUrls),
        playUrls = PlayVideoUrlAdderData(pb.playUrls),
        danceType = pb.danceType,
        firstFrameUrl = pb.firstFrameUrl,
        collectNum = pb.collectNum,
        isCollect = pb.isCollect,
        isPass = pb.isPass,
        thresholdStars = pb.thresholdStars,
        isLastSeries = pb.isLastSeries,
        originalVideo = pb.originalVideo,
        skipRopeTarget = pb.skipRopeTarget,
    )

    /**
     * Declared in the body, so it is neither parcelled nor copied by copy(). A course rebuilt from
     * a Parcel always starts unselected.
     */
    var selected = ObservableField(false)
    /**
     * Seeded once from isCollect. Later changes to it are not written back to isCollect, and after
     * a Parcel round trip it resets to the parcelled isCollect.
     */
    var collected = ObservableField(isCollect)


    /**
     * Joins calorie, formatted duration and coach with single spaces. For example, calorie 120
     * gives "120KCAL " followed by TimeFormatter's text for duration and then the coach name.
     */
    fun getSummary(): String {
        return "${calorie}KCAL ${TimeFormatter.formatDuration(duration.toLong())} $coachName"
    }

    /**
     * Difficulty 2 maps to the normal icon and 3 to the hard icon. Every other value, including 0,
     * 1 and unknown codes, falls back to easy.
     */
    fun getDifficultyIcon(): Drawable {
        return when (difficulty) {
            2 -> {
                drawable(R.drawable.icon_singledance_normal)
            }

            3 -> {
                drawable(R.drawable.icon_singledance_hard)
            }
            else -> {
                drawable(R.drawable.icon_singledance_easy)
            }
        }
    }

    /**
     * Uses the same 2/3/other mapping as getDifficultyIcon, so the icon and the label always
     * agree.
     */
    fun getDifficultyText(): String {
        return when (difficulty) {
            2 -> getString(R.string.normal)
            3 -> getString(R.string.hard)
            else -> getString(R.string.easy)
        }
    }
    /**
     * Returns a fixed, untranslated key with the same mapping as the icon and label, so it stays
     * stable across locales. Change all three methods together.
     */
    fun getDifficultyKey(): String {
        return when (difficulty) {
            2 -> "normal"
            3 -> "hard"
            else -> "easy"
        }
    }

    /**
     * Known codes run from 1 to 14. Any other code, including 0, yields an empty string rather
     * than a fallback label.
     */
    fun getDanceTypeName(): String {
        return when (danceType) {
            1 -> getString(R.string.Hiphop)
            2 -> getString(R.string.girl_group_dance)
            3 -> getString(R.string.boy_group_dance)
            4 -> getString(R.string.zumba)
            5 -> getString(R.string.jazz)
            6 -> getString(R.string.child_dance)
            7 -> getString(R.string.tiktop_style)
            8 -> getString(R.string.fat_burning_dance)
            9 -> getString(R.string.star_style)
            10 -> getString(R.string.two_dimensional)
            11 -> getString(R.string.square_dance)
            12 -> getString(R.string.disco)
            13 -> getString(R.string.national_dance)
            14 -> getString(R.string.basic_skill)
            else -> ""
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them. The with block's result is
     * the last writeInt's Unit, which satisfies the override's return type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(courseId)
        writeString(playUrl)
        writeString(courseTitle)
        writeInt(calorie)
        writeInt(duration)
        writeInt(practiceCount)
        writeStringList(tags)
        writeString(courseConfig)
        writeString(coachName)
        writeInt(mode)
        writeInt(category)
        writeString(body)
        writeInt(difficulty)
        writeInt(status)
        writeString(ext)
        writeString(courseClass)
        writeString(bizId)
        writeString(studio)
        writeInt(weight)
        writeString(picUrl)
        writeString(operator)
        writeLong(createTime)
        writeLong(updateTime)
        writeInt(anchorStatus)
        writeString(name)
        writeString(anchorPlayUrl)
        writeInt(series)
        writeString(equipment)
        writeString(videoUrl)
        writeString(audioUrl)
        writeString(pkCount)

        // The nested objects are written inline with no class header, so the reader must call
        // their creator directly instead of using readParcelable.
        videoUrls.writeToParcel(dest, 0)
        playUrls.writeToParcel(dest, 0)

        writeInt(danceType)
        writeString(firstFrameUrl)
        writeInt(collectNum)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        writeInt((if (isCollect) 1 else 0))
        writeInt((if (isPass) 1 else 0))
        writeInt(thresholdStars)
        writeInt((if (isLastSeries) 1 else 0))
        writeString(originalVideo)
        writeInt(skipRopeTarget)
    }
}
