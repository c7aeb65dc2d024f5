package com.fenretia.wallet.activation.ui.login

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.openDashboard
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
import walletstub.WalletStubServer

/**
 * Error paths of the password and PIN logins from the app's start (launcher -> password login): what the user sees, and what reaches the
 * server, when the login form is incomplete, the server refuses the e-mail or password or a closed account, the wrong
 * tries (password or PIN) lock the account, the server fails, or a new PIN is weak or not repeated right; a session
 * the server ended asks for the login again.
 */
@RunWith(RobolectricTestRunner::class)
class LoginErrorsTest {

    private lateinit var server: WalletStubServer
    private val login: PasswordLoginActivity by lazy {
        prepareHost()
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
    }

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the dialogs [activity] shows; they are dismissed. */
    private fun dialogTexts(activity: FragmentActivity = login): List<String> = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>()
        .flatMap { d -> (d.dialog?.window?.decorView?.let { texts(it) } ?: emptyList()).also { d.dismissNow() } }

    private fun logins() = server.requests().count { it.startsWith("POST /v3/auth") }

    /** Types [email] and [password] and taps log in; returns the screens that opened. */
    private fun tryLogIn(email: String, password: String): List<String> = logIn(email, password).map { it.component!!.className }

    private fun logIn(email: String, password: String): List<Intent> {
        login.findViewById<InputView>(R.id.firstInput).setText(email)
        login.findViewById<InputView>(R.id.ivPassword).setText(password)
        login.findViewById<View>(R.id.primaryButton).performClick()
        return waitForScreens(30)
    }

    @Test
    fun emptyEmailKeepsLogInOff() {
        val before = server.requests()
        login.findViewById<InputView>(R.id.firstInput).setText("x")
        login.findViewById<InputView>(R.id.firstInput).setText("")
        login.findViewById<InputView>(R.id.ivPassword).setText("Passw0rd!")
        waitForScreens(10)
        // the log-in button can't be tapped and the e-mail field says why
        assertFalse(login.findViewById<View>(R.id.primaryButton).isEnabled)
        assertTrue(texts(login.window.decorView).toString(), login.getString(R.string.email_required) in texts(login.window.decorView))
        assertEquals(before.toString(), before.count { it.startsWith("POST /v3/auth") }, logins())
    }

    @Test
    fun wrongPasswordOrUnknownEmailShowsThePasswordError() {
        val passwordError = login.getString(R.string.password_error_dialog_message)
        assertEquals(emptyList<String>(), tryLogIn("demo@wallet.test", "wrong"))
        assertTrue(passwordError in dialogTexts())
        assertEquals(WalletStubServer.MAX_LOGIN_ATTEMPTS - 1, server.customer("demo@wallet.test").remainingLoginAttempts)
        assertEquals(emptyList<String>(), tryLogIn("nobody@wallet.test", "Passw0rd!"))
        assertTrue(passwordError in dialogTexts())
    }

    @Test
    fun terminatedAccountIsTold() {
        server.customer("demo@wallet.test").terminated = true
        assertEquals(emptyList<String>(), tryLogIn("demo@wallet.test", "Passw0rd!"))
        assertTrue(login.getString(R.string.restriction_state_permanently_closed) in dialogTexts())
    }

    @Test
    fun tooManyWrongPasswordsLockTheAccount() {
        repeat(WalletStubServer.MAX_LOGIN_ATTEMPTS - 1) {
            tryLogIn("demo@wallet.test", "wrong")
            assertTrue(login.getString(R.string.password_error_dialog_message) in dialogTexts())
        }
        // the last try: the account is locked and the user is offered a password reset
        assertEquals(emptyList<String>(), tryLogIn("demo@wallet.test", "wrong"))
        assertTrue(login.getString(R.string.reset_confirmation_message) in dialogTexts())
        assertTrue(server.customer("demo@wallet.test").locked)
        // now even the right password is refused with the locked-account notice
        assertEquals(emptyList<String>(), tryLogIn("demo@wallet.test", "Passw0rd!"))
        assertTrue(login.getString(R.string.account_locked_message) in dialogTexts())
    }

