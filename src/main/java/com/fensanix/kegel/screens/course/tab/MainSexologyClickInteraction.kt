/*
 * Lists the click events one screen can emit; three carry the clicked item's id, and three are
 * singletons without data.
 */
package com.fensanix.kegel.screens.course.tab

sealed interface MainSexologyClickInteraction {

    class OpenCourse(val courseId: String) : MainSexologyClickInteraction
    class OpenPractice(val practiceId: String) : MainSexologyClickInteraction
    /**
     * Unlike the other two ids, this one is an Int.
     */
    class SeeAllPractice(val categoryId: Int) : MainSexologyClickInteraction
    object SeeAllCourses : MainSexologyClickInteraction
    object CheckOtherRecentlyPractices : MainSexologyClickInteraction
    object Feedback : MainSexologyClickInteraction

}
