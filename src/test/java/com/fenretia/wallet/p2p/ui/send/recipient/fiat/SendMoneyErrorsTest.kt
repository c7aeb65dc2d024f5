/*
 * Checks three ways the send flow refuses input before any money moves: the customer's own e-mail
 * as recipient, an e-mail the stub server rejects, and amounts above the balance or under the
 * least amount. Each test first reaches the recipient screen through openRecipient. It then checks
 * how the screen shows the refusal and what the stub server's request log holds. That log, read
 * through server.requests(), is how the tests prove which calls were made and which were not.
 */
package com.fenretia.wallet.p2p.ui.send.recipient.fiat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.res.ids.IdResources
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * Send money's refusals: the customer's own e-mail as recipient, an e-mail no wallet customer has, an amount above the
 * balance or below the least amount; each is shown on the screen and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class SendMoneyErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // A fresh server with the demo customers for each test; the port comes from
        // wallet.stub.port, or is 0 when that property is not set.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** Dashboard → Transfer → send: the recipient screen, shown. */
    private fun openRecipient(): SendMoneySelectRecipientFiatActivity {
        val dashboard = openDashboard()
        // Pausing and resuming the dashboard lets the home screen's quick actions catch up with
        // the loaded profile before Transfer is tapped.
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick()
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // The Transfer screen's second card starts the fiat send flow.
        transfer.findViewById<View>(R.id.secondCard).performClick()
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        return recipient
    }

    @Test
    fun ownEmailIsRefusedByTheField() {
        val recipient = openRecipient()
        // Mixed case: elsewhere the customer's e-mail is written in lower case, and this
        // mixed-case form is still refused, so the check ignores letter case.
        recipient.findViewById<InputView>(R.id.input).setText("Demo@Wallet.test")
        waitForScreens(20)
        assertEquals(recipient.getString(R.string.p2p_send_money_recipient_own_phone_on_search_error),
            recipient.findViewById<InputView>(R.id.input).error.toString())
        assertFalse(recipient.findViewById<View>(R.id.primary_button).isEnabled)
        // startsWith rules out the options and preview calls as well as the send itself.
        assertFalse(server.requests().toString(), server.requests().any { it.startsWith("POST /me/send-money") })
    }

    @Test
    fun unknownRecipientIsRefusedByTheServerWithADialog() {
        val recipient = openRecipient()
        recipient.findViewById<InputView>(R.id.input).setText("nobody@wallet.test")
        waitForScreens(20)
        recipient.findViewById<View>(R.id.primary_button).performClick()
        // An empty list means the tap started no screen.
        assertTrue(waitForScreens(20).isEmpty()) // no amount screen
        assertTrue("POST /me/send-money/v2/options" in server.requests())
        // The cast fails the test when no fragment with the ok_dialog tag was added.
        val dialog = recipient.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment
        // requireDialog throws if the fragment has no dialog; the texts come from its window's
        // view tree.
        val shown = texts(dialog.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), recipient.getString(R.string.no_such_recipient_title) in shown &&
            recipient.getString(R.string.no_such_recipient_message) in shown)
    }

    @Test
    fun amountOutsideTheLimitsDisablesContinue() {
        val recipient = openRecipient()
        recipient.findViewById<InputView>(R.id.input).setText("friend@wallet.test")
        waitForScreens(20)
        recipient.findViewById<View>(R.id.primary_button).performClick()
        val amount = Robolectric.buildActivity(SendMoneyAmountActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("300") // the balance is 250.00
        waitForScreens(20)
        // Even an amount that is refused is previewed on the server.
        assertTrue("POST /me/send-money/v3/preview" in server.requests())
        val disclaimer = amount.findViewById<DisclaimerView>(R.id.disclaimer)
        assertEquals(View.VISIBLE, disclaimer.visibility)
        // Its text must be the max-amount message, not merely visible.
        assertEquals(amount.getString(R.string.max_amount_disclaimer), disclaimer.getText().toString())
        assertFalse(amount.findViewById<View>(R.id.thirdButton).isEnabled)

        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("0.50") // below the least of 1.00
        waitForScreens(20)
        // The least amount shows in the coin-value line under the amount, as 1.00 filled into
        // amount_limit.
        assertEquals(amount.getString(R.string.amount_limit, "1.00"),
            amount.findViewById<AmountInputView>(R.id.amountInput).findViewById<TextView>(IdResources.coinValue).text.toString())
        assertFalse(amount.findViewById<View>(R.id.thirdButton).isEnabled)

        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("20") // within both: on to the summary
        waitForScreens(20)
        assertTrue(amount.findViewById<View>(R.id.thirdButton).isEnabled)
        // `in` needs an exact log line, so preview calls do not match here; only a plain send call
        // would.
        assertFalse(server.requests().toString(), "POST /me/send-money" in server.requests())
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR"))
    }

    /**
     * There is no visibility check, so text in hidden views is counted as well.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
