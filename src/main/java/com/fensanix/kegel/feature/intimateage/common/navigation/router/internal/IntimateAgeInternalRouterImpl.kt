/*
 * Turns each intimate age destination into one or more calls on the navigation wrapper. Forward
 * moves use either a generated Directions action, which fixes the source fragment and typed
 * arguments, or a raw destination id with a Bundle whose keys the target must read. Backward moves
 * pop the stack to a given screen or graph. Most forward branches pass the shared navOptions; the
 * skip dialogs and the graph relaunch do not.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.router.internal

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.intro.ui.IntimateAgeIntroStoriesFragmentDirections
import com.fensanix.kegel.feature.intimateage.introquiz.ui.IntimateAgeIntroQuizFragmentDirections
import com.fensanix.kegel.feature.intimateage.main.ui.IntimateAgeMainFragmentDirections
import com.fensanix.kegel.feature.intimateage.measurement.ui.IntimateAgeTakeMeasurementIntroFragmentDirections
import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import com.fensanix.kegel.feature.intimateage.stories.ui.IntimateAgeStoryFragmentDirections
import com.fensanix.kegel.feature.intimateage.stories.ui.model.IntimateAgeIntroStoriesOrigin
import com.fensanix.kegel.feature.intimateage.surveyanswer.ui.IntimateAgeSurveyAnswerFragmentDirections
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin
import com.fensanix.kegel.framework.navigation.util.createBottomBarNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

internal class IntimateAgeInternalRouterImpl(
	private val wrapper: NavigationWrapper,
) : IntimateAgeInternalRouter {
	override fun navigate(destination: IntimateAgeDestination) {
		// VideoStories forwards the destination's source but always sets origin to Plan; the skip
		// dialog below is opened without navOptions.
		when (destination) {
			is IntimateAgeDestination.VideoStories -> wrapper.navigateSafety(
				directions = IntimateAgeIntroStoriesFragmentDirections.actionIntimateAgeIntroStoriesFragmentToIntimateAgeStoryFragment(
						source = destination.source,
						origin = IntimateAgeIntroStoriesOrigin.Plan,
				),
				navOptions = navOptions,
			)

			is IntimateAgeDestination.DontWantToFindOutDialog -> wrapper.navigateSafety(
				directions = IntimateAgeIntroStoriesFragmentDirections.actionIntimateAgeIntroStoriesFragmentToIntimateAgeIntroSkipDialog(),
			)

			is IntimateAgeDestination.IntroQuiz -> {
				// Source and isFromIntro are copied from the destination; the action belongs to
				// the story fragment's Directions.
				wrapper.navigateSafety(
					directions = IntimateAgeStoryFragmentDirections.actionIntimateAgeStoryFragmentToIntimateAgeIntroQuizFragment(
						source = destination.source,
						isFromIntro = destination.isFromIntro,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.CloseIntimateAge -> {
				// Pops the whole intimate age graph, inclusive of the graph entry itself, leaving
				// the feature.
				wrapper.popBackStack(R.id.intimate_age_graph, true)
			}

			is IntimateAgeDestination.SurveyDontWantToFindOutDialog -> {
				// Same skip dialog as above, but reached through the quiz fragment's own action.
				wrapper.navigateSafety(
					directions = IntimateAgeIntroQuizFragmentDirections.actionIntimateAgeIntroQuizFragmentToIntimateAgeIntroSkipDialog(),
				)
			}

			is IntimateAgeDestination.SurveyAge -> {
				// Navigates by raw id, so the "source" key and the question id key must match the
				// argument names the survey fragment reads.
				wrapper.navigateSafety(
					resId = R.id.intimateAgeSurveyAgeFragment,
					args = bundleOf(
						"source" to destination.source,
						ARG_INTIMATE_AGE_SURVEY_QUESTION_ID to destination.questionId,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.SurveyOptions -> {
				// Same two-key bundle as SurveyAge; only the target fragment id differs.
				wrapper.navigateSafety(
					resId = R.id.intimateAgeSurveyOptionsFragment,
					args = bundleOf(
						"source" to destination.source,
						ARG_INTIMATE_AGE_SURVEY_QUESTION_ID to destination.questionId,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.SurveyScale -> {
				// Same two-key bundle as SurveyAge, sent to the scale question fragment.
				wrapper.navigateSafety(
					resId = R.id.intimateAgeSurveyScaleFragment,
					args = bundleOf(
						"source" to destination.source,
						ARG_INTIMATE_AGE_SURVEY_QUESTION_ID to destination.questionId,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.SurveyAnswer -> {
				// Arguments come only from the entry point's toBundle extension; no question id is
				// sent here.
				wrapper.navigateSafety(
					resId = R.id.intimateAgeSurveyAnswerFragment,
					args = destination.source.toBundle(),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.TakeMeasurement -> {
				// Measurement started from the survey answer screen is always marked AfterQuiz.
				wrapper.navigateSafety(
					directions = IntimateAgeSurveyAnswerFragmentDirections.actionIntimateAgeSurveyAnswerFragmentToIntimateAgeTakeMeasurementIntroFragment(
						source = destination.source,
						measureSource = IntimateAgeMeasureSourceArg.AfterQuiz,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.TakeMeasurementDontWantToFindOutDialog -> {
				// Third route to the skip dialog, this time from the measurement intro fragment.
				wrapper.navigateSafety(
					directions = IntimateAgeTakeMeasurementIntroFragmentDirections.actionIntimateAgeTakeMeasurementIntroFragmentToIntimateAgeIntroSkipDialog(),
				)
			}

			is IntimateAgeDestination.IntimateAgeRecapStoryScreen -> {
				// Uses the recap story type's toBundle; both imported toBundle extensions share a
				// name and are picked by receiver type.
				wrapper.navigateSafety(
					resId = R.id.intimateAgeRecapStoryFragment,
					args = destination.storyType.toBundle(),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.IntimateAgeRecapSevenAvailableScreen -> {
				// Only the source is passed; the seven and fourteen day branches differ just in
				// the target action.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeRecapSevenDaysAvailableFragment(
						source = destination.source,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.IntimateAgeRecapFourteenAvailableScreen -> {
				// Fourteen-day counterpart of the seven-day branch, also started from the main
				// fragment.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeRecapFourteenDaysAvailableFragment(
						source = destination.source,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.CloseRecapStory -> {
				// Calls popBackStackWhile with both recap-available screen ids, then pops once
				// more; the extra pop acts on whatever is on top after the first call, so their
				// order matters.
				wrapper.popBackStackWhile(R.id.intimateAgeRecapSevenDaysAvailableFragment, R.id.intimateAgeRecapFourteenDaysAvailableFragment)
				wrapper.popBackStack()
			}

			is IntimateAgeDestination.IntimateAgeUnlockTwentyOneCongratsScreen -> {
				// Congrats opened from here always carries origin MainScreen.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeUnlockTwentyOneDaysCongratsFragment(
						origin = IntimateAgeUnlockOrigin.MainScreen,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.ReturnToTwentyOneCongratsEntryPoint -> {
				// Pops up to and including the congrats fragment, returning to the screen that
				// opened it.
				wrapper.popBackStack(
					destinationId = R.id.intimateAgeUnlockTwentyOneDaysCongratsFragment,
					inclusive = true,
				)
			}

			is IntimateAgeDestination.ReturnMeasurementEntryPoint -> {
				// Hands the main fragment and plan fragment ids to popBackStackWhile to unwind
				// measurement screens.
				wrapper.popBackStackWhile(R.id.intimateAgeMainFragment, R.id.planFragment)
			}

			is IntimateAgeDestination.IntimateAgeUnlockMeasureScreen -> {
				// Shares the measurement intro action with the recount branch; here the source is
				// Congrats, while measureSource is MainScreen in both.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeTakeMeasurementIntroFragment(
						source = IntimateAgeFeatureEntryPointArg.Congrats,
						measureSource = IntimateAgeMeasureSourceArg.MainScreen,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.IntimateAgeAnalyzingScreen -> {
				// Opens the analyzing screen with no arguments.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeAnalyzingFragment(),
					navOptions = navOptions,
				)
			}
			is IntimateAgeDestination.IntimateAgeMainUserAge -> {
				// Make the intimate age graph open on its main screen from now on
				val intimateAgeNode = wrapper.findNodeIdGraph(R.id.main)?.findNode(R.id.intimate_age_graph)
				(intimateAgeNode as? NavGraph)?.setStartDestination(R.id.intimateAgeMainFragment)
				// If the graph node is missing or not a NavGraph, the start destination stays
				// unchanged and the steps below still run. The start destination is set before the
				// graph is reopened, so the relaunch lands on the main fragment; plan itself is
				// kept on the stack.
				wrapper.popBackStack(R.id.planFragment, inclusive = false)
				// Navigating to the graph id opens its start destination, using bottom bar options
				// rather than navOptions.
				wrapper.navigateSafety(
					resId = R.id.intimate_age_graph,
					navOptions = createBottomBarNavOptions(),
				)
			}

			is IntimateAgeDestination.ReturnToRecountAvailableEntryPoint -> {
				// Pops through the recount-available fragment inclusively, back to whatever opened
				// it.
				wrapper.popBackStack(
					destinationId = R.id.intimateAgeRecountAvailableFragment,
					inclusive = true,
				)
			}

			is IntimateAgeDestination.IntimateAgeRecountAvailableScreen -> {
				// Recount-available opened from main is always tagged with origin MainScreen.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeRecountAvailableFragment(
						origin = IntimateAgeRecountOrigin.MainScreen,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.IntimateAgeRecountMeasureScreen -> {
				// Same action as the unlock measure branch, but the source is AgeRecount.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeTakeMeasurementIntroFragment(
						source = IntimateAgeFeatureEntryPointArg.AgeRecount,
						measureSource = IntimateAgeMeasureSourceArg.MainScreen,
					),
					navOptions = navOptions,
				)
			}

			is IntimateAgeDestination.MainInfoStories -> {
				// Unlike VideoStories, the source is always AgeRecount and the origin MainScreen,
				// whatever the destination holds.
				wrapper.navigateSafety(
					directions = IntimateAgeMainFragmentDirections.actionIntimateAgeMainFragmentToIntimateAgeStoryFragment(
						source = IntimateAgeFeatureEntryPointArg.AgeRecount,
						origin = IntimateAgeIntroStoriesOrigin.MainScreen,
					),
					navOptions = navOptions,
				)
			}
		}
	}
}
