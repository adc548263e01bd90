package com.fensanix.kegel.screens.profile

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.fensanix.kegel.framework.managers.locale.worker.DeleteDownloadedWorker
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caltalia.sdk.Caltalia
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.domain.usecase.reminders.SubscribeIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.framework.inappreview.controller.InAppReviewController
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user past onboarding and the checklist: the state the app's own use cases store at their ends. */
fun launchAfterOnboarding(): FragmentActivity {
    StartedApp.idle() // lets the start-up reads of these states finish before they are stored
    runBlocking {
        GlobalContext.get().get<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromOnboardingVideo()
        GlobalContext.get().get<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
    }
    return StartedApp.launch()
}

fun FragmentActivity.openProfile() {
    findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.profile
    StartedApp.idle()
}

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private fun FragmentActivity.click(id: Int) = findViewById<View>(id).performClick().also { StartedApp.idle() }
    private val FragmentActivity.destination get() = navController.currentDestination?.id

    /** Clickable Compose nodes under [root] with their merged text. */
    private fun composeClickables(root: View): List<Pair<String, SemanticsNode>> {
        val out = mutableListOf<Pair<String, SemanticsNode>>()
        fun collect(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.OnClick)) {
                out += node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty() to node
            }
            node.children.forEach(::collect)
        }
        fun walk(v: View) {
            if (v is RootForTest) collect(v.semanticsOwner.rootSemanticsNode)
            (v as? android.view.ViewGroup)?.children?.forEach(::walk)
        }
        walk(root)
        return out
    }

    @Test
    fun profileFromBottomNavigationOffersPremiumToAnUnpaidUser() {
        val activity = launchAfterOnboarding().also { it.openProfile() }
        assertEquals(R.id.profileFragment, activity.destination)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.profilePremiumView).visibility)

        activity.click(R.id.profilePremiumView)
        assertEquals(R.id.billingFragment, activity.destination)
    }

    @Test
    fun settingsShowTheUserIdAndStoreRepeatedReminders() {
        val activity = launchAfterOnboarding().also { it.openProfile() }
        activity.findViewById<View>(R.id.profileToolBar).findViewById<View>(R.id.rightContainer).performClick()
        StartedApp.idle()
        assertEquals(R.id.settingsFragment, activity.destination)
        assertEquals(Caltalia.userId(), activity.findViewById<TextView>(R.id.settingsUserIdTV).text.toString())

        val switch = activity.findViewById<CompoundButton>(R.id.settingsRemindersSwitch)
        val before = switch.isChecked
        switch.isChecked = !before
        StartedApp.idle()
        val stored = runBlocking { GlobalContext.get().get<SubscribeIsRepeatedRemindersEnabledUseCase>()().first() }
        assertEquals(!before, stored)
    }

    @Test
    fun languageChosenInTheListIsConfirmedAndApplied() {
        val activity = launchAfterOnboarding().also { it.openProfile() }
        activity.findViewById<View>(R.id.profileToolBar).findViewById<View>(R.id.rightContainer).performClick()
        StartedApp.idle()
        activity.click(R.id.settingsAppLanguages)
        assertEquals(R.id.selectLanguageFragment, activity.destination)
        composeClickables(activity.window.decorView).first { it.first.startsWith("Deutsch") }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
        StartedApp.idle()
        assertEquals(R.id.changeLanguageDialog, activity.destination)

        val dialog = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val deleteWork = { WorkManager.getInstance(activity).getWorkInfosByTag(DeleteDownloadedWorker::class.java.name).get().size }
        val deleteWorkBefore = deleteWork()
        dialog.requireDialog().findViewById<View>(R.id.dialogSecondaryButton).performClick()
        StartedApp.idle()
        try {
            assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            assertEquals(deleteWorkBefore + 1, deleteWork()) // media of the old language goes
        } finally {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList()) // static: keep it from later tests
        }
    }

    @Test
    fun contactSupportSendsTheMailWithTheUserId() {
        val activity = launchAfterOnboarding()
        activity.navController.navigate(R.id.contactSupportFragment, bundleOf("storyDestination" to PFStoryDestination.entries.first()))
        StartedApp.idle()
        activity.click(R.id.contactSupportBtn)

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(GlobalContext.get().get<UserIdProvider>().getUserId()))
        assertEquals(R.id.specialistSupportFragment, activity.destination)
    }

    @Test
    fun faqListsItsQuestions() {
        val activity = launchAfterOnboarding()
        activity.navController.navigate(R.id.mainFaqFragment)
        StartedApp.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.adapter!!.itemCount > 0 && list.childCount > 0) // rows laid out
    }

    @Test
    fun surveyWithoutADownloadedArchiveClosesAtOnce() {
        val activity = launchAfterOnboarding()
        val start = activity.destination
        activity.navController.navigate(R.id.survey_graph)
        StartedApp.idle()

        assertEquals(start, activity.destination)
    }

    @Test
    fun inAppReviewWithoutPlayServicesAnswersErrSoTheFlowGoesOn() {
        val activity = launchAfterOnboarding()
        val result = runBlocking { GlobalContext.get().get<InAppReviewController>().showReviewRate(activity) }
        assertTrue(result.isErr)
    }

    @Test
    fun offlineMeditationsOpenTheNoWifiScreenWhichHoldsBack() {
        val activity = launchAfterOnboarding()
        activity.navController.navigate(R.id.action_planFragment_to_meditations_graph)
        StartedApp.idle()
        assertEquals(R.id.meditationsNoWiFiFragment, activity.destination) // no meditations data offline
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressView).visibility) // loading first

        activity.onBackPressedDispatcher.onBackPressed()
        StartedApp.idle()
        assertEquals(R.id.meditationsNoWiFiFragment, activity.destination)
    }
}
