/*
 * Holds one story-mode episode's playback, media, course and score fields so that it can be passed
 * through an Android Parcel. An instance comes either from a FcgiCzStoryMode.SectionData message
 * through the secondary constructor or from a Parcel through CREATOR. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order and with the same types. Enums
 * travel as their names and the boolean travels as an int.
 */
package com.ralrotia.orange.beautystory

import android.os.Parcel
import android.os.Parcelable
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

data class BeautyStoryEpisodeItem(
    val episodeId: Long,
    val playUrl: String,
    val episodeStatus: FcgiCzStoryMode.SectionStatus,
    private val anchorPlayUrl: String,
    val audioUrl: String,
    private val videoUrl: String,
    val calorie: Int,
    val coachName: String,
    val courseTitle: String,
    val courseConfig: String,
    val name: String,
    val picUrl: String,
    val duration: Int,
    private val practiceCount: Int,
    private val weight: Int,
    private val isLastSeries: Boolean,
    private val originalVideo: String,
    val passLevel: FcgiCzStoryMode.CourseLevel,
    val userLastScore: Int,
    val rankCount: Long,
    val userLastLevel: FcgiCzStoryMode.CourseLevel,
    private val firstFrameUrl: String,
    private val ext: String
) : Parcelable {
    /**
     * createFromParcel reads values by position, in the order writeToParcel wrote them, so adding,
     * removing or reordering a field in only one of the two shifts every later read. A null string
     * makes !! throw NullPointerException.
     */
    companion object CREATOR : Parcelable.Creator<BeautyStoryEpisodeItem> {
        override fun createFromParcel(parcel: Parcel): BeautyStoryEpisodeItem =
            BeautyStoryEpisodeItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!.let {
                    // The enum is rebuilt from its name, and valueOf throws
                    // IllegalArgumentException if that name is not a constant of the reader's
                    // SectionStatus.
                    FcgiCzStoryMode.SectionStatus.valueOf(it)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!.let {
                    // passLevel and userLastLevel share the CourseLevel type, so swapping their
                    // positions would still compile but would silently exchange the two values.
                    FcgiCzStoryMode.CourseLevel.valueOf(it)
                },
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!.let {
                    FcgiCzStoryMode.CourseLevel.valueOf(it)
                },
                parcel.readString()!!,
                parcel.readString()!!
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BeautyStoryEpisodeItem?> = arrayOfNulls(size)
    }

    /**
     * Copies the SectionData fields one to one in constructor order, and sectionID becomes
     * episodeId.
     */
    constructor(pb: FcgiCzStoryMode.SectionData) : this(
        pb.sectionID,
        pb.playUrl,
        pb.sectionStatus,
        pb.anchorPlayUrl,
        pb.audioUrl,
        pb.videoUrl,
        pb.calorie,
        pb.coachName,
        pb.courseTitle,
        pb.courseConfig,
        pb.name,
        pb.picUrl,
        pb.duration,
        pb.practiceCount,
        pb.weight,
        pb.isLastSeries,
        pb.originalVideo,
        pb.passLevel,
        pb.userLastScore,
        pb.rankCount,
        pb.userLastLevel,
        pb.firstFrameUrl,
        pb.ext
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(episodeId)
            writeString(playUrl)
            // Writing the name rather than the ordinal means reordering the enum constants keeps
            // parcels readable, but renaming a constant does not.
            writeString(episodeStatus.name)
            writeString(anchorPlayUrl)
            writeString(audioUrl)
            writeString(videoUrl)
            writeInt(calorie)
            writeString(coachName)
            writeString(courseTitle)
            writeString(courseConfig)
            writeString(name)
            writeString(picUrl)
            writeInt(duration)
            writeInt(practiceCount)
            writeInt(weight)
            // The boolean is written as 1 or 0 and read back as != 0, so any nonzero int restores
            // true.
            writeInt(if (isLastSeries) 1 else 0)
            writeString(originalVideo)
            writeString(passLevel.name)
            writeInt(userLastScore)
            writeLong(rankCount)
            writeString(userLastLevel.name)
            writeString(firstFrameUrl)
            writeString(ext)
        }
    }
}
