/*
 * Holds a stored record of a user's progress on one course activity. It can turn that record into
 * the server progress model, and it can write the record into a Parcel and read it back. The
 * Parcel layout is the nine constructor values in order, with Booleans stored as the ints 1 or 0.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.api.model.ServerCourseUserProgress
import java.util.Date

data class LessonStorageData(
    val createAt: Date,
    val courseId: String,
    val weekId: String,
    val activityId: String,
    var state: String,
    val completesCount: Int,
    var isCompleted: Boolean,
    var progress: Int,
    var isPractice: Boolean
) : Parcelable {

  override fun describeContents() = 0

  /**
   * The state string is mapped to CourseState through getByName. The progress and isPractice
   * values are not passed to the result.
   */
  fun convertToServerCourseUserProgress() = ServerCourseUserProgress(
      createAt,
      courseId,
      weekId,
      activityId,
      CourseState.getByName(state),
      completesCount,
      isCompleted
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Written as a Serializable, so the reader must cast readSerializable back to Date.
    parcel.writeSerializable(createAt)
    parcel.writeString(courseId)
    parcel.writeString(weekId)
    parcel.writeString(activityId)
    parcel.writeString(state)
    parcel.writeInt(completesCount)
    parcel.writeInt(if (isCompleted) 1 else 0)
    parcel.writeInt(progress)
    parcel.writeInt(if (isPractice) 1 else 0)
  }

  class Creator : Parcelable.Creator<LessonStorageData> {
    /**
     * Reads in exactly the write order. The four strings use !! because all of them were written
     * from non-null properties.
     */
    override fun createFromParcel(parcel: Parcel): LessonStorageData =
        LessonStorageData(
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<LessonStorageData?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LessonStorageData> = Creator()
  }
}
