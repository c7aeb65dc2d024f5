package com.fenretia.wallet.activation.ui.login

import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Job 3 from the app's start: with no stored account the launcher opens password login; e-mail and password log in
 * against the wallet server's stand-in, and the post-login setup (biometrics, then PIN) opens.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
    }

    @After
    fun tearDown() = server.stop()

    private fun logIn(password: String): List<String> {
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        val screen = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        screen.findViewById<InputView>(R.id.firstInput).setText("demo@wallet.test")
        screen.findViewById<InputView>(R.id.ivPassword).setText(password)
        screen.findViewById<View>(R.id.primaryButton).performClick()
        val opened = mutableListOf<String>()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100) // the login runs on background threads against the server
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { opened += it.component!!.className }
            if (opened.isNotEmpty()) return opened
        }
        return opened
    }

    @Test
    fun rightPasswordLogsInAndOpensTheSetup() {
        assertEquals(listOf(BiometricsSetupActivity::class.java.name), logIn("Passw0rd!"))
        assertTrue(server.requests().toString(), "POST /v3/auth" in server.requests())
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        assertEquals(emptyList<String>(), logIn("wrong"))
        assertTrue(server.requests().toString(), "POST /v3/auth" in server.requests())
    }
}
