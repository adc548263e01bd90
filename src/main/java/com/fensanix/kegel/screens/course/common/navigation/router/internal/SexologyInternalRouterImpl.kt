/*
 * Turns each SexologyDestination passed to navigate into calls on the injected NavigationWrapper,
 * so course and practice screens ask for a place by value instead of driving navigation
 * themselves. Most cases build a generated Directions action that starts from the screen expected
 * to be on top, and pass it with navOptions, or with bottomSheetNavOptions when the target is a
 * practice screen. Some cases first trim the back stack, through popBackStackWhile, popBackStack
 * or the private popToLaunchPracticeScreen loop. They then navigate either by such an action or by
 * a raw destination id with a hand-built Bundle. The wrapper is the only state; the four private
 * id getters exist to feed popToLaunchPracticeScreen.
 */
package com.fensanix.kegel.screens.course.common.navigation.router.internal

import androidx.core.os.bundleOf

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.util.bottomSheetNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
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
 * Every branch below forwards fields of the destination positionally into a generated action, so
 * the argument order in each call has to follow the order declared for that action in the
 * navigation graph; swapping two same-typed values such as courseId and lessonId would still
 * compile but deliver them to the wrong arguments.
 */
class SexologyInternalRouterImpl(private val wrapper: NavigationWrapper): SexologyInternalRouter {

    /**
     * The four getters return constant resource ids and are read only by
     * popToLaunchPracticeScreen; together they form the set of screens that loop stops on, so
     * adding a screen from which practices may be launched means adding a getter here and a check
     * there.
     */
    private val sexologyMainScreenID
        get() = R.id.mainCourseFragment

    /**
     * The instruction-screen practice cases test the top entry against
     * R.id.practiceOverviewFragment directly after popping, so this getter and those checks must
     * keep naming the same screen or the two decisions drift apart.
     */
    private val practiceOverviewScreenID
        get() = R.id.practiceOverviewFragment

    private val sexologyPracticesScreenID
        get() = R.id.sexologyPracticesFragment

    private val courseDetailsScreenID
        get() = R.id.courseDetailsFragment

    /**
     * Exactly one branch runs per call, and each issues its navigation right away; nothing is
     * returned. A branch that uses a Directions action assumes the screen named in that action's
     * class is currently on top, since the action is defined on that screen in the graph.
     */
    override fun navigate(destination: SexologyDestination) {
        when (destination) {
            is SexologyDestination.SelectFormatScreen -> {
                // Opened from course details: course id, lesson id, the show-all-lessons flag and
                // the practice flag go to the format selection screen in that order.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToSelectCourseFormatFragment(
                        destination.courseId, destination.lessonId, destination.isNeedShowAllLesson, destination.isPractice
                    ),
                    navOptions
                )
            }

