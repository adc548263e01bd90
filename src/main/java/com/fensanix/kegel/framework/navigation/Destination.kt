package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.storychecklist.PFMusclesExplanationState
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

/**
 * Navigation destinations, grouped by feature (agreements, authentication, checklists).
 */
sealed class Destination {

    sealed class Auth : Destination() {

        data object SignUpCongratsScreen: Auth()

        /**
         * Equality covers all three fields, so failures differing only in failureReason text are
         * distinct.
         */
        data class SignInFailedScreen(val source: AuthFailedSource, val failureName: String, val failureReason: String): Auth()

        data class SignInNoSubscriptionScreen(val source: SuccessSignAction): Auth()

        data object SignInCongratsScreen: Auth()

        /**
         * Plain class, not data class: two instances with the same email and destination compare
         * unequal and get no generated copy or toString.
         */
        class CheckEmailScreen(val email: String, val signInDestination: SignInDestination): Auth()

        data object CheckEmailDialog: Auth()

        data object SignInSuccessOpenProof: Auth()

        data object RateDifficultyFromSignUpScreen: Auth()
    }


    sealed class Checklist : Destination() {

        /**
         * Plain class, so equality is by identity even when both arguments match.
         */
        class CheckListManageDialog(
            val explanationState: PFMusclesExplanationState,
            val storyDestination: PFStoryDestination
        ): Checklist()

        /**
         * Defaults match CheckListPFStoryTrembling and CheckListPFStoryExerciseClarify except
         * storyDestination, which is CHECKLIST_STORY here and CHECKLIST_EXERCISE in the other two.
         */
        class CheckListPFStoryShortHolding(
            val checklistType: ChecklistType = ChecklistType.PF_MUSCLES,
            val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
            val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_STORY
        ): Checklist()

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
         * Data class, unlike CheckListManageDialog: two instances with the same storyDestination
         * are equal.
         */
        data class CheckListReadyDialog(
            val storyDestination: PFStoryDestination
        ): Checklist()

        data object CheckListExerciseClarify: Checklist()

        data object CheckListExerciseTrembling: Checklist()

        data object BackToStoryExerciseChecklistScreen: Checklist()

        data object BackToStoryChecklistScreen: Checklist()

        data object BackToTrainingChecklistScreen: Checklist()

    }

    /**
     * All six carry the same agreementType Int; only the subclass tells them apart, so an
     * exhaustive when must name each one.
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
}
