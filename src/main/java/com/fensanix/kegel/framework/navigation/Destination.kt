/*
 * Declares every navigation target as a value in one sealed hierarchy. Each nested sealed group
 * collects one feature's screens, dialogs and back targets. A leaf is a singleton data object when
 * the target needs no input, or a class whose constructor properties carry the arguments the
 * target needs. Code that receives a Destination can match on the leaf type with is checks and
 * read its properties. Leaves declared as data classes or data objects compare by value and print
 * their fields. The plain classes compare by identity, so two instances built with the same
 * arguments are not equal under ==.
 */
package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.course.nowifi.SexologyNoWifiAction
import com.fensanix.kegel.screens.onboarding.Proof
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.storychecklist.PFMusclesExplanationState
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import com.fensanix.kegel.views.Days

/**
 * Navigation destinations, grouped by feature. Sealed, so a `when` over Destination can be exhaustive, and adding a
 * subtype forces every such `when` to handle it.
 */
sealed class Destination {

    /**
     * Sign-in and sign-up outcomes. This group mixes data objects, data classes and one plain
     * class, so whether two values are equal depends on how each leaf is declared, not on the
     * group.
     */
    sealed class Auth : Destination() {
        data object SignUpCongratsScreen: Auth()

        /**
         * All three arguments are required. Because this is a data class, two failures with the
         * same source but different failureReason text are unequal and print differently.
         */
        data class SignInFailedScreen(val source: AuthFailedSource, val failureName: String, val failureReason: String): Auth()

        data class SignInNoSubscriptionScreen(val source: SuccessSignAction): Auth()

        data object SignInCongratsScreen: Auth()

        /**
         * A plain class, unlike its data-class siblings, so two CheckEmailScreen values with the
         * same email and signInDestination are distinct under ==. Match it with is, not with
         * equality.
         */
        class CheckEmailScreen(val email: String, val signInDestination: SignInDestination): Auth()

        data object CheckEmailDialog: Auth()

        data object SignInSuccessOpenProof: Auth()

        data object RateDifficultyFromSignUpScreen: Auth()
    }

    /**
     * Checklist and story flow targets. Most leaves carry a PFStoryDestination, either required or
     * defaulted, so the receiving screen gets it as an explicit argument rather than from shared
     * state.
     */
    sealed class Checklist : Destination() {
        /**
         * Both arguments are required and have no defaults. As a plain class it compares by
         * identity.
         */
        class CheckListManageDialog(
            val explanationState: PFMusclesExplanationState,
            val storyDestination: PFStoryDestination
        ): Checklist()

        /**
         * Every parameter has a default: the PF muscles checklist, the first find-muscles media
         * part and CHECKLIST_STORY. So CheckListPFStoryShortHolding() with no arguments is valid.
         * The two siblings below share the first two defaults but default storyDestination to
         * CHECKLIST_EXERCISE instead.
         */
        class CheckListPFStoryShortHolding(
            val checklistType: ChecklistType = ChecklistType.PF_MUSCLES,
            val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
            val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_STORY
        ): Checklist()

        /**
         * Same fields and defaults as CheckListPFStoryExerciseClarify below. When both are built
         * with defaults, only the class type tells them apart.
         */
        class CheckListPFStoryTrembling(
            val checklistType: ChecklistType = ChecklistType.PF_MUSCLES,
            val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
            val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_EXERCISE
        ): Checklist()

        class CheckListPFStoryExerciseClarify(
            val checklistType: ChecklistType = ChecklistType.PF_MUSCLES,
            val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
            val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_EXERCISE
        ): Checklist()

        /**
         * A data class, so two dialogs with the same storyDestination are equal.
         */
        data class CheckListReadyDialog(
            val storyDestination: PFStoryDestination
        ): Checklist()

        /**
         * Takes no arguments, unlike CheckListPFStoryExerciseClarify above, which carries
         * checklist type, media category and story destination.
         */
        data object CheckListExerciseClarify: Checklist()

        data object CheckListExerciseTrembling: Checklist()

        /**
         * The three Back objects below carry no data. Which screen to return to is encoded only by
         * which object is passed.
         */
        data object BackToStoryExerciseChecklistScreen: Checklist()

