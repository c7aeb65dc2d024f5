package com.fenretia.wallet.activation.ui.sca

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.challenge.SecurityTokenActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinExchangeActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the server asks a second factor of sca@wallet.test's password login (an SCA challenge),
 * so the code screen opens with the SMS code sent to the customer's masked number; a wrong code is refused, the one
 * sent logs in and the login goes on (biometrics "not now", the account's PIN) to the dashboard. A customer whose only
 * second factor is e-mail gets the code by e-mail instead (the address masked), with the same rules. A customer with
 * a security token gets the token screen after the password: a wrong code is refused, the token's code logs in.
 */
@RunWith(RobolectricTestRunner::class)
class ScaLoginTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
    }

    @After
    fun tearDown() = server.stop()

    /**
     * sca@wallet.test's password login, challenged by [channel] ("sms" or "email"): the code screen shows where the code
     * went ([sentTo]'s end); a wrong code is refused (confirmed again, still), the one sent is accepted and the screen closes.
     */
    private fun passChallenge(channel: String, sentTo: String): Triple<PasswordLoginActivity, Intent, CodeVerificationActivity> {
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        login.findViewById<InputView>(R.id.firstInput).setText("sca@wallet.test")
        login.findViewById<InputView>(R.id.ivPassword).setText("Passw0rd!")
        login.findViewById<View>(R.id.primaryButton).performClick()
        val codeIntent = waitForScreens().single()
        assertEquals(server.requests().toString(), CodeVerificationActivity::class.java.name, codeIntent.component!!.className)
        assertTrue(server.requests().toString(), "POST /sca/$channel/challenge" in server.requests())

        val codeScreen = Robolectric.buildActivity(CodeVerificationActivity::class.java, codeIntent).setup().get()
        val shown = codeScreen.findViewById<TextView>(R.id.subtitleText).text.toString()
        assertTrue(shown, shown.endsWith(sentTo))
        val sent = server.scaCodeSentTo("sca@wallet.test")!!
        val input = codeScreen.findViewById<InputView>(R.id.input)
        input.setText(if (sent == "000000") "111111" else "000000")
        waitForScreens(10) // the code is checked as typed; the button is enabled once it has six characters
        assertTrue(codeScreen.findViewById<View>(R.id.confirmButton).isEnabled)
        codeScreen.findViewById<View>(R.id.confirmButton).performClick()
        waitForScreens(20)
        assertFalse(codeScreen.isFinishing)
        assertNotNull("a wrong code is refused on the screen", input.error)
        // confirmed a second time, the wrong code is still refused: the invalid-code error stays shown
        assertTrue(codeScreen.findViewById<View>(R.id.confirmButton).isEnabled)
        codeScreen.findViewById<View>(R.id.confirmButton).performClick()
        waitForScreens(20)
        assertFalse(codeScreen.isFinishing)
        assertEquals("a second wrong code keeps the error", codeScreen.getString(R.string.code_verification_invalid_code), input.error?.toString())

        input.setText(sent)
        waitForScreens(10)
        codeScreen.findViewById<View>(R.id.confirmButton).performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), codeScreen.isFinishing)
        assertEquals(3, server.requests().count { it == "POST /sca/$channel/challenge_verify" })
        return Triple(login, codeIntent, codeScreen)
    }

    /** A customer whose only second factor is e-mail gets the code by e-mail (address masked); the right one lets them in. */
    @Test
    fun passwordLoginPassesTheEmailChallenge() {
        server.customer("sca@wallet.test").scaMethods.apply { clear(); add("OTP_EMAIL") }
        val (login, codeIntent, codeScreen) = passChallenge("email", "s**@wallet.test")
        assertTrue(server.requests().toString(), server.requests().none { it.startsWith("POST /sca/sms/") })
        shadowOf(login).receiveResult(codeIntent, shadowOf(codeScreen).resultCode, shadowOf(codeScreen).resultIntent)
        assertEquals(BiometricsSetupActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    @Test
    fun passwordLoginPassesTheSmsChallengeToTheDashboard() {
        val (login, codeIntent, codeScreen) = passChallenge("sms", "***********456") // the customer's number, masked
        shadowOf(login).receiveResult(codeIntent, shadowOf(codeScreen).resultCode, shadowOf(codeScreen).resultIntent)

        val setupIntent = waitForScreens().single()
        assertEquals(BiometricsSetupActivity::class.java.name, setupIntent.component!!.className)
        val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
        setup.findViewById<View>(R.id.ack_button).performClick() // not now
        shadowOf(login).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        val pinIntent = waitForScreens().single()
        assertEquals(PinExchangeActivity::class.java.name, pinIntent.component!!.className)
        val pin = Robolectric.buildActivity(PinExchangeActivity::class.java, pinIntent).setup().get()
        waitForScreens(20)
        listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
            .forEach { pin.findViewById<View>(it).performClick() }
        assertEquals(server.requests().toString(), DashboardActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    @Test
    fun passwordLoginAsksForTheSecurityToken() {
        val customer = server.customer("demo@wallet.test")
        customer.securityTokenCode = "314159"
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        login.findViewById<InputView>(R.id.firstInput).setText("demo@wallet.test")
        login.findViewById<InputView>(R.id.ivPassword).setText("Passw0rd!")
        login.findViewById<View>(R.id.primaryButton).performClick()
        val tokenIntent = waitForScreens().single()
        assertEquals(server.requests().toString(), SecurityTokenActivity::class.java.name, tokenIntent.component!!.className)

        val tokenScreen = Robolectric.buildActivity(SecurityTokenActivity::class.java, tokenIntent).setup().get()
        val input = tokenScreen.findViewById<InputView>(R.id.input)
        input.setText("271828")
        waitForScreens(10)
        tokenScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        assertFalse(tokenScreen.isFinishing)
        assertNotNull("a wrong code is refused on the screen", input.error)
        assertEquals(WalletStubServer.MAX_LOGIN_ATTEMPTS - 1, customer.remainingLoginAttempts)

        input.setText("314159")
        waitForScreens(10)
        tokenScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), tokenScreen.isFinishing)
        shadowOf(login).receiveResult(tokenIntent, shadowOf(tokenScreen).resultCode, shadowOf(tokenScreen).resultIntent)
        assertEquals(BiometricsSetupActivity::class.java.name, waitForScreens().single().component!!.className)
    }
}
