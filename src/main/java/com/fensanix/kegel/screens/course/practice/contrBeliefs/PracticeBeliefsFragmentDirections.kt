/*
 * Builds the navigation action from the practice beliefs screen to the course end-lesson screen.
 * The companion factory returns a NavDirections for a NavController, and the Bundle's key strings
 * must match what the destination reads.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class PracticeBeliefsFragmentDirections private constructor() {
   private data class ActionPracticeBeliefsFragmentToCourseEndLessonFragment(
      val courseOverviewId: String?,
      val courseLessonId: String,
      val courseName: String,
      val courseLesson: String,
      val isNeedShowAllLessonFinished: Boolean,
   ) : NavDirections {
      /**
       * This must name an action in the navigation graph.
       */
      override val actionId: Int =
         R.id.action_practiceBeliefsFragment_to_courseEndLessonFragment

      /**
       * A fresh Bundle is built on every read.
       */
      override val arguments: Bundle
         get() {
            val result = Bundle()
            // A null id is stored under its key as null.
            result.putString("courseOverviewId", this.courseOverviewId)
            result.putString("courseLessonId", this.courseLessonId)
            result.putString("courseName", this.courseName)
            result.putString("courseLesson", this.courseLesson)
            result.putBoolean("isNeedShowAllLessonFinished", this.isNeedShowAllLessonFinished)
            return result
         }
   }

   companion object {
      /**
       * Returning the interface type keeps the private data class hidden.
       */
      fun actionPracticeBeliefsFragmentToCourseEndLessonFragment(
         courseOverviewId: String?,
         courseLessonId: String,
         courseName: String,
         courseLesson: String,
         isNeedShowAllLessonFinished: Boolean,
      ): NavDirections = ActionPracticeBeliefsFragmentToCourseEndLessonFragment(
         courseOverviewId, courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished
      )
   }
}
