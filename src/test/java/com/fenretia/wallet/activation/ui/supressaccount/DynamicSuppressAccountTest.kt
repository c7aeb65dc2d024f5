/*
 * Each test gets a fresh stub server from setUp, turns the demo customer into a suppressed one,
 * and then drives the real screens one at a time. Each screen is built by hand with Robolectric
 * from the intent that waitForScreens reports as just started. The suppression token that
 * suppress() returns travels as the oid of the verification link. That link reaches the suppress
 * screen only through the manifest's resolution. The server's customer state, such as
 * suppressionToken and refused routes, is read and changed directly to set up and check each step.
 */
package com.fenretia.wallet.activation.ui.supressaccount

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationResultActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.supressaccount.faq.FaqArticlesActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.logIn
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletstub.WalletStubServer

/**
 * From the app's start: the suppressed demo customer's login is refused; the e-mail link opens the suppress
 * screen, whose FAQ button lists the FAQ category's articles, "Reactivate account" reactivates it on the server, and its
 * login button leads through login to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicSuppressAccountTest {

    /**
     * Set up before each test and stopped after it, so customer changes such as suppress() or
     * refuse() never carry over into the next test.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Integer.getInteger falls back to 0 when the wallet.stub.port system property is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun reactivatedAccountLogsInToDashboard() {
        val demo = server.customer("demo@wallet.test")
        // The returned token becomes the link's oid below, and reactivation is checked by this
        // customer's suppressionToken going back to null.
        val token = demo.suppress()
        // prepareHost and the onboarding flag must be set before startApp, or the launcher would
        // not land on password login as asserted next.
        prepareHost()
        val app = RuntimeEnvironment.getApplication()
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app)).isOnboardingShown = true
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java, Intent(app, PasswordLoginActivity::class.java)).setup().get()
        login.findViewById<InputView>(R.id.firstInput).setText("demo@wallet.test")
        login.findViewById<InputView>(R.id.ivPassword).setText("Passw0rd!")
        login.findViewById<View>(R.id.primaryButton).performClick()
        // An empty list means no screen was started: the suppressed account's login does not get
        // through, and a dialog is shown in place of the next screen.
        assertTrue(waitForScreens(20).isEmpty())
        assertNotNull(login.supportFragmentManager.findFragmentByTag("help_dialog")) // the account notice

        // the e-mail's link opens the result screen that the manifest names for it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wallet.example/wallet/account/email-verification?status=error&email=demo@wallet.test&oid=$token"))
        // Resolves the https link through the manifest's intent filters, so this fails if the
        // activity stops declaring the link; the !! fails the test when nothing matches.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(EmailVerificationResultActivity::class.java.name, target)
        // setClassName turns the link into an explicit intent that Robolectric can build; the
        // activity itself is not kept, only the one screen it starts.
        Robolectric.buildActivity(EmailVerificationResultActivity::class.java, link.setClassName(app, target)).setup()
        val opened = waitForScreens().single()
        assertEquals(DynamicSuppressAccountActivity::class.java.name, opened.component!!.className)
        val suppress = Robolectric.buildActivity(DynamicSuppressAccountActivity::class.java, opened).setup().get()
        // Waits for the screen's load from the server before its buttons are read; their labels
        // come from that response.
        waitForScreens(30)
        // The Reactivate label sits as the first child of the view with id cancelButton, and the
        // FAQ label under confirmButton, so the two ids are used as the code has them.
        val primary = suppress.findViewById<ViewGroup>(R.id.cancelButton).getChildAt(0) as TextView
        assertEquals("Reactivate account", primary.text.toString())
        (suppress.findViewById<ViewGroup>(R.id.confirmButton).getChildAt(0) as TextView).performClick() // the FAQ
        val faq = waitForScreens().single()
        assertEquals(FaqArticlesActivity::class.java.name, faq.component!!.className)
        val articles = Robolectric.buildActivity(FaqArticlesActivity::class.java, faq).setup().get()
        // Two is the count of articles the server's FAQ category returns, read from the adapter
        // rather than the laid-out rows.
        assertEquals(2, (articles.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView).adapter!!.itemCount)
        // The same label view is kept and clicked, so the test depends on the screen reusing it
        // across states.
        primary.performClick()
        waitForScreens(30)
        assertNull(demo.suppressionToken)
        // the success state's texts show no raw format code
        assertTrue(ArrayList<View>().apply { suppress.window.decorView.findViewsWithText(this, "%1\$s", View.FIND_VIEWS_WITH_TEXT) }.isEmpty())
        // After reactivation the same view now carries the login action, which opens password
        // login with no dashboard yet.
        primary.performClick() // now the success state's login button
        val loginAgain = waitForScreens().single()
        assertEquals(PasswordLoginActivity::class.java.name, loginAgain.component!!.className)
        // logIn finishes the login from that intent and returns the screen it ends on.
        assertEquals(DashboardActivity::class.java.name, logIn(loginAgain).component!!.className)
    }

    @Test
    fun suppressScreenThatCannotLoadShowsTheGenericError() {
        val token = server.customer("demo@wallet.test").suppress()
        // the screen's error-info request fails on the server (not a missing token)
        server.refuse("GET", "onboarding/v1/registrations/", 500, "SERVER_ERROR")
        prepareHost()
        val app = RuntimeEnvironment.getApplication()
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app)).isOnboardingShown = true
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wallet.example/wallet/account/email-verification?status=error&email=demo@wallet.test&oid=$token"))
        // The link is resolved and opened exactly as in the reactivation test; only the server's
        // answer differs.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        Robolectric.buildActivity(EmailVerificationResultActivity::class.java, link.setClassName(app, target)).setup()
        val opened = waitForScreens().single()
        assertEquals(DynamicSuppressAccountActivity::class.java.name, opened.component!!.className)
        val suppress = Robolectric.buildActivity(DynamicSuppressAccountActivity::class.java, opened).setup().get()
        // Gives the failed load time to reach the screen, which then shows its error dialog.
        waitForScreens(30)
        // the generic error dialog, not the registration-limit error state
        assertNotNull(suppress.supportFragmentManager.findFragmentByTag("ok_dialog"))
        assertTrue(ArrayList<View>().apply {
            suppress.window.decorView.findViewsWithText(this, suppress.getString(R.string.registration_error_title), View.FIND_VIEWS_WITH_TEXT)
        }.isEmpty())
    }
}
