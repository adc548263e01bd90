/*
 * Turns Destination.Course requests from the sexology course feature into navigation steps on
 * NavigationWrapper, and hands billing requests to BillingRouter. navigate is one when over the
 * destination type. Most branches build a generated Directions action named after the screen being
 * left. Some build a Bundle with string keys and navigate by resource id, and the Back cases only
 * pop. Several routes pop first and then read the current back stack entry to pick the next step,
 * so each pop must finish before the following navigateSafety call. Practice screens open with
 * bottomSheetNavOptions, and most other screens open with navOptions.
 */
package com.fensanix.kegel.framework.navigation.router.sexology

import androidx.core.os.bundleOf

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.Destination.Course.*
import com.fensanix.kegel.framework.navigation.router.billing.BillingRouter
import com.fensanix.kegel.framework.navigation.util.bottomSheetNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.course.course_details.CourseDetailsFragmentDirections
import com.fensanix.kegel.screens.course.end.CourseEndLessonFragmentDirections
import com.fensanix.kegel.screens.course.end.EndLessonCommentFragmentDirections
import com.fensanix.kegel.screens.course.feedback.CourseShareFeedbackFragmentDirections
import com.fensanix.kegel.screens.course.host.LessonHostFragmentDirections
import com.fensanix.kegel.screens.course.practice.PracticeFragmentDirections
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeFragmentDirections
import com.fensanix.kegel.screens.course.practice.contrBeliefs.PracticeBeliefsFragmentDirections
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightFragmentDirections
import com.fensanix.kegel.screens.course.practice.doll.PracticeDollFragmentDirections
import com.fensanix.kegel.screens.course.practice.eightmirrors.PracticeEightMirrorsFragmentDirections
import com.fensanix.kegel.screens.course.practice.overview.PracticeOverviewFragmentDirections
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioPracticeFragmentDirections
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursFragmentDirections
import com.fensanix.kegel.screens.course.sexology_course.SexologyCoursesFragmentDirections
import com.fensanix.kegel.screens.course.sexology_practice.SexologyPracticesFragmentDirections
import com.fensanix.kegel.screens.course.tab.MainSexologyFragmentDirections
import com.fensanix.kegel.screens.in_progress.SexologyInProgressFragmentDirections

/**
 * Keeps no state of its own beyond the two collaborators and a few cached resource ids. Every
 * route reads or changes the back stack only through wrapper, except the billing routes, which go
 * through billingRouter.
 */
