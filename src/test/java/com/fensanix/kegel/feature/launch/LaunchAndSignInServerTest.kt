package com.fensanix.kegel.feature.launch

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.sync.LocalServer
import com.fensanix.kegel.core.sync.ServerTestSupport.idleUntil
import com.fensanix.kegel.core.sync.ServerTestSupport.loggedInAccount
import com.fensanix.kegel.core.sync.ServerTestSupport.pastOnboarding
import com.fensanix.kegel.feature.addons.framework.storage.AddonsStorage
import com.fensanix.kegel.feature.signin.common.domain.usecase.CheckEmailConfirmationUseCase
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignUpUseCase
import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The launch sync gate and sign-in by e-mail, from the program's start against the stand-in server. */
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
        idleUntil {
            koin<Storage>().webSubscriptionUpdateTime != 0L &&
                activity.navController.currentDestination?.id != R.id.launchSyncInfoFragment
        }

        val web = runBlocking { koin<AddonsStorage>().getWebSubscription() }!!
        assertEquals("launch@test.example", web.userEmail)
        assertFalse(web.isActive)
        assertNotEquals(R.id.launchSyncInfoFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun signInByEmailFindsTheAccountAndShowsItHasNoSubscription() {
        val email = "signin@test.example"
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
        URL("${server.url}api/users/confirm?email=$email").readText()
        assertEquals(UserEmailStatus.CONFIRMED, runBlocking { check(email).value.status })
    }

    private fun enterEmail(activity: FragmentActivity, email: String) {
        activity.findViewById<EditText>(R.id.enterEmailET).setText(email)
        activity.findViewById<View>(R.id.enterEmailContinueBtn).findViewById<View>(R.id.backgroundButton).performClick()
        idleUntil { activity.navController.currentDestination?.id != R.id.enterEmailFragment }
    }
}