        data object BackToStoryChecklistScreen: Checklist()

        data object BackToTrainingChecklistScreen: Checklist()


        /**
         * type and mediaCategory are required. Only storyDestination defaults, to
         * CHECKLIST_TRAINING, so callers outside the training flow must pass it explicitly to get
         * a different value.
         */
        class StoryCheckList(
            val type: ChecklistType,
            val mediaCategory: ChecklistMediaCategory,
            val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_TRAINING,
        ) : Checklist()

        /**
         * mediaCategory is required and has no default. No checklist type or story destination is
         * carried.
         */
        class StoryExerciseCheckList(
            val mediaCategory: ChecklistMediaCategory,
        ) : Checklist()
        /**
         * Every parameter defaults: KEGEL_EXERCISES, EXERCISE_CONGRATS and IDLE. So
         * ExerciseCheckList() builds the exercise-congrats case.
         */
        class ExerciseCheckList(
            val type: ChecklistType = ChecklistType.KEGEL_EXERCISES,
            val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.EXERCISE_CONGRATS,
            val storyDestination: PFStoryDestination = PFStoryDestination.IDLE,
        ) : Checklist()

        /**
         * exerciseType has a default but comes before the required storyDestination. A caller
         * relying on the default must name the second argument, as in
         * ChecklistExercise(storyDestination = d). Writing ChecklistExercise(d) binds d to
         * exerciseType and does not compile.
         */
        class ChecklistExercise(
            val exerciseType: ExerciseType = ExerciseType.HOLDING,
            val storyDestination: PFStoryDestination,
        ) : Checklist()

        /**
         * Same layout as ChecklistExercise, with exerciseType defaulting to TREMBLING_EXPLANATION.
         * Omitting it requires passing storyDestination by name.
         */
        class ChecklistExerciseTremblingExplanation(
            val exerciseType: ExerciseType = ExerciseType.TREMBLING_EXPLANATION,
            val storyDestination: PFStoryDestination,
        ) : Checklist()
        /**
         * A singleton with no arguments.
         */
        data object TrainingCheckList : Checklist()
        /**
         * ContactSupport and SpecialistSupport have the same single field. Only the class type
         * distinguishes them.
         */
        class ContactSupport(
            val storyDestination: PFStoryDestination,
        ) : Checklist()

        class SpecialistSupport(
            val storyDestination: PFStoryDestination,
        ) : Checklist()

        /**
         * giftType is required here and in ChecklistGiftTrialReminder. Only the schema reminder
         * below defaults it.
         */
        class GiftBilling(
            val giftType: GiftBillingMediaType,
        ) : Checklist()

        class ChecklistGiftTrialReminder(
            val giftType: GiftBillingMediaType,
        ) : Checklist()

        /**
         * Carries no flag, unlike ChecklistGiftSchemaBilling below, which requires
         * isNeedSubscriptionResult.
         */
        data object StoryGiftSchemaBilling : Checklist()

        /**
         * A data class, so equality depends on isNeedSubscriptionResult alone.
         */
        data class ChecklistGiftSchemaBilling(
            val isNeedSubscriptionResult: Boolean,
        ) : Checklist()

        /**
         * giftType defaults to THIRTY_DAYS_GIFT but precedes the required flag. Relying on the
         * default therefore needs a named argument, as in
         * ChecklistGiftSchemaTrialReminder(isNeedSubscriptionResult = true).
         */
        class ChecklistGiftSchemaTrialReminder(
            val giftType: GiftBillingMediaType = GiftBillingMediaType.THIRTY_DAYS_GIFT,
            val isNeedSubscriptionResult: Boolean,
        ) : Checklist()

        data object ChecklistStoryFreeUser : Checklist()
        /**
         * A data class, so two dialogs with the same storyDestination compare equal.
         */
        data class CheckListShortHoldingDialog(
            val storyDestination: PFStoryDestination,
        ) : Checklist()
    }

    /**
     * Every leaf carries the same Int agreementType and differs only in the screen it is opened
     * from. Being plain classes, they compare by identity, so code must use is checks rather than
     * == against a new instance.
     */
    sealed class Agreements : Destination() {
        class FromSevenDaysBilling(public val agreementType: Int) : Agreements()

