/*
 * Drives the app from its launcher into the password login under Robolectric, against a
 * WalletStubServer started before each test and stopped after it. setUp marks the onboarding as
 * seen, so startApp has to report the password login as its only screen. logIn then builds that
 * activity, fills in the e-mail and password and taps the primary button, returning what opened.
 * Tests read the class names of those intents, the server's request log and the latest toast. When
 * one screen's result is needed, they pass it back to the login by hand with receiveResult before
 * building the next screen.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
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
 * From the app's start: with no stored account the launcher opens password login; e-mail and password
 * log in against the wallet server's stand-in, and the post-login setup (biometrics, then PIN) opens.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    /**
     * A new server is started in setUp for each test; tests read its request log to see what the
     * app sent.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Integer.getInteger falls back to 0 when the wallet.stub.port system property is missing
        // or is not a number.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
        // Stores that the onboarding was already shown, so the launcher goes straight to the
        // password login that every startApp assertion here expects.
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Kept as a field because afterLoginTheAccountPinOpensTheDashboard hands the biometrics
     * screen's result back to this same instance after logIn returns.
     */
    private lateinit var loginScreen: PasswordLoginActivity

    /**
     * Restarts the app and builds a fresh login screen on each call. The intents it returns are
     * the screens the tap opened, and the list is empty when the login stays.
     */
    private fun logIn(password: String): List<Intent> {
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        loginScreen = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        loginScreen.findViewById<InputView>(R.id.firstInput).setText("demo@wallet.test")
        loginScreen.findViewById<InputView>(R.id.ivPassword).setText(password)
        loginScreen.findViewById<View>(R.id.primaryButton).performClick()
        return waitForScreens()
    }

    /**
     * The !! throws on an intent with no explicit component, so every screen checked here must be
     * named by its class.
     */
    private fun List<Intent>.names() = map { it.component!!.className }

    @Test
    fun rightPasswordLogsInAndOpensTheSetup() {
        assertEquals(listOf(BiometricsSetupActivity::class.java.name), logIn("Passw0rd!").names())
        // Each request-log entry is a method and path string; the assertion message prints the
        // whole log when the call is missing.
        assertTrue(server.requests().toString(), "POST /v3/auth" in server.requests())
    }

    /** Back on the login at the task's root first asks to tap again; a second press closes it. */
    @Test
    fun firstBackAsksToTapAgainTheSecondCloses() {
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        loginScreen = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        // Routing the press through the dispatcher lets the screen's registered back callback
        // handle it, as a system back press would.
        loginScreen.onBackPressedDispatcher.onBackPressed()
        waitForScreens(5)
        assertFalse(loginScreen.isFinishing)
        // ShadowToast returns only the text of the most recent toast, so this checks what the
        // first press showed.
        assertEquals(loginScreen.getString(R.string.dashboard_tap_again_to_exit_text), ShadowToast.getTextOfLatestToast())
        loginScreen.onBackPressedDispatcher.onBackPressed()
        waitForScreens(5)
        assertTrue(loginScreen.isFinishing)
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        assertEquals(emptyList<String>(), logIn("wrong").names())
        assertTrue(server.requests().toString(), "POST /v3/auth" in server.requests())
    }

    /**
     * After the password, the customer skips biometrics; the PIN the account already has is moved to this
     * phone (PIN exchange), and the dashboard opens.
     */
    @Test
    fun afterLoginTheAccountPinOpensTheDashboard() {
        val setupIntent = logIn("Passw0rd!").single()
        assertEquals(BiometricsSetupActivity::class.java.name, setupIntent.component!!.className)
        val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
        setup.findViewById<View>(R.id.ack_button).performClick() // not now
        shadowOf(loginScreen).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        val pinIntent = waitForScreens().single()
        assertEquals(PinExchangeActivity::class.java.name, pinIntent.component!!.className)
        val pinScreen = Robolectric.buildActivity(PinExchangeActivity::class.java, pinIntent).setup().get()
        assertEquals(emptyList<Intent>(), waitForScreens()) // the screen looks up the stored account meanwhile
        // These are the keypad cells 1 through 6, tapped in order.
        listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
            .forEach { pinScreen.findViewById<View>(it).performClick() }
        assertEquals(server.requests().toString(), listOf(DashboardActivity::class.java.name), waitForScreens().names())
        assertTrue(server.requests().toString(), "POST /me/pin/exchange" in server.requests())
    }
}