class SexologyRouterImpl(
    private val wrapper: NavigationWrapper,
    private val billingRouter: BillingRouter
) : SexologyRouter {

    /**
     * These four ids are the landmarks the popping logic stops at. sexologyMainScreenID,
     * courseDetailsScreenID and sexologyPracticesScreenID are also passed to popBackStackWhile by
     * the Back cases, and practiceOverviewScreenID decides which practice action can be used after
     * popping.
     */
    private val sexologyMainScreenID = R.id.mainCourseFragment
    private val practiceOverviewScreenID = R.id.practiceOverviewFragment
    private val sexologyPracticesScreenID = R.id.sexologyPracticesFragment
    private val courseDetailsScreenID = R.id.courseDetailsFragment

    /**
     * Each branch ends in one wrapper or billingRouter call sequence and returns nothing, so
     * callers get no sign of which path ran. Branches written with is match a destination's type
     * and read its properties. The four Back branches at the end match by equality, with no is.
     */
    override fun navigate(destination: Destination.Course) {
        when (destination) {
            is SelectFormatScreen -> {
                // Leaves course details for the format picker. The destination's
                // isNeedShowAllLesson is forwarded under the argument name isLastLessonInWeek, the
                // same renaming the host lesson routes use.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToSelectCourseFormatFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        isLastLessonInWeek = destination.isNeedShowAllLesson,
                        isPractice = destination.isPractice
                    ),
                    navOptions = navOptions
                )
            }

            is SelectFormatScreenFromSexology -> {
                // The practice id is passed in the courseLessonId argument of the select-format screen.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToSelectCourseFormatFragment(
                        courseLessonId = destination.practiceId
                    ),
                    navOptions = navOptions
                )
            }

            is OpenPracticeInstructionFromSexology -> {
                // A practice opened from the main tab always starts with firstTimeLesson = true.
                // Lessons opened from course details instead take the flag from the destination.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToHostLessonFragment(
                        courseLessonId = destination.practiceId,
                        firstTimeLesson = true
                    ),
                    navOptions = navOptions
                )
            }

            is OpenPracticeOverviewFromSexology -> {
                // Mirrors the two cases above but opens the practice overview from the main tab,
                // passing only the practice id and no course id.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToPracticeOverviewFragment(
                        practiceId = destination.practiceId
                    ),
                    navOptions = navOptions
                )
            }

            is SelectFormatScreenFromAnyCategory -> {
                // Same target as SelectFormatScreenFromSexology, but the action starts from the
                // practices list screen, so it is only valid while that screen is the current one.
                wrapper.navigateSafety(
                    SexologyPracticesFragmentDirections.actionSexologyPracticesFragmentToSelectCourseFormatFragment(
                        courseLessonId = destination.practiceId
                    ),
                    navOptions = navOptions
                )
            }

            is OpenPracticeInstructionFromAnyCategory -> {
                // Like OpenPracticeInstructionFromSexology, this hard-codes firstTimeLesson to
                // true and passes only the practice id, but it uses the practices list screen's
                // action.
                wrapper.navigateSafety(
                    SexologyPracticesFragmentDirections.actionSexologyPracticesFragmentToHostLessonFragment(
                        courseLessonId = destination.practiceId,
                        firstTimeLesson = true
                    ),
                    navOptions = navOptions
                )
            }

            is OpenPracticeOverviewFromAnyCategory -> {
                // Opens the practice overview from the practices list, again with only a practice
                // id. Compare the course details variant, which also sends courseId.
                wrapper.navigateSafety(
                    SexologyPracticesFragmentDirections.actionSexologyPracticesFragmentToPracticeOverviewFragment(
                        practiceId = destination.practiceId
                    ),
                    navOptions = navOptions
                )
            }

            is LessonFromSelectFormatScreen -> {

                // A null or empty courseId counts as a standalone practice, for example courseId =
                // "" or null, and takes the first branch. Any non-empty id, for example "c1",
                // takes the else branch and is treated as a lesson reached from course details.
                if (destination.courseId.isNullOrEmpty()) {
                    // Both the main tab id and the practices list id are handed to
                    // popBackStackWhile, because a standalone practice's format picker may have
                    // been reached from either of those screens.
                    wrapper.popBackStackWhile(
                        sexologyMainScreenID,
                        sexologyPracticesScreenID
                    )
                } else {
                    // Only the course details id is passed here, because course lessons reach the
                    // format picker through CourseDetailsFragmentDirections in SelectFormatScreen.
                    wrapper.popBackStackWhile(courseDetailsScreenID)
                }

                // Navigates by resource id with a hand-built bundle rather than a generated
                // action, so the call does not depend on which screen is on top after the branch
                // above. The string keys must match the host lesson screen's declared argument
                // names, and courseOverviewId may be null here when the first branch was taken.
                wrapper.navigateSafety(
                    resId = R.id.hostLessonFragment,
                    args = bundleOf(
                        "courseOverviewId" to destination.courseId,
                        "courseLessonId" to destination.lessonId,
                        "firstTimeLesson" to true,
                        "isLastLessonInWeek" to destination.isNeedShowAllLesson,
                        "isPractice" to destination.isPractice
                    ),
                    navOptions = navOptions
                )
            }

            is LessonFromDetailsCourseScreen -> {
                // Builds exactly the same action and arguments as
                // OpenCourseInstructionFromCourseDetailsScreen further down. Unlike the
                // select-format path, firstTimeLesson comes from destination.isFirstTime instead
                // of being fixed to true.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToHostLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        firstTimeLesson = destination.isFirstTime,
                        isLastLessonInWeek = destination.isNeedShowAllLesson,
                        isPractice = destination.isPractice
                    ),
                    navOptions = navOptions
                )
            }

            is EndLessonFromLessonScreen -> {
                // Every end-lesson case below passes the same five values. The only difference is
                // which practice screen's action is used. isNeedShowAllLesson is delivered to the
                // end screen as isNeedShowAllLessonFinished.
                wrapper.navigateSafety(
                    LessonHostFragmentDirections.actionHostLessonFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )
            }

            is EndLessonFromPracticeScreen -> {
                // Leaves the plain practice screen, the one opened by
                // OpenCoursePracticeFromOverviewScreen and
                // OpenCoursePracticeFromInstructionScreen.
                wrapper.navigateSafety(
                    PracticeFragmentDirections.actionPracticeFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )

            }

            is EndLessonFromDelightPracticeScreen -> {
                // Leaves the delight practice screen, which is opened through
                // actionPracticeOverviewFragmentToPracticeDelightFragment or the
                // practiceDelightFragment resource id.
                wrapper.navigateSafety(
                    PracticeDelightFragmentDirections.actionPracticeDelightFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )

            }

            is EndLessonFromDollPracticeScreen -> {
                // Leaves the doll practice screen. If a new practice screen is added, it needs its
                // own branch like this one, because each generated action belongs to its source
                // fragment.
                wrapper.navigateSafety(
                    PracticeDollFragmentDirections.actionPracticeDollFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )

            }

            is EndLessonFromBeliefsPracticeScreen -> {
                // Leaves the beliefs practice screen, whose entry action and resource id are
                // spelled PracticeBelies and practiceBeliesFragment in the routes that open it.
                wrapper.navigateSafety(
                    PracticeBeliefsFragmentDirections.actionPracticeBeliefsFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )

            }

            is EndLessonFromBridgePracticeScreen -> {
                // Leaves the bridge practice screen with the same five values as the other
                // end-lesson routes.
                wrapper.navigateSafety(
                    PracticeBridgeFragmentDirections.actionPracticeBridgeFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )

            }

            is EndLessonFromWorkingHoursScreen -> {
                // Leaves the working hours practice screen with the same five values as the other
                // end-lesson routes.
                wrapper.navigateSafety(
                    PracticeWorkingHoursFragmentDirections.actionPracticeWorkingHoursFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )

            }

            is EndLessonFromRewriteScenarioPracticeScreen -> {
                // Leaves the rewrite scenario practice screen with the same five values as the
                // other end-lesson routes.
                wrapper.navigateSafety(
                    RewriteScenarioPracticeFragmentDirections.actionRewriteScenarioPracticeFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )

            }

            is OpenCommentFeedbackScreenFromRateLessonScreen -> {
                // Moves from the rating screen to the comment screen. It passes the five
                // end-lesson values plus the chosen rate, the lesson image URL and isPractice, so
                // the comment screen gets everything the rating screen had along with the rating.
                wrapper.navigateSafety(
                    CourseEndLessonFragmentDirections.actionCourseEndLessonFragmentToEndLessonCommentFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        rate = destination.rate,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson,
                        lessonImageUrl = destination.lessonImageUrl,
                        isPractice = destination.isPractice
                    ),
                    navOptions = navOptions
                )
            }

            is OpenAllLessonInWeekFromEndScreen -> {
                // Opens the all-week-complete screen straight from the end screen with three
                // values: image URL, course id and lesson id. The rate and names are not
                // forwarded.
                wrapper.navigateSafety(
                    CourseEndLessonFragmentDirections.actionCourseEndLessonFragmentToAllWeekLessonCompleteFragment(
                        lessonImageUrl = destination.lessonImageUrl,
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId
                    ),
                    navOptions = navOptions
                )
            }

            is OpenAllLessonInWeekFromEndCommentScreen -> {
                // Reaches the same all-week-complete screen as the previous case, with the same
                // three arguments, but from the comment screen, so it needs the comment screen's
                // own action.
                wrapper.navigateSafety(
                    EndLessonCommentFragmentDirections.actionEndLessonCommentFragmentToAllWeekLessonCompleteFragment(
                        lessonImageUrl = destination.lessonImageUrl,
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId
                    ),
                    navOptions = navOptions
                )
            }

            is OpenBillingFromCourseDetails -> {
                // The course details and sexology billing cases make the same call as
                // SexologyBilling. The wrapper is not used here, and billingRouter decides how the
                // billing graph is entered.
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "Sexology"
                )
            }

            is OpenBillingFromSexology -> {
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "Sexology"
                )
            }

            is SexologyBilling -> {
                // Every billing call here reports "Sexology" as its screen type.
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "Sexology"
                )
            }

            is OpenCourseOverviewFromInstructionScreen -> {
                // Pops one entry at a time and re-reads the top entry after each pop. The loop
                // stops only when the top entry is course details or practice overview. A null
                // entry or null id matches neither id, so popping continues in that case too.
                while (wrapper.getCurrentBackStackEntry()?.destination?.id != courseDetailsScreenID
                    && wrapper.getCurrentBackStackEntry()?.destination?.id != practiceOverviewScreenID
                ) {
                    wrapper.popBackStack()
                }

                // After the loop, the top entry is one of the two landmarks. If it is course
                // details, the overview is pushed from there. If the overview is already on top,
                // the loop has simply uncovered it, and nothing more is pushed.
                if (wrapper.getCurrentBackStackEntry()?.destination?.id != practiceOverviewScreenID) {
                    // This call passes no navOptions, unlike the other overview routes, so it uses
                    // whatever default navigateSafety has.
                    wrapper.navigateSafety(
                        directions = CourseDetailsFragmentDirections.actionCourseDetailsFragmentToPracticeOverviewFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId
                        )
                    )
                }
            }

            is OpenCourseInstructionFromOverviewScreen -> {
                // Same bundle keys as LessonFromSelectFormatScreen, but firstTimeLesson is false
                // and nothing is popped first, so the host lesson screen is pushed on top of the
                // overview.
                wrapper.navigateSafety(
                    resId = R.id.hostLessonFragment,
                    args = bundleOf(
                        "courseOverviewId" to destination.courseId,
                        "courseLessonId" to destination.lessonId,
                        "firstTimeLesson" to false,
                        "isLastLessonInWeek" to destination.isNeedShowAllLesson,
                        "isPractice" to destination.isPractice
                    ),
                    navOptions = navOptions,
                )
            }

            is OpenCoursePracticeFromOverviewScreen -> {
                // Practice screens are opened with the bottom-sheet nav options. End-lesson and
                // other screens use navOptions. The practice id is passed in the action's
                // practiceId argument.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenCourseDelightPracticeFromOverviewScreen -> {
                // The delight practice takes the same three arguments as the plain practice:
                // courseId, practiceId and isNeedShowRate.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDelightFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenCourseRewriteScenarioPracticeFromOverviewScreen -> {
                // Only the action differs from the neighbouring overview cases. The arguments and
                // bottom-sheet options are identical.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToRewriteScenarioPracticeFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenDollPracticeFromOverviewScreen -> {
                // Opens the doll practice from the overview. Its end-lesson route is
                // EndLessonFromDollPracticeScreen.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDollFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenBeliefsPracticeFromOverviewScreen -> {
                // The generated action name uses the spelling Belies, and it must stay in step
                // with the navigation graph's action id.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBeliesFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenBridgePracticeFromOverviewScreen -> {
                // Opens the bridge practice from the overview with the same three arguments.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBridgeFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenDirtyTalkPracticeFromOverviewScreen -> {
                // Opens the dirty talk practice from the overview. In this router, no end-lesson
                // branch starts from this screen.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDirtyTalkFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenForbiddenFruitPracticeFromOverviewScreen -> {
                // Opens the forbidden fruit practice from the overview. In this router, no
                // end-lesson branch starts from this screen.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeForbiddenFruitFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenWorkingHoursPracticeFromOverviewScreen -> {
                // Opens the working hours practice from the overview. Its end-lesson route is
                // EndLessonFromWorkingHoursScreen.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeWorkingHoursFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenCoursePracticeFromInstructionScreen -> {
                // All the FromInstructionScreen practice cases follow the same two steps: pop to a
                // landmark, then check whether that landmark is the overview. Example: stack main,
                // practices, overview, host lesson. One pop leaves the overview on top, so the
                // action below is used. With main, practices, host lesson, one pop leaves
                // practices on top, so the resource id branch runs.
                popToLaunchPracticeScreen()
                // Generated overview actions are only valid while the overview is the current
                // screen, so this check must come after popToLaunchPracticeScreen and before
                // either navigation.
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // Reached when the pop stopped on course details, the main tab or the
                    // practices list. Navigating by id with the same three keys avoids needing an
                    // action from each of those screens.
                    wrapper.navigateSafety(
                        resId = R.id.practiceFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenCourseDelightPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern as the plain practice case, targeting the delight
                // practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDelightFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // The bundle keys copy the argument names of
                    // actionPracticeOverviewFragmentToPracticeDelightFragment, so both branches
                    // deliver the same arguments.
                    wrapper.navigateSafety(
                        resId = R.id.practiceDelightFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenCourseRewriteScenarioPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern, targeting the rewrite scenario practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToRewriteScenarioPracticeFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // The resource id must match the destination the overview action above leads
                    // to, or the two branches would open different screens.
                    wrapper.navigateSafety(
                        resId = R.id.rewriteScenarioPracticeFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenBeliefsPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern, targeting the beliefs practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBeliesFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // The resource id practiceBeliesFragment uses the same spelling as the
                    // overview action.
                    wrapper.navigateSafety(
                        resId = R.id.practiceBeliesFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenBridgePracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern, targeting the bridge practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBridgeFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // Fallback for when the overview is not on top after popping.
                    wrapper.navigateSafety(
                        resId = R.id.practiceBridgeFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenDirtyTalkPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern, targeting the dirty talk practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDirtyTalkFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // Fallback for when the overview is not on top after popping.
                    wrapper.navigateSafety(
                        resId = R.id.practiceDirtyTalkFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenForbiddenFruitPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern, targeting the forbidden fruit practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeForbiddenFruitFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // The keys must match the arguments declared for
                    // practiceForbiddenFruitFragment. They are not checked against the overview
                    // action's practiceId argument.
                    wrapper.navigateSafety(
                        resId = R.id.practiceForbiddenFruitFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenWorkingHoursPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern, targeting the working hours practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeWorkingHoursFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // Fallback for when the overview is not on top after popping.
                    wrapper.navigateSafety(
                        resId = R.id.practiceWorkingHoursFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenDollPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern, targeting the doll practice screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDollFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // Fallback for when the overview is not on top after popping.
                    wrapper.navigateSafety(
                        resId = R.id.practiceDollFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is OpenCourseInstructionFromCourseDetailsScreen -> {
                // Identical in action and arguments to LessonFromDetailsCourseScreen, so a change
                // to one usually needs the same change in the other.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToHostLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        firstTimeLesson = destination.isFirstTime,
                        isLastLessonInWeek = destination.isNeedShowAllLesson,
                        isPractice = destination.isPractice
                    ),
                    navOptions = navOptions,
                )
            }

            is OpenPracticeOverviewFromCourseDetailsScreen -> {
                // navOptions is passed positionally here instead of by name, and it binds to the
                // same parameter as in the named calls.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToPracticeOverviewFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId
                    ),
                    navOptions
                )
            }

            is LessonTextSetting -> {
                // Opens the text settings dialog by resource id with no arguments and no
                // navOptions.
                wrapper.navigateSafety(resId = R.id.lessonTextSettingsDialog)
            }

            is OpenCourseDetailsFromMain -> {
                // The course id is passed positionally as the action's single argument.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToCourseDetailsFragment(
                        destination.courseId
                    ), navOptions = navOptions
                )
            }

            is OpenCourseOverviewFromSexologyCourses -> {
                // Opens the course overview from the courses list, passing only the course id.
                wrapper.navigateSafety(
                    SexologyCoursesFragmentDirections.actionSexologyCoursesFragmentToCourseOverviewFragment(
                        destination.courseId
                    ), navOptions = navOptions
                )
            }

            is OpenCourseDetailsFromSexologyCourses -> {
                // Opens course details from the courses list, the route that
                // OpenCourseDetailsFromOverview returns to when isFromSexologyCourses is true.
                wrapper.navigateSafety(
                    SexologyCoursesFragmentDirections.actionSexologyCoursesFragmentToCourseDetailsFragment(
                        destination.courseId
                    ), navOptions = navOptions
                )
            }

            is OpenCourseOverviewFromCourseDetails -> {
                // The second positional argument is the literal false, and no navOptions are
                // passed.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToCourseOverviewFragment(
                        destination.courseId, false
                    )
                )
            }

            is OpenCourseDetailsFromOverview -> {
                // Picks a root screen and an action that starts from that root, as a Pair. For
                // example, isFromSexologyCourses = true gives sexologyCoursesFragment and the
                // courses list action, and false gives the main tab and its action.
                val (rootDirId, directions) = if (destination.isFromSexologyCourses) {
                    R.id.sexologyCoursesFragment to SexologyCoursesFragmentDirections.actionSexologyCoursesFragmentToCourseDetailsFragment(
                        destination.courseId
                    )
                } else {
                    sexologyMainScreenID to MainSexologyFragmentDirections.actionMainCourseFragmentToCourseDetailsFragment(
                        destination.courseId
                    )
                }
                // The second argument to popBackStack is false. The pop runs before navigateSafety
                // because the action chosen above belongs to the root screen, not to the overview
                // the request came from.
                wrapper.popBackStack(rootDirId, false)
                wrapper.navigateSafety(directions, navOptions = navOptions)
            }

            is OpenNoWifiFromCourseMainTab -> {
                // Passes destination.action positionally to the no-wifi screen with no navOptions.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyNoWifiFragment(
                    destination.action
                ))
            }

            is OpenCourseOverviewFromMain -> {
                // Opens the course overview from the main tab, passing only the course id.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToCourseOverviewFragment(
                        destination.courseId
                    ), navOptions = navOptions
                )
            }

            is ShareFeedback -> {
                // Opens the share feedback screen from the main tab. MessageFeedback continues
                // from that screen.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToCourceShareFeedback(),
                    navOptions = navOptions
                )
            }

            is MessageFeedback -> {
                // Only valid while the share feedback screen is current, because the action
                // belongs to that screen.
                wrapper.navigateSafety(
                    CourseShareFeedbackFragmentDirections.actionCourseShareFeedbackToCourseMessageFeedback(),
                    navOptions = navOptions
                )
            }

            is OpenSexologyCourses -> {
                // Opens the courses list with no arguments. That screen is one of the roots used
                // by OpenCourseDetailsFromOverview and the Back cases.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyCoursesFragment(),
                    navOptions = navOptions
                )
            }

            is OpenSexologyPractices -> wrapper.navigateSafety(
                MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyPracticesFragment(
                    destination.categoryId
                ),
                navOptions = navOptions
            )

            is OpenSexologyInfoStoryScreen -> {
                // Opens the info story screen from the main tab with no arguments.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyInfoStoryFragment(),
                    navOptions = navOptions
                )
            }

            is OpenEightMirrorsPracticeFromOverviewScreen -> {
                // Eight mirrors takes the same three arguments and bottom-sheet options as the
                // other overview practices.
                wrapper.navigateSafety(
                    directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToEightMirrorsFragment(
                        courseId = destination.courseId,
                        practiceId = destination.practiceId,
                        isNeedShowRate = destination.isNeedShowRate
                    ),
                    navOptions = bottomSheetNavOptions
                )
            }

            is OpenEightMirrorsPracticeFromInstructionScreen -> {
                // Same pop-then-branch pattern as the other instruction cases, targeting the eight
                // mirrors screen.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == practiceOverviewScreenID) {
                    wrapper.navigateSafety(
                        directions = PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToEightMirrorsFragment(
                            courseId = destination.courseId,
                            practiceId = destination.practiceId,
                            isNeedShowRate = destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                } else {
                    // Fallback for when the overview is not on top after popping.
                    wrapper.navigateSafety(
                        resId = R.id.eightMirrorsFragment,
                        args = bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        navOptions = bottomSheetNavOptions
                    )
                }
            }

            is EndLessonFromEightMirrorsPracticeScreen -> {
                // Leaves the eight mirrors screen with the same five end-lesson values as the
                // other practice screens.
                wrapper.navigateSafety(
                    PracticeEightMirrorsFragmentDirections.actionEightMirrorsFragmentToCourseEndLessonFragment(
                        courseOverviewId = destination.courseId,
                        courseLessonId = destination.lessonId,
                        courseName = destination.courseName,
                        courseLesson = destination.lessonName,
                        isNeedShowAllLessonFinished = destination.isNeedShowAllLesson
                    ),
                    navOptions = navOptions
                )
            }

            is OpenCourseDetailsFromSexologyInProgress -> {
                // Opens course details from the in-progress screen, passing only the course id.
                wrapper.navigateSafety(
                    SexologyInProgressFragmentDirections.actionSexologyInProgressFragmentToCourseDetailsFragment(
                        destination.courseId
                    ), navOptions = navOptions
                )
            }

            is OpenPracticeOverviewFromSexologyInProgress -> {
                // The practice id is passed positionally, and no course id is sent.
                wrapper.navigateSafety(
                    SexologyInProgressFragmentDirections.actionSexologyInProgressFragmentToPracticeOverviewFragment(
                        destination.practiceId,
                    ), navOptions = navOptions
                )
            }

            is SexologyInProgress -> {
                // Opens the in-progress screen by resource id with no arguments and no navOptions.
                wrapper.navigateSafety(resId = R.id.sexologyInProgressFragment)
            }

            // Passes only the main tab id, by the named parameter popToDestinationId.
            BackToMainCourseScreen -> {
                wrapper.popBackStackWhile(
                    popToDestinationId = sexologyMainScreenID
                )
            }

            // Passes only the course details id.
            BackToCourseDetailsScreen -> {
                wrapper.popBackStackWhile(
                    popToDestinationId = courseDetailsScreenID
                )
            }

            // Passes the three start screens a course details screen can be opened from: main tab,
            // courses list and practices list.
            BackToStartScreenFromCourseDetails -> {
                wrapper.popBackStackWhile(
                    sexologyMainScreenID,
                    R.id.sexologyCoursesFragment,
                    sexologyPracticesScreenID
                )
            }

            // Passes the same three start screens as the course details case plus course details
            // itself, since a practice overview may also have been opened from course details.
            BackToStartScreenFromPracticeOverview -> {
                wrapper.popBackStackWhile(
                    sexologyMainScreenID,
                    R.id.sexologyCoursesFragment,
                    sexologyPracticesScreenID,
                    courseDetailsScreenID
                )
            }
        }
    }

    // Pops the back stack until a screen from which a practice can be launched is on top.
    private fun popToLaunchPracticeScreen() {
        // Holds null when there is no current entry. The value is refreshed after every pop so the
        // loop condition always tests the new top.
        var currentScreenId: Int? = wrapper.getCurrentBackStackEntry()?.destination?.id

        // Stops at any of four landmarks: course details, main tab, practice overview or practices
        // list. The instruction cases then check only whether the landmark is the overview.
        while (currentScreenId != courseDetailsScreenID &&
            currentScreenId != sexologyMainScreenID &&
            currentScreenId != practiceOverviewScreenID &&
            currentScreenId != sexologyPracticesScreenID
        ) {
            // Each iteration removes exactly one entry before the top entry is read again.
            wrapper.popBackStack()
            currentScreenId = wrapper.getCurrentBackStackEntry()?.destination?.id
        }
    }
}
