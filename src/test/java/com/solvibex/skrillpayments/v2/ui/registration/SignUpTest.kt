package com.solvibex.skrillpayments.v2.ui.registration

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.databinding6.FormBinding
import app.ui.binding4.ButtonBarBinding
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationActivity
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationResultActivity
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinSetupActivity
import com.fenretia.wallet.activation.ui.signup.SignUpCurrencySearchActivity
import com.fenretia.wallet.components.templates.MessageView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import walletstub.WalletStubServer

/**
 * From the app's start: on a fresh install (the onboarding), the e-mail link of a sign-up whose verification
 * expired offers "send again", which opens the sign-up form (this build's onboarding sign-up opens the dynamic
 * registration instead: its toggle for this form is off). The country and its currency come preselected, another
 * currency is picked from the currency search, a password the server's rule refuses keeps the form from being sent, a
 * good one is sent: the server creates the customer with that password, country and currency and logs them in, and
 * the app goes on through the biometrics setup and the new PIN (stored on the server) to the dashboard. Where the
 * server verifies new sign-ups' e-mails, the e-mail verification screen follows the form, and the e-mail's link.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun newCustomerSignsUpThenSetsPin() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())

        val (signUp, form) = openSignUpForm()
        // the country the device is in (the stand-in's GBR) and its currency come preselected
        assertEquals(app.getString(R.string.country_gbr), form.redirectFirst.text.toString())
        assertEquals(app.getString(R.string.CURRENCY_GBP), form.redirectSecond.text.toString())

        // another currency from the currency search
        form.redirectSecond.clickable().performClick()
        val searchIntent = waitForScreens().single()
        assertEquals(SignUpCurrencySearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(SignUpCurrencySearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(10)
        generateSequence(search.window.decorView.findViewWithText("PLN")) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        shadowOf(signUp).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitForScreens(10)
        assertEquals(app.getString(R.string.CURRENCY_PLN), form.redirectSecond.text.toString())

        form.inputSecond.setText("Robin")
        form.inputThird.setText("Newman")
        form.inputFirst.setText("robin@wallet.test")
        // a password without a digit: the server's password rule refuses it, the form can't be sent
        form.inputFourth.setText("password!")
        waitForScreens(20)
        assertTrue(server.requests().contains("POST /v1/validate/password"))
        assertNotNull(form.inputFourth.error)
        assertFalse(form.primaryButton.isEnabled)
        form.inputFourth.setText("Str0ngPass")
        waitForScreens(20)
        assertNull(form.inputFourth.error)
        assertTrue(form.primaryButton.isEnabled)
        form.primaryButton.performClick()

        // the customer exists with that password, country and currency, logged in: biometrics setup, then the PIN
        val setupIntent = waitForScreens().single()
        assertEquals(BiometricsSetupActivity::class.java.name, setupIntent.component!!.className)
        val robin = server.customer("robin@wallet.test")
        assertEquals(listOf("Str0ngPass", "GBR", "PLN", "Robin"), listOf(robin.password, robin.countryId, robin.currency, robin.firstName))
        val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
        setup.findViewById<View>(R.id.ack_button).performClick()
        shadowOf(signUp).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        val pinIntent = waitForScreens().single()
        assertEquals(PinSetupActivity::class.java.name, pinIntent.component!!.className)
        val pin = Robolectric.buildActivity(PinSetupActivity::class.java, pinIntent).setup().get()
        waitForScreens(20)
        val keys = listOf(R.id.keyboard_cell_2, R.id.keyboard_cell_4, R.id.keyboard_cell_6, R.id.keyboard_cell_8, R.id.keyboard_cell_1, R.id.keyboard_cell_3)
        keys.forEach { pin.findViewById<View>(it).performClick() }
        waitForScreens(20)
        keys.forEach { pin.findViewById<View>(it).performClick() } // repeated
        waitForScreens(30)
        assertEquals("246813", robin.pin)
        shadowOf(signUp).receiveResult(pinIntent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        assertEquals(DashboardActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    /**
     * With the server verifying new sign-ups' e-mails: the sign-up sent opens the e-mail verification screen with the
     * address; "send again" has the server send the e-mail once more. The e-mail's link, opened, verifies the address
     * and opens the result screen (through the manifest's link), whose button opens the login with the e-mail.
     */
    @Test
    fun newCustomerVerifiesTheEmailByItsLink() {
        server.signUpEmailVerification = true
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
        val form = openSignUpForm().second
        form.inputSecond.setText("Kim")
        form.inputThird.setText("Park")
        form.inputFirst.setText("kim@wallet.test")
        form.inputFourth.setText("Str0ngPass")
        waitForScreens(20)
        form.primaryButton.performClick()
        val verificationIntent = waitForScreens().single()
        assertEquals(EmailVerificationActivity::class.java.name, verificationIntent.component!!.className)
        val kim = server.customer("kim@wallet.test")
        assertEquals(1, kim.verificationEmailsSent)
        val verification = Robolectric.buildActivity(EmailVerificationActivity::class.java, verificationIntent).setup().get()
        assertNotNull(verification.window.decorView.findViewWithText("kim@wallet.test"))
        verification.findViewById<View>(R.id.secondButton).performClick()
        waitForScreens(20)
        assertEquals(2, kim.verificationEmailsSent)
        assertEquals(app.getString(R.string.account_activation_successful_toast), ShadowToast.getTextOfLatestToast())

        val result = openLink(server.openVerificationEmailLink("kim@wallet.test"))
        assertNull(kim.onboardingToken)
        ButtonBarBinding.bind(result.findViewById<MessageView>(R.id.messageView).buttonGroup).primaryButton.performClick()
        val loginIntent = waitForScreens().single()
        assertEquals(PasswordLoginActivity::class.java.name, loginIntent.component!!.className)
        assertTrue(loginIntent.extras.toString(), loginIntent.extras!!.keySet().any { loginIntent.extras!!.get(it) == "kim@wallet.test" })
    }

    /** The e-mail verification result screen that [link] opens, found through the manifest as a phone finds it. */
    private fun openLink(link: String): EmailVerificationResultActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(EmailVerificationResultActivity::class.java.name, target.name)
        val result = Robolectric.buildActivity(EmailVerificationResultActivity::class.java, view.setClassName(app, target.name)).setup().get()
        waitForScreens(10)
        return result
    }

    /** The link of a sign-up whose e-mail verification expired: its "send again" opens the sign-up form. */
    private fun openSignUpForm(): Pair<SignUpActivity, FormBinding> {
        val result = openLink("https://www.wallet.example/wallet/account/email-verification?status=expired")
        ButtonBarBinding.bind(result.findViewById<MessageView>(R.id.messageView).buttonGroup).primaryButton.performClick()
        val signUpIntent = waitForScreens().single()
        assertEquals(SignUpActivity::class.java.name, signUpIntent.component!!.className)
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, signUpIntent).setup().get()
        waitForScreens(20)
        return signUp to FormBinding.bind(signUp.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** The view that takes this view's taps (a select view passes them to its text field). */
    private fun View.clickable(): View = descendants().first { it.hasOnClickListeners() }

    private fun View.descendants(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).descendants() } } ?: emptySequence())

    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }
}