    /**
     * On the stored account's PIN login, the wrong PINs lock the account; the app offers a password reset, which
     * the user confirms (the reset e-mail goes out), and the right PIN is then refused with the locked-account notice.
     */
    @Test
    fun tooManyWrongPinsLockTheAccountAndOfferAReset() {
        openDashboard().pause().stop().destroy()
        assertEquals(listOf(AccountLoginActivity::class.java.name), startApp())
        val pinLogin = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        waitForScreens(20)
        val keys = listOf(R.id.keyboard_cell_0, R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
        fun enter(vararg digits: Int): List<String> {
            digits.forEach { pinLogin.findViewById<View>(keys[it]).performClick() }
            return waitForScreens(30).map { it.component!!.className }
        }
        repeat(WalletStubServer.MAX_LOGIN_ATTEMPTS - 1) { assertEquals(emptyList<String>(), enter(6, 5, 4, 3, 2, 1)); dialogTexts(pinLogin) }
        assertEquals(emptyList<String>(), enter(6, 5, 4, 3, 2, 1))
        assertTrue(server.customer("demo@wallet.test").locked)
        val reset = pinLogin.supportFragmentManager.findFragmentByTag("confirmation_dialog") as DialogFragment
        assertTrue(pinLogin.getString(R.string.wallet_login_forgot_pwd_bodytext) in texts(reset.dialog!!.window!!.decorView))
        (reset.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(30)
        assertEquals(server.requests().toString(), 1, server.passwordResetEmails("demo@wallet.test"))
        dialogTexts(pinLogin)
        assertEquals(emptyList<String>(), enter(1, 2, 3, 4, 5, 6))
        assertTrue(pinLogin.supportFragmentManager.findFragmentByTag("locked_account_dialog") != null)
    }

    /**
     * A customer without a PIN logs in and sets one; a PIN easy to guess is refused by the server and the user is
     * told so, a repeat that doesn't match the first entry is not sent, and the repeated PIN is stored.
     */
    @Test
    fun newPinMustBeHardToGuessAndRepeated() {
        server.addCustomer("nopin@wallet.test", "Passw0rd!", null, "Sam", "Newpin", "GBR", "EUR")
        val setupIntent = logIn("nopin@wallet.test", "Passw0rd!").single()
        val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
        setup.findViewById<View>(R.id.ack_button).performClick() // not now
        shadowOf(login).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        val pinIntent = waitForScreens().single()
        assertEquals(PinSetupActivity::class.java.name, pinIntent.component!!.className)
        val pin = Robolectric.buildActivity(PinSetupActivity::class.java, pinIntent).setup().get()
        waitForScreens(20)
        val keys = listOf(R.id.keyboard_cell_0, R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4,
            R.id.keyboard_cell_5, R.id.keyboard_cell_6, R.id.keyboard_cell_7, R.id.keyboard_cell_8, R.id.keyboard_cell_9)
        fun enter(digits: String) {
            digits.forEach { pin.findViewById<View>(keys[it - '0']).performClick() }
            waitForScreens(20)
        }
        val pinSets = { server.requests().count { it.startsWith("POST /me/pin/set") } }
        val me = server.customer("nopin@wallet.test")

        enter("111111"); enter("111111")
        assertEquals(1, pinSets())
        assertEquals(null, me.pin)
        val weak = pin.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment
        assertTrue(pin.getString(R.string.cancel_message) in texts(weak.dialog!!.window!!.decorView))
        (weak.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(10)

        enter("135792"); enter("135790")
        assertEquals(1, pinSets()) // the repeat didn't match: nothing sent
        enter("135792")
        assertEquals(2, pinSets())
        assertEquals("135792", me.pin)
    }

    /**
     * The PIN screen made anew between the new PIN and its repeat (the phone turned) keeps the first entry, so
     * the repeat is taken as such and stored.
     */
    @Test
    fun newPinSurvivesTheScreenTurningBeforeTheRepeat() {
        server.addCustomer("turn@wallet.test", "Passw0rd!", null, "Sam", "Turner", "GBR", "EUR")
        val setupIntent = logIn("turn@wallet.test", "Passw0rd!").single()
        val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
        setup.findViewById<View>(R.id.ack_button).performClick() // not now
        shadowOf(login).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        val pinIntent = waitForScreens().single()
        assertEquals(PinSetupActivity::class.java.name, pinIntent.component!!.className)
        val pin = Robolectric.buildActivity(PinSetupActivity::class.java, pinIntent).setup()
        waitForScreens(20)
        val keys = listOf(R.id.keyboard_cell_0, R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4,
            R.id.keyboard_cell_5, R.id.keyboard_cell_6, R.id.keyboard_cell_7, R.id.keyboard_cell_8, R.id.keyboard_cell_9)
        fun enter(digits: String) {
            digits.forEach { pin.get().findViewById<View>(keys[it - '0']).performClick() }
            waitForScreens(20)
        }
        val pinSets = { server.requests().count { it.startsWith("POST /me/pin/set") } }

        enter("135792")
        assertEquals(0, pinSets())
        pin.recreate()
        waitForScreens(20)
        enter("135792")
        assertEquals(1, pinSets())
        assertEquals("135792", server.customer("turn@wallet.test").pin)
    }

    /** A session the server ended: the account menu's call gets the expired-session dialog, whose button asks for the login again. */
    @Test
    fun expiredSessionAsksToLogInAgain() {
        val dashboard = openDashboard().get()
        server.expireSessions()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        assertEquals(emptyList<Intent>(), waitForScreens(30))
        val expired = profile.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        (expired.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf(AccountLoginActivity::class.java.name), waitForScreens().map { it.component!!.className })
    }

    @Test
    fun serverFailureShowsTheGeneralError() {
        server.refuse("POST", "v3/auth", 500, "INTERNAL_ERROR")
        assertEquals(emptyList<String>(), tryLogIn("demo@wallet.test", "Passw0rd!"))
        val shown = dialogTexts()
        assertTrue(shown.toString(), login.getString(R.string.skp_web_error_key_general_error) in shown)
        server.refuse("POST", "v3/auth", 0, null)
        assertTrue(tryLogIn("demo@wallet.test", "Passw0rd!").isNotEmpty()) // the same login goes on once the server answers
    }
}