            is SexologyDestination.SelectFormatScreenFromSexology -> {
                // The same format selection screen reached from the main tab takes only the
                // practice id, so there the course and lesson values keep whatever defaults the
                // graph gives them.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToSelectCourseFormatFragment(destination.practiceId),
                    navOptions)
            }

            is SexologyDestination.OpenPracticeInstructionFromSexology -> {
                // The host lesson screen is opened with the practice id and the literal true as
                // its second argument, as in the matching case from the practices list; only the
                // practice id comes from the destination.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToHostLessonFragment(destination.practiceId, true),
                    navOptions)
            }

            is SexologyDestination.OpenPracticeOverviewFromSexology -> {
                // Practice overview opened from the main tab carries just the practice id.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToPracticeOverviewFragment(destination.practiceId),
                    navOptions)
            }

            is SexologyDestination.SelectFormatScreenFromAnyCategory -> {
                // Same target as the main-tab format case but issued from the practices list, so
                // the action comes from SexologyPracticesFragmentDirections and needs that screen
                // on top.
                wrapper.navigateSafety(
                    SexologyPracticesFragmentDirections.actionSexologyPracticesFragmentToSelectCourseFormatFragment(
                        destination.practiceId
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenPracticeInstructionFromAnyCategory -> {
                // Mirrors the main-tab instruction case: practice id plus the literal true, issued
                // from the practices list.
                wrapper.navigateSafety(
                    SexologyPracticesFragmentDirections.actionSexologyPracticesFragmentToHostLessonFragment(
                        destination.practiceId, true),
                    navOptions)
            }

            is SexologyDestination.OpenPracticeOverviewFromAnyCategory -> {
                // Practice overview from the practices list, again with only the practice id.
                wrapper.navigateSafety(
                    SexologyPracticesFragmentDirections.actionSexologyPracticesFragmentToPracticeOverviewFragment(
                        destination.practiceId
                    ),
                    navOptions
                )
            }

            is SexologyDestination.LessonFromSelectFormatScreen -> {
                // The course id decides how far to unwind before the lesson opens: a null or empty
                // id hands popBackStackWhile the main course and practices screen ids, any other
                // id hands it course details. For example courseId = null or "" takes the first
                // branch, while "c1" takes the second.
                when {
                    destination.courseId.isNullOrEmpty() -> {
                        wrapper.popBackStackWhile(R.id.mainCourseFragment, R.id.sexologyPracticesFragment)
                    }
                    else -> {
                        wrapper.popBackStackWhile(R.id.courseDetailsFragment)
                    }
                }

                // Navigates by raw destination id rather than a Directions action, so the bundle
                // keys must match the argument names of the host lesson screen in the graph; a
                // renamed argument would not be caught at compile time. Note that
                // isNeedShowAllLesson travels under the key "isLastLessonInWeek", and
                // firstTimeLesson is fixed to true here.
                wrapper.navigateSafety(
                    R.id.hostLessonFragment,
                    bundleOf(
                        "courseOverviewId" to destination.courseId,
                        "courseLessonId" to destination.lessonId,
                        "firstTimeLesson" to true,
                        "isLastLessonInWeek" to destination.isNeedShowAllLesson,
                        "isPractice" to destination.isPractice,
                    ),
                    navOptions)
            }

            is SexologyDestination.LessonFromDetailsCourseScreen -> {
                // Unlike the bundle-based lesson cases, the first-time flag comes from the
                // destination instead of a literal, and the five values go to the host lesson
                // screen from course details.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToHostLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.isFirstTime,
                        destination.isNeedShowAllLesson,
                        destination.isPractice
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromLessonScreen -> {
                // This is the first of a family of end-lesson cases that differ only in which
                // screen's Directions class issues the action; each passes course id, lesson id,
                // course name, lesson name and the show-all flag in that order, and each needs its
                // own source screen on top.
                wrapper.navigateSafety(
                    LessonHostFragmentDirections.actionHostLessonFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromPracticeScreen -> {
                // Same five end-lesson values, issued from the generic practice screen.
                wrapper.navigateSafety(
                    PracticeFragmentDirections.actionPracticeFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromDelightPracticeScreen -> {
                // Same five values, issued from the delight practice screen.
                wrapper.navigateSafety(
                    PracticeDelightFragmentDirections.actionPracticeDelightFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromDollPracticeScreen -> {
                // Same five values, issued from the doll practice screen.
                wrapper.navigateSafety(
                    PracticeDollFragmentDirections.actionPracticeDollFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromBeliefsPracticeScreen -> {
                // Same five values, issued from the beliefs practice screen.
                wrapper.navigateSafety(
                    PracticeBeliefsFragmentDirections.actionPracticeBeliefsFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromBridgePracticeScreen -> {
                // Same five values, issued from the bridge practice screen.
                wrapper.navigateSafety(
                    PracticeBridgeFragmentDirections.actionPracticeBridgeFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromWorkingHoursScreen -> {
                // Same five values, issued from the working hours practice screen.
                wrapper.navigateSafety(
                    PracticeWorkingHoursFragmentDirections.actionPracticeWorkingHoursFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.EndLessonFromRewriteScenarioPracticeScreen -> {
                // Same five values, issued from the rewrite scenario practice screen.
                wrapper.navigateSafety(
                    RewriteScenarioPracticeFragmentDirections.actionRewriteScenarioPracticeFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenCommentFeedbackScreenFromRateLessonScreen -> {
                // From the end-lesson screen to the comment screen: eight positional values, with
                // the rating third and the image URL and practice flag last, so new arguments must
                // be inserted at the position the graph declares.
                wrapper.navigateSafety(
                    CourseEndLessonFragmentDirections.actionCourseEndLessonFragmentToEndLessonCommentFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.rate,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson,
                        destination.lessonImageUrl,
                        destination.isPractice
                    ),
                    navOptions)
            }

            is SexologyDestination.OpenAllLessonInWeekFromEndScreen -> {
                // The image URL comes first here, ahead of course id and lesson id, unlike the
                // other cases that put the course id first.
                wrapper.navigateSafety(
                    CourseEndLessonFragmentDirections.actionCourseEndLessonFragmentToAllWeekLessonCompleteFragment(
                        destination.lessonImageUrl, destination.courseId, destination.lessonId
                    ),
                    navOptions)
            }

            is SexologyDestination.OpenAllLessonInWeekFromEndCommentScreen -> {
                // Same three values in the same order as the previous case, but issued from the
                // comment screen, so which case is used depends on whether the user left a comment
                // before reaching the week summary.
                wrapper.navigateSafety(
                    EndLessonCommentFragmentDirections.actionEndLessonCommentFragmentToAllWeekLessonCompleteFragment(
                        destination.lessonImageUrl, destination.courseId, destination.lessonId
                    ),
                    navOptions)
            }

            is SexologyDestination.OpenCourseOverviewFromInstructionScreen -> {
                // Pops one entry at a time until course details or practice overview is on top,
                // reading the current entry afresh on each check. For example a stack of main,
                // details, host lesson loses the host lesson and stops at details, while main,
                // overview, host lesson stops at overview.
                while (wrapper.getCurrentBackStackEntry()?.destination?.id != R.id.courseDetailsFragment
                    && wrapper.getCurrentBackStackEntry()?.destination?.id != R.id.practiceOverviewFragment) {
                    wrapper.popBackStack()
                }
                // If an overview was already under the instruction screen, popping back to it is
                // the whole result and the method returns without opening a second overview; the
                // return leaves navigate, which is harmless only because this branch is its last
                // work.
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) return

                // Reached only when course details is on top, matching the action's source; this
                // call passes no navigation options, unlike most cases here.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToPracticeOverviewFragment(
                        destination.courseId,
                        destination.practiceId
                    )
                )
            }

            is SexologyDestination.OpenCourseInstructionFromOverviewScreen -> {
                // The same raw-id bundle as the select-format lesson case, but firstTimeLesson is
                // fixed to false and no stack trimming happens first; the keys carry the same
                // graph-name constraint.
                wrapper.navigateSafety(
                    R.id.hostLessonFragment,
                    bundleOf(
                        "courseOverviewId" to destination.courseId,
                        "courseLessonId" to destination.lessonId,
                        "firstTimeLesson" to false,
                        "isLastLessonInWeek" to destination.isNeedShowAllLesson,
                        "isPractice" to destination.isPractice
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenCoursePracticeFromOverviewScreen -> {
                // This is the first of the practice-from-overview family: each passes course id,
                // practice id and the rate flag to a different practice screen and uses
                // bottomSheetNavOptions instead of navOptions, so all of them need the practice
                // overview on top.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenCourseDelightPracticeFromOverviewScreen -> {
                // Delight practice from the overview, same three values and bottom-sheet options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDelightFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenCourseRewriteScenarioPracticeFromOverviewScreen -> {
                // Rewrite scenario practice from the overview, same three values and bottom-sheet
                // options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToRewriteScenarioPracticeFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenDollPracticeFromOverviewScreen -> {
                // Doll practice from the overview, same three values and bottom-sheet options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDollFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenBeliefsPracticeFromOverviewScreen -> {
                // Beliefs practice from the overview; the action and its raw id are spelled as
                // they appear here, and the instruction-screen case must use the same names.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBeliesFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenBridgePracticeFromOverviewScreen -> {
                // Bridge practice from the overview, same three values and bottom-sheet options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBridgeFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenDirtyTalkPracticeFromOverviewScreen -> {
                // Dirty talk practice from the overview, same three values and bottom-sheet
                // options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDirtyTalkFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenForbiddenFruitPracticeFromOverviewScreen -> {
                // Forbidden fruit practice from the overview, same three values and bottom-sheet
                // options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeForbiddenFruitFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenWorkingHoursPracticeFromOverviewScreen -> {
                // Working hours practice from the overview, same three values and bottom-sheet
                // options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeWorkingHoursFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenEightMirrorsPracticeFromOverviewScreen -> {
                // Eight mirrors practice from the overview, same three values and bottom-sheet
                // options.
                wrapper.navigateSafety(
                    PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToEightMirrorsFragment(
                        destination.courseId,
                        destination.practiceId,
                        destination.isNeedShowRate
                    ),
                    bottomSheetNavOptions
                )
            }

            is SexologyDestination.OpenCoursePracticeFromInstructionScreen -> {
                // This is the first of the practice-from-instruction family: the stack is first
                // unwound to a launch screen, then the top decides the route. On an overview the
                // generated action is usable; on details, the main tab or the practices list it is
                // not, so the else branch navigates by raw id. For example main, overview, host
                // lesson pops the host lesson and takes the action branch.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    // The raw-id fallback bypasses Safe Args, so the keys "courseId", "practiceId"
                    // and "isNeedShowRate" must equal the argument names of the practice screen in
                    // the graph; the same three keys are repeated in every case of this family.
                    wrapper.navigateSafety(
                        R.id.practiceFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenCourseDelightPracticeFromInstructionScreen -> {
                // Delight practice: same unwind-then-branch pattern, with practiceDelightFragment
                // as the raw-id fallback.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDelightFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.practiceDelightFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenCourseRewriteScenarioPracticeFromInstructionScreen -> {
                // Rewrite scenario practice: same pattern, with rewriteScenarioPracticeFragment as
                // the fallback id.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToRewriteScenarioPracticeFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.rewriteScenarioPracticeFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenBeliefsPracticeFromInstructionScreen -> {
                // Beliefs practice: same pattern; the fallback id and the action use the same
                // spelling as the overview case.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBeliesFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.practiceBeliesFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenBridgePracticeFromInstructionScreen -> {
                // Bridge practice: same pattern, with practiceBridgeFragment as the fallback id.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeBridgeFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.practiceBridgeFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenDirtyTalkPracticeFromInstructionScreen -> {
                // Dirty talk practice: same pattern, with practiceDirtyTalkFragment as the
                // fallback id.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDirtyTalkFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.practiceDirtyTalkFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenForbiddenFruitPracticeFromInstructionScreen -> {
                // Forbidden fruit practice: same pattern, with practiceForbiddenFruitFragment as
                // the fallback id.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeForbiddenFruitFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.practiceForbiddenFruitFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenWorkingHoursPracticeFromInstructionScreen -> {
                // Working hours practice: same pattern, with practiceWorkingHoursFragment as the
                // fallback id.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeWorkingHoursFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.practiceWorkingHoursFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenDollPracticeFromInstructionScreen -> {
                // Doll practice: same pattern, with practiceDollFragment as the fallback id.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeDollFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.practiceDollFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenEightMirrorsPracticeFromInstructionScreen -> {
                // Eight mirrors practice: same pattern, with eightMirrorsFragment as the fallback
                // id.
                popToLaunchPracticeScreen()
                if (wrapper.getCurrentBackStackEntry()?.destination?.id == R.id.practiceOverviewFragment) {
                    wrapper.navigateSafety(
                        PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToEightMirrorsFragment(
                            destination.courseId,
                            destination.practiceId,
                            destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                } else {
                    wrapper.navigateSafety(
                        R.id.eightMirrorsFragment, bundleOf(
                            "courseId" to destination.courseId,
                            "practiceId" to destination.practiceId,
                            "isNeedShowRate" to destination.isNeedShowRate
                        ),
                        bottomSheetNavOptions
                    )
                }
            }

            is SexologyDestination.OpenCourseDetailsFromMain -> {
                // Course details from the main tab; the course id is the only argument.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToCourseDetailsFragment(
                        destination.courseId
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenCourseOverviewFromSexologyCourses -> {
                // From the courses list the course id goes to the overview screen, while the next
                // case sends the same id to details instead.
                wrapper.navigateSafety(
                    SexologyCoursesFragmentDirections.actionSexologyCoursesFragmentToCourseOverviewFragment(
                        destination.courseId
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenCourseDetailsFromSexologyCourses -> {
                wrapper.navigateSafety(
                    SexologyCoursesFragmentDirections.actionSexologyCoursesFragmentToCourseDetailsFragment(
                        destination.courseId
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenCourseOverviewFromCourseDetails -> {
                // The literal false is passed as the overview's second argument; only the course
                // id comes from the destination.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToCourseOverviewFragment(
                        destination.courseId,
                        false
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenCourseDetailsFromOverview -> {
                // Chooses both the screen to return to and an action that starts from that screen,
                // so the pair stays consistent. For example isFromSexologyCourses = true yields
                // the courses list id and its to-details action; false yields the main tab id and
                // its action.
                val (fragmentId, direction) = if (destination.isFromSexologyCourses)
                    R.id.sexologyCoursesFragment to SexologyCoursesFragmentDirections.actionSexologyCoursesFragmentToCourseDetailsFragment(destination.courseId)
                else
                    R.id.mainCourseFragment to MainSexologyFragmentDirections.actionMainCourseFragmentToCourseDetailsFragment(destination.courseId)

                // The pop must come first so that the chosen root is on top when the action, which
                // belongs to that root, is issued; the false second argument is passed as is to
                // the wrapper.
                wrapper.popBackStack(fragmentId, false)
                wrapper.navigateSafety(direction, navOptions)
            }

            is SexologyDestination.OpenNoWifiFromCourseMainTab -> {
                // The action value is handed on unchanged, and unlike most cases no navigation
                // options are passed.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyNoWifiFragment(destination.action))
            }

            is SexologyDestination.OpenCourseOverviewFromMain -> {
                // Course overview from the main tab, course id only.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToCourseOverviewFragment(
                        destination.courseId
                    ),
                    navOptions
                )
            }

            is SexologyDestination.ShareFeedback -> {
                // Opens the share-feedback screen from the main tab with no arguments.
                wrapper.navigateSafety(
                    MainSexologyFragmentDirections.actionMainCourseFragmentToCourceShareFeedback(),
                    navOptions
                )
            }

            is SexologyDestination.MessageFeedback -> {
                // Goes on from share feedback to the message screen, so it needs the
                // share-feedback screen on top.
                wrapper.navigateSafety(
                    CourseShareFeedbackFragmentDirections.actionCourseShareFeedbackToCourseMessageFeedback(),
                    navOptions
                )
            }

            is SexologyDestination.OpenSexologyCourses -> {
                // Opens the courses list from the main tab with no arguments.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyCoursesFragment(),
                    navOptions)
            }

            is SexologyDestination.OpenSexologyPractices -> {
                // The practices list receives the category id, which decides what the list shows.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyPracticesFragment(
                    destination.categoryId
                ),
                    navOptions)
            }

            is SexologyDestination.OpenSexologyInfoStoryScreen -> {
                // Opens the info story screen from the main tab with no arguments.
                wrapper.navigateSafety(MainSexologyFragmentDirections.actionMainCourseFragmentToSexologyInfoStoryFragment(),
                    navOptions)
            }

            is SexologyDestination.LessonTextSetting -> {
                // Opens the text settings dialog by id with no arguments or options, so it does
                // not depend on which screen is on top for an action.
                wrapper.navigateSafety(R.id.lessonTextSettingsDialog)
            }

            is SexologyDestination.EndLessonFromEightMirrorsPracticeScreen -> {
                // The eight mirrors end-lesson case, with the same five values as the rest of that
                // family.
                wrapper.navigateSafety(
                    PracticeEightMirrorsFragmentDirections.actionEightMirrorsFragmentToCourseEndLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.courseName,
                        destination.lessonName,
                        destination.isNeedShowAllLesson
                    ),
                    navOptions
                )
            }

            // The back cases are matched by equality instead of an is check and only unwind the
            // stack; here only the main course id is handed to popBackStackWhile.
            SexologyDestination.BackToMainCourseScreen -> {
                wrapper.popBackStackWhile(R.id.mainCourseFragment)
            }
            // Unwinds with only the course details id, the same call the select-format lesson case
            // makes for a non-empty course id.
            SexologyDestination.BackToCourseDetailsScreen -> {
                wrapper.popBackStackWhile(R.id.courseDetailsFragment)
            }
            // Hands over the three start screens (main tab, courses list, practices list) so the
            // unwinding can stop at whichever of them the user came from.
            SexologyDestination.BackToStartScreenFromCourseDetails -> {
                wrapper.popBackStackWhile(
                    R.id.mainCourseFragment,
                    R.id.sexologyCoursesFragment,
                    R.id.sexologyPracticesFragment
                )
            }
            // The same three start screens plus course details, so unwinding from a practice
            // overview can also stop at the course that opened it.
            SexologyDestination.BackToStartScreenFromPracticeOverview -> {
                wrapper.popBackStackWhile(
                    R.id.mainCourseFragment,
                    R.id.sexologyCoursesFragment,
                    R.id.sexologyPracticesFragment,
                    R.id.courseDetailsFragment
                )
            }

            is SexologyDestination.OpenCourseDetailsFromSexologyInProgress -> {
                // Course details from the in-progress screen, course id only.
                wrapper.navigateSafety(
                    SexologyInProgressFragmentDirections.actionSexologyInProgressFragmentToCourseDetailsFragment(destination.courseId), navOptions,
                )
            }

            is SexologyDestination.OpenPracticeOverviewFromSexologyInProgress -> {
                // Practice overview from the in-progress screen, practice id only.
                wrapper.navigateSafety(
                    SexologyInProgressFragmentDirections.actionSexologyInProgressFragmentToPracticeOverviewFragment(destination.practiceId), navOptions,
                )
            }

            is SexologyDestination.OpenCourseInstructionFromCourseDetailsScreen -> {
                // Issues the same action with the same five values as the
                // LessonFromDetailsCourseScreen case, so both destinations end on the host lesson
                // screen in the same state.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToHostLessonFragment(
                        destination.courseId,
                        destination.lessonId,
                        destination.isFirstTime,
                        destination.isNeedShowAllLesson,
                        destination.isPractice
                    ),
                    navOptions
                )
            }

            is SexologyDestination.OpenPracticeOverviewFromCourseDetailsScreen -> {
                // Practice overview from course details, with course id then practice id.
                wrapper.navigateSafety(
                    CourseDetailsFragmentDirections.actionCourseDetailsFragmentToPracticeOverviewFragment(destination.courseId, destination.practiceId), navOptions,
                )
            }

            // Navigates to the in-progress screen by id with no arguments or options.
            SexologyDestination.SexologyInProgress -> wrapper.navigateSafety(R.id.sexologyInProgressFragment)
        }
    }

    // Pops the back stack until a screen from which a practice can be launched is on top.
    private fun popToLaunchPracticeScreen() {
        // A missing entry yields a null id, which matches none of the four ids and so does not end
        // the loop. For example a stack of details, host lesson, practice pops twice and stops at
        // details, while a stack already topped by the main tab pops nothing.
        var backStackId = wrapper.getCurrentBackStackEntry()?.destination?.id

        while (backStackId != courseDetailsScreenID &&
            backStackId != sexologyMainScreenID &&
            backStackId != practiceOverviewScreenID &&
            backStackId != sexologyPracticesScreenID) {

            // The id is read again after every pop; without this the loop would keep comparing the
            // stale id of the screen it just removed.
            wrapper.popBackStack()
            backStackId = wrapper.getCurrentBackStackEntry()?.destination?.id
        }
    }
}
