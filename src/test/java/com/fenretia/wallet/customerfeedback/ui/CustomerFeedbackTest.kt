/*
 * Drives a Robolectric run from app start to the satisfaction survey against a local
 * WalletStubServer. setUp marks the demo customer as registered now. The test logs in, builds the
 * dashboard and follows the one screen it starts into CustomerFeedbackActivity. It then picks a
 * rating, types a comment, sends them and reads back what the server recorded for that customer.
 * tearDown stops the server after each test.
 */
package com.fenretia.wallet.customerfeedback.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessageFragment
import com.fenretia.wallet.deposit.ui.success.inappreview.InAppReviewSharedPreferences
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.logIn
import host.waitForScreens
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletstub.WalletStubServer

/**
 * From the app's start: on the day of registration the dashboard's own check opens the satisfaction survey
 * (CES); the user rates and comments, the stand-in gets both. A Play in-app review left pending is asked for on the way.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerFeedbackTest {

    /**
     * Created anew in setUp and stopped in tearDown, so recorded surveys never carry over from one
     * test to the next.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the wallet.stub.port system property, and Integer.getInteger falls
        // back to 0 when the property is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // This must be set before the app logs in, so the dashboard's check sees today as this
        // customer's registration date.
        server.customer("demo@wallet.test").registrationTime = Date()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun surveyAfterRegistrationSendsRatingAndComment() {
        // openDashboard() without its last wait, which would take the survey the dashboard opens
        prepareHost()
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // This is set before startApp so the launch goes straight to the password login, which the
        // check below requires to be the only started screen.
        LauncherSharedPreferences(preferences).isOnboardingShown = true
        // an earlier deposit left the Play in-app review pending: the dashboard asks Play for it (ReviewFlowHelper)
        preferences.edit().putBoolean(InAppReviewSharedPreferences.HAS_IN_APP_REVIEW_PENDING_PROMPT, true).commit()
        // check throws IllegalStateException unless startApp started exactly the login screen and
        // nothing else.
        check(startApp() == listOf(PasswordLoginActivity::class.java.name))
        // logIn turns the login intent into the intent the dashboard is built with, and setup()
        // takes the dashboard through create, start and resume.
        Robolectric.buildActivity(DashboardActivity::class.java, logIn(Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity::class.java))).setup()
        val opened = waitForScreens().single()
        // Reading the preferences after the dashboard starts proves the pending prompt was used
        // up: the flag is cleared and a shown time is recorded.
        InAppReviewSharedPreferences(preferences).run { assertTrue(!hasPendingPrompt && lastShownTime > 0) }
        // single() above already failed unless the dashboard started exactly one screen, and that
        // screen must be the survey.
        assertEquals(CustomerFeedbackActivity::class.java.name, opened.component!!.className)
        val survey = Robolectric.buildActivity(CustomerFeedbackActivity::class.java, opened).setup().get()
        waitForScreens(10)
        val ratings = survey.findViewById<RecyclerView>(R.id.ratingList)
        // Measuring and laying out the list by hand gives it a size, so the RecyclerView binds
        // view holders; without this, findViewHolderForAdapterPosition returns null.
        ratings.measure(0, 0); ratings.layout(0, 0, 1000, 1000)
        // Adapter position 3 is the fourth chip, which the server later reports as score 4.
        ratings.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.chip).performClick()
        waitForScreens(20)
        // Tapping a rating shows the message step, and single() requires it to be the only
        // fragment.
        val message = survey.supportFragmentManager.fragments.single()
        assertTrue(message is CustomerFeedbackMessageFragment)
        survey.findViewById<EditText>(R.id.feedbackInput).setText("Quick and easy")
        survey.findViewById<View>(R.id.sendButton).performClick()
        waitForScreens(20)
        // single() requires exactly one recorded survey for the customer, so a duplicate send
        // fails the test.
        val sent = server.surveys("demo@wallet.test").single()
        assertEquals("CES_REGISTRATION", sent["type"])
        assertEquals(4, sent["score"])
        assertEquals("Quick and easy", sent["additionalFeedback"])
    }
}
