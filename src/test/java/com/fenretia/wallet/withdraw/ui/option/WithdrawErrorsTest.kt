package com.fenretia.wallet.withdraw.ui.option

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.strings.StringResources
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawalConfirmationActivity
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * The withdrawal's error paths, from the app's start: the withdraw options failing to load show the general error and no
 * destination; an amount below the option's minimum can't be submitted, and a preview the server refuses for want of a
 * processing bank opens the status screen with that message, no withdrawal; a withdrawal refused at confirmation for a
 * balance too low shows the terms error and keeps the screen, one refused as not permitted opens the failure status
 * screen: the balance untouched on the server; a withdrawal the server holds for the customer's consent (above 200)
 * whose warning is cancelled is cancelled by the finalize step, nothing taken.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The texts of the dialogs shown over [activity]. */
    private fun dialogs(activity: FragmentActivity) = all(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
        .flatMap { d -> (d.dialog?.window?.decorView ?: d.view)?.let { texts(it) } ?: emptyList() }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun balance() = server.balance("demo@wallet.test", "EUR")

    /** Dashboard → Transfer → Withdraw: the options screen, loaded. */
    private fun openOptions(): WithdrawOptionsContainerActivity {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        return options
    }

    /** The saved bank account's amount screen, with [amount] typed. */
    private fun openBankAccount(amount: String): WithdrawOptionActivity {
        val list = openOptions().findViewById<RecyclerView>(R.id.items)
        val bank = (0 until list.childCount).map { list.getChildAt(it) }.first { "Demo Bank 555555" in texts(it) }
        views(bank).first { it.hasOnClickListeners() }.performClick()
        val screen = Robolectric.buildActivity(WithdrawOptionActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        views(screen.findViewById(R.id.amountInput)).filterIsInstance<EditText>().first().setText(amount)
        waitForScreens(30)
        return screen
    }

    @Test
    fun optionsFailingToLoadShowTheGeneralError() {
        server.refuse("GET", "v3/withdraw/options", 500, "INTERNAL_ERROR")
        val options = openOptions()
        settle()
        assertTrue(dialogs(options).toString(), options.getString(R.string.skp_web_error_key_general_error) in dialogs(options))
        val list = options.findViewById<RecyclerView>(R.id.items)
        assertFalse(texts(list).toString(), texts(list).any { "Demo Bank" in it })
    }

    @Test
    fun belowTheMinimumOrAPreviewRefusedSendsNoWithdrawal() {
        val screen = openBankAccount("5") // the option's minimum is 10.00
        val submit = screen.findViewById<View>(R.id.actionButton)
        assertFalse(submit.isEnabled)
        // a good amount, but the server has no bank to process it: the status screen with that message
        server.refuse("POST", "me/withdrawals/preview", 400, "NO_PROCESSING_BANK")
        views(screen.findViewById(R.id.amountInput)).filterIsInstance<EditText>().first().setText("25")
        waitForScreens(30)
        assertTrue(submit.isEnabled)
        submit.performClick()
        val opened = waitForScreens(30).single()
        assertEquals(WithdrawStatusActivity::class.java.name, opened.component!!.className)
        val status = Robolectric.buildActivity(WithdrawStatusActivity::class.java, opened).setup().get()
        waitForScreens(20)
        val shown = texts(status.window.decorView)
        assertTrue(shown.toString(), status.getString(StringResources.noProcessingBankError) in shown)
        assertTrue(server.requests().none { it == "POST /me/withdrawals" })
        assertEquals(0, BigDecimal("250.00").compareTo(balance()))
    }

    @Test
    fun aWithdrawalRefusedAtConfirmationMovesNoMoney() {
        val screen = openBankAccount("25")
        screen.findViewById<View>(R.id.actionButton).performClick()
        waitForScreens(30)
        val confirmation = shadowOf(screen).nextStartedActivityForResult.intent
        val confirm = Robolectric.buildActivity(WithdrawalConfirmationActivity::class.java, confirmation).setup().get()
        waitForScreens(20)
        val button = confirm.findViewById<View>(R.id.button)

        // the balance went meanwhile: the terms error, the screen kept to try again
        server.refuse("POST", "me/withdrawals", 400, "NOT_ENOUGH_BALANCE")
        button.performClick()
        waitForScreens(30)
        settle()
        assertTrue(dialogs(confirm).toString(), confirm.getString(com.fenretia.wallet.withdraw.R.string.termsError) in dialogs(confirm))
        assertFalse(confirm.isFinishing)
        assertTrue(button.isEnabled)

        // not permitted: the failure status screen, the confirmation closed
        server.refuse("POST", "me/withdrawals", 403, "PERMISSION_TO_PAY")
        button.performClick()
        val opened = waitForScreens(30).single()
        assertEquals(WithdrawStatusActivity::class.java.name, opened.component!!.className)
        assertTrue(confirm.isFinishing)
        val status = Robolectric.buildActivity(WithdrawStatusActivity::class.java, opened).setup().get()
        waitForScreens(20)
        val shown = texts(status.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(R.string.withdraw_failed_title, R.string.withdraw_failed_message).map(status::getString)))
        assertEquals(2, server.requests().count { it == "POST /me/withdrawals" })
        assertEquals(0, BigDecimal("250.00").compareTo(balance()))
        assertTrue(server.transactions("demo@wallet.test").none { it.type == "WITHDRAWAL" })
    }

    @Test
    fun aWithdrawalWhoseConsentWarningIsCancelledMovesNoMoney() {
        val screen = openBankAccount("220")
        screen.findViewById<View>(R.id.actionButton).performClick()
        waitForScreens(30)
        val confirmation = shadowOf(screen).nextStartedActivityForResult.intent
        val confirm = Robolectric.buildActivity(WithdrawalConfirmationActivity::class.java, confirmation).setup().get()
        waitForScreens(20)
        confirm.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        val warningIntent = shadowOf(confirm).nextStartedActivityForResult.intent
        assertEquals(ConsentWarningActivity::class.java.name, warningIntent.component!!.className)
        val warning = Robolectric.buildActivity(ConsentWarningActivity::class.java, warningIntent).setup().get()
        views(warning.window.decorView).first { it is TextView && it.text == warning.getString(R.string.withdraw_consent_warning_cancel_buttons) }.performClick()
        shadowOf(confirm).receiveResult(warningIntent, shadowOf(warning).resultCode, shadowOf(warning).resultIntent)
        waitForScreens(30)
        assertEquals(1, server.requests().count { it.startsWith("POST /v2/withdrawals/") && it.endsWith("/finalize") })
        assertEquals(0, BigDecimal("250.00").compareTo(balance()))
        assertTrue(server.transactions("demo@wallet.test").none { it.type == "WITHDRAWAL" })
    }
}
