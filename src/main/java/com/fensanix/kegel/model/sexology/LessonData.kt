/*
 * Carries one lesson's fields and flattens them into an Android Parcel and back, so the lesson can
 * be passed between components. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, because a Parcel is read strictly in sequence. Each nullable nested
 * value or number is preceded by an int flag: 0 for null, 1 for present. The practice step list
 * also writes its size before its items. Nested LessonAssets and PracticeData objects write and
 * read themselves through their own writeToParcel and CREATOR.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class LessonData(
    val id: String,
    val title: String,
    val type: String,
    val duration: Int,
    val assets: LessonAssets?,
    val imageUrl: String?,
    val imageUrlSummary: String?,
    val aboutPractice: String?,
    val howOfftenToPractice: String?,
    val withPartner: Boolean?,
    val repeatsCount: Int?,
    val practiceSteps: List<PracticeData>?
) : Parcelable {

  /**
   * Resolves the raw type string through CourseLessonType.getType; what an unknown string yields
   * is decided there.
   */
  fun getCourseLessonType() = CourseLessonType.getType(type)

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(title)
    dest.writeString(type)
    dest.writeInt(duration)
    // The presence flag lets the reader know whether to call LessonAssets.CREATOR.
    if (assets == null)
      dest.writeInt(0)
    else {
      dest.writeInt(1)
      assets.writeToParcel(dest, flags)
    }
    dest.writeString(imageUrl)
    dest.writeString(imageUrlSummary)
    dest.writeString(aboutPractice)
    dest.writeString(howOfftenToPractice)
    // A nullable Boolean takes two ints: the flag, then the value. For example, false writes 1
    // then 0, and null writes only 0.
    dest.writeInt(if (withPartner == null) 0 else 1)
    if (withPartner != null) {
      dest.writeInt(if (withPartner) 1 else 0)
    }
    dest.writeInt(if (repeatsCount == null) 0 else 1)
    if (repeatsCount != null) {
      dest.writeInt(repeatsCount)
    }
    if (practiceSteps == null)
      dest.writeInt(0)
    else {
      dest.writeInt(1)
      // The size goes first so createFromParcel reads exactly that many PracticeData entries.
      dest.writeInt(practiceSteps.size)
      for (practiceData in practiceSteps) {
        practiceData.writeToParcel(dest, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<LessonData> {
    override fun createFromParcel(`in`: Parcel): LessonData {
      // The !! relies on id, title and type being written from non-null properties.
      val id = `in`.readString()!!
      val title = `in`.readString()!!
      val type = `in`.readString()!!
      val duration = `in`.readInt()
      val assets = if (`in`.readInt() == 0)
        null
      else
        LessonAssets.CREATOR.createFromParcel(`in`)
      val imageUrl = `in`.readString()
      val imageUrlSummary = `in`.readString()
      val aboutPractice = `in`.readString()
      val howOfftenToPractice = `in`.readString()
      // This mirrors the two-int layout written for withPartner.
      val withPartner = if (`in`.readInt() == 0) null else `in`.readInt() != 0
      val repeatsCount = if (`in`.readInt() == 0) null else `in`.readInt()
      val practiceSteps = if (`in`.readInt() == 0)
        null
      else {
        val size = `in`.readInt()
        (0 until size).mapTo(ArrayList(size)) {
          PracticeData.CREATOR.createFromParcel(`in`)
        }
      }

      return LessonData(
          id,
          title,
          type,
          duration,
          assets,
          imageUrl,
          imageUrlSummary,
          aboutPractice,
          howOfftenToPractice,
          withPartner,
          repeatsCount,
          practiceSteps
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<LessonData>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LessonData> = Creator()
  }
}
