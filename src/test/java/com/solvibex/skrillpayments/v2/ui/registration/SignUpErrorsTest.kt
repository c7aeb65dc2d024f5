/*
 * Three tests drive the app from its launch under Robolectric against a stub wallet server,
 * started before each test on the port from the "wallet.stub.port" system property (0 when it is
 * unset) and stopped after. The first two tests share signUp, which reaches the sign-up form
 * through the expired-verification link, sends it and keeps the activity in the signUp field for
 * their later checks. The third goes from the onboarding through the consents screen into the
 * server-driven registration. The server's logged requests are counted to prove how many sign-ups
 * or registration steps were posted, and the view helpers walk the view tree recursively.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.databinding6.FormBinding
import app.ui.binding4.ButtonBarBinding
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationResultActivity
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.components.templates.MessageView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import walletstub.WalletStubServer

/**
 * Error paths of the sign-up from the app's start (the onboarding's e-mail link "send again" opens the sign-up form, as in
 * SignUpTest): the server refuses a sign-up whose e-mail is already registered, or whose password is the e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Set only by signUp, so a test must call signUp before reading it; otherwise the lateinit
     * access throws.
     */
    private lateinit var signUp: SignUpActivity

    /** Opens the sign-up form, fills it with [email] and [password] and sends it; returns the screens that opened. */
    private fun signUp(email: String, password: String): List<Intent> {
        val app = RuntimeEnvironment.getApplication()
        // startApp must report the onboarding as the only screen opened, so each test begins from
        // a fresh install.
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
        val link = Uri.parse("https://www.wallet.example/wallet/account/email-verification?status=expired")
        // The link is handed to the result activity by its class, without resolving it through the
        // manifest.
        val result = Robolectric.buildActivity(EmailVerificationResultActivity::class.java,
            Intent(Intent.ACTION_VIEW, link, app, EmailVerificationResultActivity::class.java)).setup().get()
        waitForScreens(10)
        ButtonBarBinding.bind(result.findViewById<MessageView>(R.id.messageView).buttonGroup).primaryButton.performClick()
        // waitForScreens() with no count returns the screens opened so far; single() fails unless
        // the primary button opened exactly one.
        signUp = Robolectric.buildActivity(SignUpActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // The form's layout is the content view's first child, bound so its fields can be reached
        // by name.
        val form = FormBinding.bind(signUp.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.inputSecond.setText("Robin")
        form.inputThird.setText("Newman")
        form.inputFirst.setText(email)
        form.inputFourth.setText(password)
        waitForScreens(20)
        // Checked before the click, so any refusal that follows comes from the server and not from
        // the form's own checks.
        assertTrue(form.primaryButton.isEnabled)
        form.primaryButton.performClick()
        // An empty list here means the form stayed open after sending.
        return waitForScreens(30)
    }

    /**
     * Matched by prefix, so any path or query after this one also counts as a sign-up post.
     */
    private fun registrations() = server.requests().count { it.startsWith("POST /v3/light-customers") }

    /**
     * Depth first, including hidden views, so a dialog's title, message and button labels all land
     * in one list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun registeredEmailOpensItsLogin() {
        val before = server.customer("demo@wallet.test").password
        val login = signUp("demo@wallet.test", "Str0ngPass").single()
        // The sign-up of an e-mail already registered still reaches the server once.
        assertEquals(1, registrations())
        assertEquals(before, server.customer("demo@wallet.test").password) // the account is not touched
        // the sign-up closes and the password login opens with that e-mail filled in
        assertTrue(signUp.isFinishing)
        assertEquals(PasswordLoginActivity::class.java.name, login.component!!.className)
        val screen = Robolectric.buildActivity(PasswordLoginActivity::class.java, login).setup().get()
        waitForScreens(10)
        assertEquals("demo@wallet.test", screen.findViewById<InputView>(R.id.firstInput).getText())
    }

    @Test
    fun passwordSameAsEmailIsRefused() {
        assertEquals(emptyList<Intent>(), signUp("robin1@wallet.test", "robin1@wallet.test"))
        assertEquals(1, registrations())
        // The server keeps no customer for this e-mail, so the refusal happened before any account
        // was made.
        assertNull(server.customer("robin1@wallet.test"))
        val dialog = signUp.supportFragmentManager.findFragmentByTag("password_same_as_email_error_dialog") as DialogFragment
        // The first argument is only the failure message, listing the texts found.
        assertTrue(texts(dialog.dialog!!.window!!.decorView).toString(),
            signUp.getString(R.string.sign_up_activity_alog_instance_11f5) in texts(dialog.dialog!!.window!!.decorView))
    }

    /**
     * The onboarding's sign-up opens the server-driven registration (as in ObroViaRegistrationTest); the server
     * fails the first step's answer, the user sees the error and stays on the step, and the same step goes on once it answers.
     */
    @Test
    fun refusedRegistrationStepShowsTheError() {
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
        val onboarding = Robolectric.buildActivity(LiteOnboardingActivity::class.java).setup().get()
        onboarding.findViewById<View>(R.id.secondButton).performClick()
        val consentsScreen = waitForScreens().single()
        val consents = Robolectric.buildActivity(DataPreferencesOnboardingV2Activity::class.java, consentsScreen).setup().get()
        waitForScreens(10)
        ButtonBarBinding.bind(consents.findViewById(R.id.buttonGroup)).primaryButton.performClick()
        waitForScreens(20)
        // Robolectric does not pass a finished activity's result to its caller, so the consents'
        // result is handed to the onboarding here.
        shadowOf(onboarding).receiveResult(consentsScreen, shadowOf(consents).resultCode, shadowOf(consents).resultIntent)
        val registration = Robolectric.buildActivity(ObroViaActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // Fields are taken in view-tree order: the first is the e-mail, the second the password.
        val fields = all(registration.findViewById(R.id.recyclerView)).filterIsInstance<InputView>()
        fields[0].setText("robin.new@wallet.test")
        fields[1].setText("Sunshine42")
        waitForScreens(5)
        // Only this step's post is refused from here on, with status 500 and that error code.
        server.refuse("POST", "unified-onboarding/v2/registrations", 500, "INTERNAL_ERROR")
        next(registration)
        val error = ShadowDialog.getLatestDialog()
        assertTrue(error.isShowing)
        assertTrue(registration.getString(R.string.generic_error_message) in texts(error.window!!.decorView))
        assertTrue("Step 1 of 3" in shown(registration))
        assertNull(server.customer("robin.new@wallet.test"))
        error.dismiss()
        // A zero status and no error let the same route answer again, so the retry goes through.
        server.refuse("POST", "unified-onboarding/v2/registrations", 0, null)
        next(registration)
        assertTrue(shown(registration).toString(), "About you" in shown(registration))
        // Two posts: the refused one and the retry that moved on.
        assertEquals(2, server.requests().count { it == "POST /unified-onboarding/v2/registrations" })
    }

    /**
     * Pre-order walk: each view is added before its children, all into the one list passed down.
     */
    private fun all(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
        return out
    }

    /**
     * Only texts on screen count, so texts kept by hidden steps don't match.
     */
    private fun shown(a: android.app.Activity) =
        all(a.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun next(a: android.app.Activity) {
        // Exactly one visible "Next" must exist; none or several fail the single() call.
        all(a.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Next" && it.isShown }.performClick()
        waitForScreens(20)
    }
}
