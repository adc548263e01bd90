/*
 * Robolectric tests of the launch sync gate, e-mail sign-in and sign-up, and an account's data
 * after signing in on a fresh install, all against one LocalServer for the class. Accounts are
 * seeded through ServerTestSupport helpers, a sign-up use case or raw JSON POSTs made by post. The
 * UI is then driven with view clicks. enterEmail is the shared step that submits an address and
 * waits until its screen is left.
 */
package com.fensanix.kegel.feature.launch

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.api.util.isoOffsetDateTimeSecondsFormatter
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.sync.LocalServer
import com.fensanix.kegel.core.sync.ServerTestSupport.idleUntil
import com.fensanix.kegel.core.sync.ServerTestSupport.loggedInAccount
import com.fensanix.kegel.core.sync.ServerTestSupport.pastOnboarding
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.feature.addons.framework.storage.AddonsStorage
import com.fensanix.kegel.feature.signin.common.domain.usecase.CheckEmailConfirmationUseCase
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignUpUseCase
import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.profile.openProfile
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime

/** The launch sync gate, sign-in by e-mail and the account's progress after it, from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LaunchAndSignInServerTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServer()
    }

    @Test
    fun launchSyncFetchesSubscriptionInfoThenGoesOn() {
        // Logged in without a purchase: the gate asks the server before the app goes on.
        loggedInAccount("launch@test.example")
        val activity = StartedApp.launch()
        // The web-subscription update time turns non-zero only after the server's answer is
        // stored; the test also waits for the gate screen to be left, so both the fetch and the
        // navigation are done.
        idleUntil {
            koin<Storage>().webSubscriptionUpdateTime != 0L &&
                activity.navController.currentDestination?.id != R.id.launchSyncInfoFragment
        }

        val web = runBlocking { koin<AddonsStorage>().getWebSubscription() }!!
        assertEquals("launch@test.example", web.userEmail)
        // The account has no purchase, so the stored web subscription is for its e-mail but
        // inactive.
        assertFalse(web.isActive)
        assertNotEquals(R.id.launchSyncInfoFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun signInByEmailFindsTheAccountAndShowsItHasNoSubscription() {
        val email = "signin@test.example"
        // The account is created on the server before launch, so sign-in finds it and continues to
        // the no-subscription screen.
        runBlocking { koin<SignUpUseCase>().signUp(email) }
        val activity = StartedApp.launch()
        activity.findViewById<View>(R.id.signInButton).performClick()
        StartedApp.idle(3)
        enterEmail(activity, email)

        assertEquals(R.id.signInNoSubscriptionFragment, activity.navController.currentDestination?.id)
        assertEquals(email, koin<Storage>().userEmail)
    }

    @Test
    fun signUpByEmailLeavesTheAccountUnconfirmedUntilTheMailLink() {
        pastOnboarding()
        val activity = StartedApp.launch()
        // The register choice after a first session; its e-mail button opens the sign-in screen in sign-up mode.
        activity.navController.navigate(R.id.chooseRegisterType, bundleOf("action" to SuccessSignAction.MAIN_AFTER_SESSION, "isBack" to false))
        StartedApp.idle(2)
        activity.findViewById<View>(R.id.chooseTypeWithEmailBtn).performClick()
        StartedApp.idle(2)
        val email = "new@test.example"
        enterEmail(activity, email)

        // Unknown to the server's sign-in, so the account is created, unconfirmed.
        assertEquals(R.id.signUpCongratsFragment, activity.navController.currentDestination?.id)
        val check = koin<CheckEmailConfirmationUseCase>()
        assertEquals(UserEmailStatus.NOT_CONFIRMED, runBlocking { check(email).value.status })
        // A plain GET to the confirm endpoint confirms the address; the same check is run before
        // and after it.
        URL("${server.url}api/users/confirm?email=$email").readText()
        assertEquals(UserEmailStatus.CONFIRMED, runBlocking { check(email).value.status })
    }

    @Test
    fun signInOnAFreshInstallAdoptsTheAccountsIdAndBringsItsWorkoutDaysBackAndItsBillingCenter() {
        // Install 1 signed up, trained a day and bought on the web shop: its account and the day are on the server under its own id.
        val email = "install1@test.example"
        // The server gets an account under user id install-1, a web-shop subscription and one
        // progress entry dated now, all before the app launches.
        post("api/users/signup", """{"email":"$email","user_id":"install-1"}""")
        post("webshop/subscriptions", """{"email":"$email"}""")
        post("v1/user/progress/", """{"user_id":"install-1","details":{"createAt":"${OffsetDateTime.now().format(isoOffsetDateTimeSecondsFormatter)}","day":10,"month":1,"progress":2}}""")
        val activity = StartedApp.launch()
        activity.findViewById<View>(R.id.signInButton).performClick()
        StartedApp.idle(3)
        enterEmail(activity, email)
        // After sign-in, the app's user id becomes the account's id rather than the one this
        // install created.
        assertEquals("install-1", koin<UserIdProvider>().getUserId())

        // The app comes to the foreground (ProcessLifecycleOwner, which Robolectric doesn't start): the days sync down.
        koin<AppStateObserver>().onStart(activity)
        activity.navController.navigate(R.id.main)
        activity.openProfile()
        // Waits on the text's prefix and then asserts the whole line, so a timeout shows the
        // actual text.
        idleUntil { activity.findViewById<TextView>(R.id.profileDaysTV).text.startsWith("21 ") }
        assertEquals("21 days left", activity.findViewById<TextView>(R.id.profileDaysTV).text.toString())

        // Settings ask the server (users/token) for the account's web billing center and show its row.
        activity.findViewById<View>(R.id.profileToolBar).findViewById<View>(R.id.rightContainer).performClick()
        idleUntil { activity.findViewById<View>(R.id.settingBillingCenter)?.isShown == true }
        assertTrue(activity.findViewById<View>(R.id.settingBillingCenter).isShown)
    }

    /**
     * Reading responseCode sends the request; check throws IllegalStateException with the path and
     * code for anything but 200.
     */
    private fun post(path: String, json: String) = (URL("${server.url}$path").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        check(responseCode == 200) { "$path: $responseCode" }
    }

    private fun enterEmail(activity: FragmentActivity, email: String) {
        activity.findViewById<EditText>(R.id.enterEmailET).setText(email)
        // The click goes to the inner backgroundButton of the continue button.
        activity.findViewById<View>(R.id.enterEmailContinueBtn).findViewById<View>(R.id.backgroundButton).performClick()
        // Returns only once the e-mail screen is left, so callers can assert the next destination
        // at once.
        idleUntil { activity.navController.currentDestination?.id != R.id.enterEmailFragment }
    }
}