        class FromSettings(public val agreementType: Int) : Agreements()

        class FromBilling(public val agreementType: Int) : Agreements()

        class FromDarkBilling(public val agreementType: Int) : Agreements()

        class FromGiftBillingSchema(
            public val agreementType: Int
        ) : Agreements()

        class FromHybridDarkBilling(public val agreementType: Int) : Agreements()
    }

    /**
     * The private constructor is reachable only inside Course's body, so only the leaves nested
     * here can extend Course.
     */
    sealed class Course private constructor() : Destination() {
        /**
         * courseId is nullable here and in every EndLessonFrom...Practice or WorkingHours variant.
         * EndLessonFromLessonScreen, by contrast, requires it, so code reading courseId
         * generically from these leaves must handle null.
         */
        class EndLessonFromEightMirrorsPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromBridgePracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromBeliefsPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromDelightPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromDollPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        /**
         * The four Back objects carry no data. The return target is encoded entirely by the object
         * chosen.
         */
        data object BackToStartScreenFromPracticeOverview : Course()

        data object BackToCourseDetailsScreen : Course()

        data object BackToMainCourseScreen : Course()

        data object BackToStartScreenFromCourseDetails : Course()



        /**
         * Requires a non-null courseId, while OpenCourseInstructionFromOverviewScreen below
         * accepts null for the same field. All five values are required.
         */
        class OpenCourseInstructionFromCourseDetailsScreen(
            val courseId: String,
            val lessonId: String,
            val isFirstTime: Boolean,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

       /**
        * Same fields as the course-details variant, but courseId may be null.
        */
       class OpenCourseInstructionFromOverviewScreen(
            val courseId: String?,
            val lessonId: String,
            val isFirstTime: Boolean,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        /**
         * Has no isFirstTime, unlike LessonFromDetailsCourseScreen, and courseId may be null.
         */
        class LessonFromSelectFormatScreen(
            val courseId: String?,
            val lessonId: String,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        class LessonFromDetailsCourseScreen(
            val courseId: String,
            val lessonId: String,
            val isFirstTime: Boolean,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        /**
         * This leaf and the EndComment variant differ only in type. Both require lessonImageUrl
         * along with non-null course and lesson ids.
         */
        class OpenAllLessonInWeekFromEndScreen(
            val lessonImageUrl: String,
            val courseId: String,
            val lessonId: String
        ) : Course()

        class OpenAllLessonInWeekFromEndCommentScreen(
            val lessonImageUrl: String,
            val courseId: String,
            val lessonId: String
        ) : Course()

        /**
         * The only EndLesson leaf here whose courseId is non-null.
         */
        class EndLessonFromLessonScreen(
            val courseId: String,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        /**
         * rate is carried as a String here, whereas Main.CompleteSessionCommentScreen carries its
         * rate as an Int. All eight values are required.
         */
        class OpenCommentFeedbackScreenFromRateLessonScreen(
            val courseId: String,
            val lessonId: String,
            val rate: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
            val lessonImageUrl: String,
            val isPractice: Boolean
        ) : Course()

        class EndLessonFromPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        class EndLessonFromRewriteScenarioPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        class EndLessonFromWorkingHoursScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        /**
         * MessageFeedback and LessonTextSetting take no arguments.
         */
        data object MessageFeedback : Course()
        data object LessonTextSetting : Course()

        /**
         * The Sexology, Main and Overview origins each have their own leaf. The origin is encoded
         * by type and not by a field.
         */
        class OpenCourseDetailsFromSexologyCourses(
            val courseId: String
        ) : Course()

        class OpenCourseOverviewFromSexologyCourses(
            val courseId: String
        ) : Course()

        /**
         * The only course-overview leaf that also carries a practiceId.
         */
        class OpenCourseOverviewFromInstructionScreen(
            val courseId: String,
            val practiceId: String,
        ) : Course()

        /**
         * Every Open...Practice leaf, whether opened from the overview or the instruction screen,
         * has the same three fields: nullable courseId, required practiceId and isNeedShowRate.
         * The practice kind and the origin are encoded only by the class.
         */
        class OpenBridgePracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenBeliefsPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseDelightPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenBridgePracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenBeliefsPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseDelightPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseDetailsFromMain(
            val courseId: String,
        ) : Course()

        class OpenCourseDetailsFromSexologyInProgress(
            val courseId: String,
        ) : Course()

        class OpenCourseOverviewFromMain(
            val courseId: String,
        ) : Course()

        /**
         * The only course-details leaf with an extra flag, isFromSexologyCourses. The other
         * details leaves get their origin from the type.
         */
        class OpenCourseDetailsFromOverview(
            val courseId: String,
            val isFromSexologyCourses: Boolean
        ) : Course()

        class OpenCourseOverviewFromCourseDetails(
            val courseId: String,
        ) : Course()

        /**
         * Both billing entries from the course area are argument-free singletons.
         */
        data object OpenBillingFromCourseDetails : Course()

        data object OpenBillingFromSexology : Course()


        data object OpenSexologyCourses : Course()

        /**
         * categoryId is an Int, while course and practice ids across this group are Strings.
         */
        class OpenSexologyPractices(
            val categoryId: Int
        ) : Course()

        /**
         * Carries both ids, while the sexology and any-category overview leaves below carry only
         * practiceId.
         */
        class OpenPracticeOverviewFromCourseDetailsScreen(
            val courseId: String,
            val practiceId: String
        ) :  Course()

        class OpenPracticeOverviewFromSexology(
            val practiceId: String
        ) : Course()

        class OpenPracticeOverviewFromSexologyInProgress(
            val practiceId: String
        ) : Course()

        /**
         * practiceId is the only argument for the overview and instruction leaves in this run.
         */
        class OpenPracticeOverviewFromAnyCategory(
            val practiceId: String
        ) : Course()

        class OpenPracticeInstructionFromSexology(
            val practiceId: String
        ) : Course()

        class OpenPracticeInstructionFromAnyCategory(
            val practiceId: String
        ) : Course()

        /**
         * The only Course leaf carrying a SexologyNoWifiAction.
         */
        class OpenNoWifiFromCourseMainTab(
            val action: SexologyNoWifiAction
        ) : Course()

        class OpenCoursePracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCoursePracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenEightMirrorsPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenEightMirrorsPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenForbiddenFruitPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenForbiddenFruitPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseRewriteScenarioPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseRewriteScenarioPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDollPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDollPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenWorkingHoursPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenWorkingHoursPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDirtyTalkPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDirtyTalkPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        /**
         * The sexology and any-category format leaves need only practiceId. SelectFormatScreen
         * requires a non-null courseId, a lessonId and two flags.
         */
        class SelectFormatScreenFromSexology(
            val practiceId: String
        ) : Course()

        /**
         * All four values are required. courseId is non-null here, unlike
         * LessonFromSelectFormatScreen, which accepts null.
         */
        class SelectFormatScreen(
            val courseId: String,
            val lessonId: String,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        class SelectFormatScreenFromAnyCategory(
            val practiceId: String
        ) : Course()

        data object ShareFeedback : Course()

        /**
         * Singletons that end the Course group and carry no arguments.
         */
        data object OpenSexologyInfoStoryScreen: Course()

        data object SexologyBilling: Course()

        data object SexologyInProgress: Course()
    }

    /**
     * Top-level singletons sit outside every group. A when over Destination must therefore name
     * each one, and none matches an is check on any group.
     */
    data object Settings : Destination()

    data object RewardRate : Destination()

    data object Transformations : Destination()

    data object CustomizeNotifications : Destination()

    data object TimeToWorkout : Destination()

    /**
     * Only transformationId is required; the three strings default. As a data class, all four
     * fields take part in equality and toString.
     */
    data class OpenTransformationDetails(
        val transformationId: String,
        val imgBefore: String = "",
        val imgAfter: String = "",
        val title: String = ""
    ) : Destination()

    data object DevelopScreen : Destination()

    /**
     * Three argument-free FAQ checklist parts, distinguished only by type.
     */
    sealed class Faq : Destination() {
        data object ChecklistFirstPartScreen : Faq()
        data object ChecklistSecondPartScreen : Faq()
        data object ChecklistThirdPartScreen : Faq()
    }

    /**
     * clearStack is declared open with a default of false in Main's constructor. Leaves that call
     * Main() without overriding it, such as ExcellentJobScreen, always report false.
     * BeforeYouStart, BalanceDetails and VibroTrainingsScreen override it with their own
     * constructor property. So clearStack can be read from any Main leaf without knowing which one
     * it is.
     */
    sealed class Main(open val clearStack: Boolean = false) : Destination() {
        class BeforeYouStart(override val clearStack: Boolean = false) : Main()

        data object ExcellentJobScreen : Main()

        /**
         * currentLevel is an Int. Profile.ChangeDifficultyScreen has the same shape but is a
         * separate type, so matching one does not match the other.
         */
        class ChangeDifficultyScreen(val currentLevel: Int) : Main()

        data object CloseRegisterDialog : Main()

        data object ChecklistFromMainKegelTraining : Main()

        data object BackToBeforeYouStart : Main()

        /**
         * Both values are Int ids that must be passed. The sibling ExerciseWithStepScreen has the
         * same two fields.
         */
        class ExerciseScreen(val exerciseNameId: Int, val screenId: Int) : Main()

        /**
         * exercises is an IntArray. Since this is a plain class, equality is by identity; even a
         * data class would compare an IntArray property by reference, not by contents.
         */
        class DiscoverExercises(val exercises: IntArray) : Main()

        class DiscoverNewScreen(val exercises: IntArray) : Main()

        data object AllExercisesScreen : Main()

        /**
         * sessionNumber and rate are both required Ints.
         */
        class CompleteSessionCommentScreen(
            val sessionNumber: Int,
            val rate: Int,
        ) : Main()

        class ExerciseTutorialScreen(val exerciseNameId: Int) : Main()

        data object ClosesToOpenExerciseScreenFromCompleteSecondSession : Main()

        class ExerciseTutorialScreenFromStepDialog(val exerciseNameId: Int) : Main()

        /**
         * Main, Fitness and Stretching each declare a CommentDifficultyScreen. They are unrelated
         * types, so references must be qualified by group.
         */
        class CommentDifficultyScreen(
            val isIncreased: Boolean,
            val previousLevel: Int,
            val feedback: String,
        ) : Main()


        /**
         * Overrides clearStack so callers can set it; it defaults to false.
         */
        class BalanceDetails(override val clearStack: Boolean = false) : Main()

        /**
         * StartWorkout and WorkoutScreen each take only the session number.
         */
        class StartWorkout(val sessionNumber: Int) : Main()
        class WorkoutScreen(val sessionNumber: Int) : Main()
        class StepInfoDialog(val exerciseNameId: Int) : Main()
        class MainToSigninDialog(val action: SuccessSignAction) : Main()
        data object ThirdCompletedWorkoutScreen : Main()
        data object Reminders : Main()
        data object RemindersAfterSession : Main()
        /**
         * exerciseName is a String, while the other exercise leaves here pass Int ids.
         */
        class ExitDialog(val exerciseName: String) : Main()
        /**
         * Both values are required and have no defaults.
         */
        class FirstCompletedWorkoutScreen(val currentSessionNumber: Int, val isNeedRate: Boolean) :
            Main()

        class MessageDifficultyScreen(val isIncreased: Boolean) : Main()
        class SecondCompletedWorkoutScreen(val isUserHaveExerciseToOpen: Boolean) : Main()
        data object RateDifficultyScreen : Main()
        /**
         * The single flag defaults to false, so SignupScreen() is valid.
         */
        class SignupScreen(val popBackToCompleteFirstSessionFragment: Boolean = false) : Main()
        class MainToChooseRegisterTypeScreen(val action: SuccessSignAction) : Main()
        /**
         * Needs both the sign action and the AuthType. The sign-in leaf below has the same pair.
         */
        class SignupScreenFromChooseRegisterType(val action: SuccessSignAction, val authType: AuthType) : Main()
        data object FAQScreen : Main()
        data object FaqFromWorkout : Main()
        class SigninScreenFromChooseSigninTypeDialog(val action: SuccessSignAction, val authType: AuthType) : Main()
        /**
         * withStep is the last parameter and defaults to false. A positional call with two Ints
         * therefore gets false.
         */
        class KegelToExerciseTutorialScreen(val exerciseNameId: Int, val screenId: Int, val withStep: Boolean = false) :
            Main()

        class ExerciseWithStepScreen(val exerciseNameId: Int, val screenId: Int) : Main()
        /**
         * Both parameters default, so VibroTrainingsScreen() gives clearStack false and session 0.
         * Passing only the session number requires naming it, as in
         * VibroTrainingsScreen(currentSessionNumber = 3).
         */
        class VibroTrainingsScreen(override val clearStack: Boolean = false, val currentSessionNumber: Int = 0) :
            Main()

        data object KegelTrainingFailScreen : Main()
        /**
         * exercise is a String here rather than an Int id.
         */
        class NewExerciseUnlockedScreenFromCompleteSecondSession(val exercise: String) : Main()
        /**
         * The five RateDifficulty leaves below differ only by origin. None carries data.
         */
        data object RateDifficultyScreenFromNewExerciseScreen : Main()
        data object RateDifficultyScreenFromCompleteSessionComment: Main()
        data object RateDifficultyScreenFromCompleteSecondSession : Main()
        data object RateDifficultyScreenFromCompleteThirdSession : Main()
        data object RateDifficultyScreenFromOneStepCloserScreen : Main()
        class ShowNewsDiscover(val exercises: IntArray) : Main()
        /**
         * Carries a single id plus an isForward direction flag, rather than the IntArray that
         * ShowNewsDiscover carries.
         */
        class ShowDiscoverExercises(val exerciseNameId: Int, val isForward: Boolean): Main()

        data object AccountFragment : Main()
        data object Balance : Main()
    }

    /**
     * Fitness flow targets. Its Billing is distinct from the Billing leaves of Meditations,
     * Stretching, ProgressTracker and Paywall.
     */
    sealed class Fitness : Destination() {
        data object MainFitnessScreen : Fitness()

        data object LandingFromKegelTraining : Fitness()

        data object LandingFromMainScreen : Fitness()

        data object NoWiFiScreen : Fitness()

        data object CloseFitnessFlow : Fitness()

        data object BackToFitnessMainScreen : Fitness()

        data object SelectProgramScreen : Fitness()

        data object RateFitnessScreen : Fitness()

        data object RateDifficultyFromRateFitness : Fitness()

        /**
         * action uses FitnessRateDifficultyAction. The Stretching counterparts use
         * RateDifficultyAction, a different type.
         */
        data class CommentDifficultyScreen(
            val action: FitnessRateDifficultyAction,
        ) : Fitness()

        data class MessageDifficultyScreen (
            val action: FitnessRateDifficultyAction,
        ) : Fitness()

        /**
         * A data class, so two feedback screens with the same rating are equal.
         */
        data class FitnessFeedbackScreen(val rating: Int) : Fitness()

        data object RateDifficultyFromFeedback : Fitness()

        data object MainScreenFromLanding : Fitness()

        data object Billing : Fitness()
    }

    sealed class Language : Destination() {
        /**
         * languageCode is required and has no default. As a plain class, it compares by identity.
         */
        class OpenChangeLanguageDialog(val languageCode: String) : Language()
    }

    sealed class Onboarding : Destination() {
        data object StartOnboardingVideo : Onboarding()

        data class OnboardingVideo(
            val screenType: OnboardingVideoType
        ) : Onboarding()

        /**
         * A plain class, so two SignIn values with the same email are not equal.
         */
        class SignIn(
            val email: String
        ) : Onboarding()

        /**
         * isBackActive defaults to true, the only Boolean default in this hierarchy that is not
         * false.
         */
        data class ProofScreen(val proof: Proof, val isBackActive: Boolean = true) : Onboarding()

        /**
         * isBackEnabled must always be passed.
         */
        data class SelectGoalScreen(val isBackEnabled: Boolean) : Onboarding()
    }

    sealed class Insights : Destination() {
        /**
         * Both ids are Ints, and both take part in equality.
         */
        data class InsightStoryScreen(val categoryId: Int, val storyId: Int) : Insights()

        data class InsightCategoryScreen(val categoryId: Int) : Insights()
    }

    /**
     * Declared at top level, not inside Paywall, so an is Paywall check does not match it.
     */
    data class BillingFromInsight(val isNeedActionAfterSuccess: Boolean) : Destination()

    sealed class Paywall : Destination() {
        data object BillingFromSettings : Paywall()

        data object BillingFromProfile : Paywall()

        data object BillingFromAllExercises : Paywall()

        data object BillingMainPremiumAdapter : Paywall()

        /**
         * Both flags default to false. Because this is a data class, Billing() equals any other
         * Billing() built with the defaults.
         */
        data class Billing(
            val isNeedActionAfterSuccess: Boolean = false,
            val isSlowTransition: Boolean = false,
        ) : Paywall()

        data class BillingFromSignInNoSubscriptionScreen(
            val isHandlingClose: Boolean,
        ) : Paywall()

        data class BillingFromMainKegelTraining(
            val isNeedActionAfterSuccess: Boolean = false,
        ) : Paywall()

        /**
         * The three NonClose leaves require isHandlingClose. They differ only by type.
         */
        data class NonCloseBilling(val isHandlingClose: Boolean) : Paywall()
        data class NonCloseDarkBilling(val isHandlingClose: Boolean) : Paywall()
        data class NonCloseHybridDarkBilling(val isHandlingClose: Boolean) : Paywall()

        data class NonCloseHybridDarkBillingFromSignInNoSubscriptionScreen(val isHandlingClose: Boolean) : Paywall()
        data class NonCloseDarkBillingFromSignInNoSubscriptionScreen(val isHandlingClose: Boolean) : Paywall()

        /**
         * The three OnboardToNoInternetConnection leaves each carry the SuccessSignAction to use
         * and compare by value.
         */
        data class OnboardBillingToNoInternetConnection(val action: SuccessSignAction): Paywall()
        data class OnboardDarkBillingToNoInternetConnection(val action: SuccessSignAction): Paywall()
        data class OnboardHybridDarkBillingToNoInternetConnection(val action: SuccessSignAction): Paywall()

        /**
         * A plain class holding the url as given.
         */
        class WebSubscription(val url: String): Paywall()
    }

    /**
     * Its Billing shares a simple name with the Billing leaves of Fitness, Stretching,
     * ProgressTracker and Paywall. Each is a separate type.
     */
    sealed class Meditations : Destination() {
        /**
         * Медитации
         * */

        data object Billing : Meditations()

        data object BackToMainMeditationScreen : Meditations()

        /**
         * meditationId is an Int.
         */
        data class RateMeditationScreen(
            val meditationId: Int
        ) : Meditations()

        /**
         * Both the rating and the meditation name take part in equality.
         */
        data class MeditationFeedbackScreen(
            val rating: Int,
            val meditationName: String
        ) : Meditations()

        data object NoWiFiScreen : Meditations()

        /**
         * Category, MeditationFromCategory and MeditationFromMain each carry one Int id. The two
         * meditation leaves differ only by origin.
         */
        data class Category(
            val categoryId: Int
        ) : Meditations()

        data class MeditationFromCategory(
            val meditationId: Int
        ) : Meditations()

        data class MeditationFromMain(
            val meditationId: Int
        ) : Meditations()

        data object HowItWorksFromFaqScreen : Meditations()

        data object HowItWorksScreen : Meditations()

        data object FaqScreen : Meditations()
    }

    /**
     * Every leaf except ClosePfStory carries a PFStoryDestination. PfStory.BeforeYouStart is
     * unrelated to Main.BeforeYouStart.
     */
    sealed class PfStory : Destination() {
        data class PFStoryDialog(val storyDestination: PFStoryDestination) : PfStory()
        data class HowToFindMusclesFromBeforeYouStart(val storyDestination: PFStoryDestination) : PfStory()
        data class HowToFindMuscles(val storyDestination: PFStoryDestination) : PfStory()
        data class ForwardFromPFStoryDialog(val storyDestination: PFStoryDestination) : PfStory()
        data class BeforeYouStart(val storyDestination: PFStoryDestination) : PfStory()
        data object ClosePfStory : PfStory()
    }

    sealed class Profile : Destination() {
        class ProfileToSigninDialog(val action: SuccessSignAction) : Profile()
        class ProfileToChooseRegisterTypeScreen(val action: SuccessSignAction) : Profile()
        class SignupScreenFromChooseRegisterType(
            val action: SuccessSignAction,
            val authType: AuthType,
        ) : Profile()

        /**
         * This clearStack is Profile's own property, not Main's. Code reading Main.clearStack
         * never sees it.
         */
        class ProfileScreen(val clearStack: Boolean = false) : Profile()
        class ChangeDifficultyScreen(val currentLevel: Int) : Profile()
        data object SettingsScreen : Profile()
        /**
         * A plain object, not a data object, so toString gives the default class name and hash
         * rather than the simple name.
         */
        object LanguageListScreen : Profile()
        data object Reminders : Profile()
        data object BackToProfileScreen : Profile()
        data object LogoutDialog : Profile()
        data object WhatIsRepeatedRemindersDialog : Profile()
    }

    /**
     * All argument-free singletons. The measurement and ready steps appear twice, once per origin,
     * as separate objects.
     */
    sealed class ProgressTracker : Destination() {
        data object MainProgressTrackerScreen : ProgressTracker()
        data object BackToMainProgressTracker : ProgressTracker()
        data object AreYouReadyFromMainProgressTrackerScreen : ProgressTracker()
        data object StartMeasurementFromMainProgressTrackerScreen : ProgressTracker()
        data object StartMeasurementFromReadyScreen : ProgressTracker()
        data object ProgressTrackerMeasurementResultScreen : ProgressTracker()
        data object ProgressTrackerOverwriteResultScreen : ProgressTracker()
        data object BeforeYouStartFromKegelTraining : ProgressTracker()
        data object AreYouReadyFromKegelTraining : ProgressTracker()
        data object StartMeasurementFromKegelTraining : ProgressTracker()
        data object Billing : ProgressTracker()
    }

    sealed class Reminders : Destination() {
        /**
         * days may be null.
         */
        class OpenReminderScheduleScreen(val days: Days?) : Reminders()
        data object RemindersWereDisabledDialog : Reminders()
        data object OpenNotificationOffDialog : Reminders()
        data object ExactAlarmPermissionDialog : Reminders()
    }

    /**
     * Stretching flow targets. The data classes here compare by value on their single field.
     */
    sealed class Stretching : Destination() {
        data class WhatIsStretchingScreen(
            val navigationSource: StretchingHowItWorksNavigationSource
        ) : Stretching()

        /**
         * Tutorial and this leaf both take a StretchingTutorialFromScreenArgument but differ by
         * type.
         */
        data class HowStretchingWorksFromFaqScreen(
            val argument: StretchingTutorialFromScreenArgument
        ) : Stretching()

        data class WhatIsStretchingFromFaqScreen(
            val navigationSource: StretchingHowItWorksNavigationSource
        ) : Stretching()

        data class Tutorial(
            val argument: StretchingTutorialFromScreenArgument
        ) : Stretching()

        data object Billing : Stretching()

        data class StretchingFeedbackScreen(
            val rating: Int
        ) : Stretching()

        data object BackToStretchingMainScreen : Stretching()

        /**
         * Both difficulty leaves carry a RateDifficultyAction.
         */
        data class MessageDifficultyScreen(
            val action: RateDifficultyAction,
        ) : Stretching()

        data class CommentDifficultyScreen(
            val action: RateDifficultyAction
        ) : Stretching()

        data object MainStretchingScreen : Stretching()

        data object SelectProgramScreen : Stretching()
        data object FaqStretchingScreen : Stretching()

        /**
         * Each rate-difficulty entry has its own argument-free singleton per origin.
         */
        data object RateStretchingScreen : Stretching()
        data object RateDifficultyFromRateStretching : Stretching()
        data object RateDifficultyFromFeedback : Stretching()

        data object NoWiFiScreen : Stretching()
    }
}
