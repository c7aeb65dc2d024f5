/*
 * Runs three send-money paths end to end against the stub wallet server. They are a payment from
 * the balance, a payment by saved card through purpose, CVV and a 3-D Secure challenge, and a send
 * held for consent until a second confirm. Each path walks the same route from dashboard to
 * summary, builds each activity from the single intent the previous one started, and hands back
 * results with receiveResult. The assertions read the server's request log, its balances per
 * customer and currency, and the texts gathered from view trees.
 */
package com.fenretia.wallet.p2p.ui.send.recipient.fiat

import android.view.View
import app.p2p.recipient.Recipient
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity
import com.fenretia.wallet.p2p.ui.send.summary.fiat.SendMoneySummaryFiatActivity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.threedsecure.ui.v2.CardinalChallengeActivity
import com.fenretia.wallet.gui.components.input.InputView as CvvInput
import com.fenretia.wallet.p2p.ui.send.cvv.SendMoneyCvvActivity
import com.fenretia.wallet.p2p.ui.send.paymentoptions.SendMoneyPaymentOptionsActivity
import com.fenretia.wallet.p2p.ui.send.purposepicker.PurposePickerActivity
import walletstub.WalletStubServer

/**
 * From the app's start: the Transfer hub's send card, a wallet user as recipient, the amount, the summary paid
 * from the balance, confirmed: the money moves on the server and the status screen shows the success.
 */
@RunWith(RobolectricTestRunner::class)
class SendMoneyTest {

    /**
     * Assigned before each test and stopped after it; because it is lateinit, reading it before
     * setUp has run throws.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is the system property wallet.stub.port, or 0 when that property is not set.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sendCardSendsAnAmountToAWalletUserFromTheSummary() {
        // Set before the dashboard opens, so the loaded profile already allows the loyalty offer
        // that is checked on the summary.
        server.customer("demo@wallet.test").profileSettings["eligibleForLoyalty"] = true
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.secondCard).performClick() // send
        // single() fails the test unless the send card started exactly one screen; checking its
        // class before building gives a clear failure.
        val opened = waitForScreens().single()
        assertEquals(SendMoneySelectRecipientFiatActivity::class.java.name, opened.component!!.className)
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientFiatActivity::class.java, opened).setup().get()
        waitForScreens(20)
        recipient.findViewById<InputView>(R.id.input).setText("friend@wallet.test")
        waitForScreens(20)
        recipient.findViewById<View>(R.id.primary_button).performClick()
        val amountIntent = waitForScreens().single()
        assertEquals(SendMoneyAmountActivity::class.java.name, amountIntent.component!!.className)
        // the recipient is a wallet customer: the server's send options for them were loaded before the amount screen
        assertTrue("POST /me/send-money/v2/options" in server.requests())
        // The recipient parcelled into the amount screen's intent carries the e-mail typed as its
        // contact value.
        assertEquals("friend@wallet.test", amountIntent.getParcelableExtra("EXTRA_RECIPIENT", Recipient::class.java)!!.contact.value)

        val amount = Robolectric.buildActivity(SendMoneyAmountActivity::class.java, amountIntent).setup().get()
        waitForScreens(20)
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("20")
        waitForScreens(20) // the amount is previewed by the server after a pause in typing
        assertTrue("POST /me/send-money/v3/preview" in server.requests())
        // The third button is the amount screen's continue, tapped after the preview call is
        // logged.
        amount.findViewById<View>(R.id.thirdButton).performClick()
        val summaryIntent = waitForScreens().single()
        assertEquals(SendMoneySummaryFiatActivity::class.java.name, summaryIntent.component!!.className)
        val toSend = summaryIntent.getParcelableExtra("EXTRA_RECIPIENT", Recipient::class.java)!!
        assertEquals("friend@wallet.test", toSend.contact.value)
        // compareTo ignores scale, so 20 and 20.00 both give 0 here, which assertEquals on the
        // BigDecimals would not.
        assertEquals(0, BigDecimal("20").compareTo(toSend.amount))

        val summary = Robolectric.buildActivity(SendMoneySummaryFiatActivity::class.java, summaryIntent).setup().get()
        waitForScreens(20) // the summary is previewed: paid from the EUR balance
        // Two previews in all: one from the amount screen and one from the summary.
        assertEquals(2, server.requests().count { it == "POST /me/send-money/v3/preview" })
        val to = summary.findViewById<TextView>(R.id.subtitleText).text.toString()
        // The subtitle must name the recipient; its text is the failure message.
        assertTrue(to, to.contains("friend@wallet.test"))
        // the preview adds the loyalty incentive card: the points the send earns, offered before enrolling
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /loyalty/v1/request-rewards") && "amount=20" in it })
        // The points message is filled with "20", the same figure as the amount sent.
        val pointsOffered = summary.getString(R.string.incentives_view__not_enrolled_points_message, "20")
        assertTrue(texts(summary.window.decorView).toString(), pointsOffered in texts(summary.window.decorView))
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR")) // nothing sent before confirming
        summary.findViewById<View>(R.id.firstButton).performClick()
        val statusIntent = waitForScreens(30).single()
        // `in` needs a whole log line, so only the plain send call matches, not the preview or
        // options paths.
        assertTrue("POST /me/send-money" in server.requests())
        assertEquals(SendMoneyStatusActivity::class.java.name, statusIntent.component!!.className)
        val status = Robolectric.buildActivity(SendMoneyStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(20)
        val shown = texts(status.window.decorView)
        assertTrue(shown.toString(), status.getString(R.string.success_title) in shown)
        // The sender's 250.00 less 20 is 230.00; the friend's 50.00 plus 20 is 70.00.
        assertEquals(BigDecimal("230.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal("70.00"), server.balance("friend@wallet.test", "EUR"))
    }

    /**
     * The summary's payment option opens the payment options (the balance and the customer's saved cards from the
     * server); the card picked is previewed; Confirm asks the send's purpose (the card may pay gambling merchants), then
     * the card's CVV, then the card's 3-D Secure credentials for the send with the purpose picked; the 3-D Secure SDK takes
     * the device's fingerprint for the card's BIN, the send goes with it, and the card's issuer challenges: the SDK's
     * challenge screen, answered with the issuer's one-time code, hands its result back to the summary, which authenticates
     * the send: the card charged, the money at the recipient, the success screen.
     */
    @Test
    fun summaryPaysBySavedCardPickedOnItsPaymentOptions() {
        // The card's last digits, 1111, are how its row and the summary text are found later; card
        // is read and written by key.
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, 2030)
        // Set before the flow starts, so this card's send runs through the challenge screen below.
        card["threeDsChallenge"] = true
        val dashboard = openDashboard()
        // As in the balance test, the dashboard is paused and resumed so the quick actions follow
        // the loaded profile.
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.secondCard).performClick() // send
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        recipient.findViewById<InputView>(R.id.input).setText("friend@wallet.test")
        waitForScreens(20)
        recipient.findViewById<View>(R.id.primary_button).performClick()
        val amount = Robolectric.buildActivity(SendMoneyAmountActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("20")
        waitForScreens(20)
        amount.findViewById<View>(R.id.thirdButton).performClick()
        val summary = Robolectric.buildActivity(SendMoneySummaryFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)

        // The summary's payment option opens the options screen, and its choice comes back as an
        // activity result.
        summary.findViewById<View>(R.id.payment_option_card).performClick()
        val optionsIntent = waitForScreens().single()
        assertEquals(SendMoneyPaymentOptionsActivity::class.java.name, optionsIntent.component!!.className)
        val options = Robolectric.buildActivity(SendMoneyPaymentOptionsActivity::class.java, optionsIntent).setup().get()
        waitForScreens(20)
        // The options list is loaded from the server; startsWith allows a query string after the
        // path.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /me/send-money/v2/payment-options") })
        val list = options.findViewById<RecyclerView>(R.id.recyclerView)
        // A zero spec measures in unspecified mode, and the 4000-pixel layout is tall enough for
        // every option row to be bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Only rows holding a payment_option_card view count, so any other rows in the list are
        // left out.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.payment_option_card) != null }
        assertEquals(2, rows.size) // the EUR balance and the saved card
        // single() fails unless exactly one row shows the masked digits *1111.
        val cardRow = rows.single { texts(it).any { text -> text.contains("*1111") } }
        cardRow.findViewById<View>(R.id.payment_option_card).performClick()
        // Picking a row finishes the options screen, with the choice as its result.
        assertTrue(options.isFinishing)
        // Robolectric does not deliver results on its own, so the options result is handed to the
        // summary as the answer to optionsIntent.
        shadowOf(summary).receiveResult(optionsIntent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        waitForScreens(20) // previewed again, paid by the card
        // The card's masked digits now show on the summary, so the preview ran with the card.
        assertTrue(texts(summary.window.decorView).toString(), texts(summary.window.decorView).any { it.contains("*1111") })

        summary.findViewById<View>(R.id.firstButton).performClick()
        val purposeIntent = waitForScreens().single()
        assertEquals(PurposePickerActivity::class.java.name, purposeIntent.component!!.className)
        val purpose = Robolectric.buildActivity(PurposePickerActivity::class.java, purposeIntent).setup().get()
        purpose.findViewById<View>(R.id.label).performClick() // the tooltip: headed by the screen's title, its own text below
        // The tooltip arrives through a fragment transaction that has not yet run; executing the
        // pending ones makes it findable by its tag.
        purpose.supportFragmentManager.executePendingTransactions()
        val tooltip = purpose.supportFragmentManager.findFragmentByTag("Tooltip")!!.requireArguments()
        // The tooltip's title and message arguments must be the screen's title and the tooltip
        // text, in that order.
        assertEquals(listOf(purpose.getString(R.string.deposit_purpose_title), purpose.getString(R.string.deposit_purpose_tooltip)),
            listOf(tooltip.getCharSequence("title").toString(), tooltip.getCharSequence("message").toString()))
        // Gambling is the purpose picked; because of it, the credential call below must carry
        // isGaming=true.
        purpose.findViewById<View>(R.id.gambling_purpose_option).performClick()
        purpose.findViewById<View>(R.id.actionButton).performClick()
        // The purpose result goes back to the summary, which then starts the CVV screen.
        shadowOf(summary).receiveResult(purposeIntent, shadowOf(purpose).resultCode, shadowOf(purpose).resultIntent)
        val cvvIntent = waitForScreens().single()
        assertEquals(SendMoneyCvvActivity::class.java.name, cvvIntent.component!!.className)
        val cvv = Robolectric.buildActivity(SendMoneyCvvActivity::class.java, cvvIntent).setup().get()
        waitForScreens(20)
        // Three digits go into the CVV field, and the wait lets the screen react before the button
        // is tapped.
        cvv.findViewById<CvvInput>(R.id.g).setText("123")
        waitForScreens(10)
        cvv.findViewById<View>(R.id.b).performClick()
        waitForScreens(10)
        // The CVV result is handed back before waiting, because the summary moves on only once it
        // has that result.
        shadowOf(summary).receiveResult(cvvIntent, shadowOf(cvv).resultCode, shadowOf(cvv).resultIntent)
        val challengeIntent = waitForScreens(30).single()
        // The credentials call must name the saved card's id and the gaming flag; the log is the
        // failure message.
        assertTrue(server.requests().toString(), server.requests().any {
            it.startsWith("GET /fenretia-3ds-credentials/v1/send-money-with-deposit") && "paymentInstrument=${card["id"]}" in it && "isGaming=true" in it
        })
        // A device fingerprint is posted to the 3-D Secure account that the stub server names.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /threedsecure/v2/accounts/${WalletStubServer.THREE_DS_ACCOUNT}/device-fingerprints") })
        // The challenge screen is the screen started after the credential and fingerprint calls.
        assertEquals(CardinalChallengeActivity::class.java.name, challengeIntent.component!!.className)
        val challenge = Robolectric.buildActivity(CardinalChallengeActivity::class.java, challengeIntent).setup().get()
        // The amount shows on the challenge as 20.00 EUR, with two decimals and the currency code
        // after.
        assertTrue(texts(challenge.window.decorView).toString(), "20.00 EUR" in texts(challenge.window.decorView))
        assertEquals(BigDecimal("50.00"), server.balance("friend@wallet.test", "EUR")) // nothing sent before the challenge
        // The form's fields are found by type from the window's root view rather than by id.
        val form = challenge.window.decorView as android.view.ViewGroup
        // Searches the view tree depth first and returns the first view of the given type, or null
        // when there is none.
        fun <T : View> find(type: Class<T>, v: View = form): T? =
            if (type.isInstance(v)) type.cast(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it)) } }
        // The one-time code that the stub server defines for the issuer.
        find(EditText::class.java)!!.setText(WalletStubServer.ISSUER_OTP)
        find(Button::class.java)!!.performClick()
        // Up to 30 rounds of waitForScreens(1), each skipped once the challenge is finishing, so a
        // slow close is waited for.
        repeat(30) { if (!challenge.isFinishing) waitForScreens(1) }
        // The challenge's result reaches the summary the same way the earlier results did.
        shadowOf(summary).receiveResult(challengeIntent, shadowOf(challenge).resultCode, shadowOf(challenge).resultIntent)
        val statusIntent = waitForScreens(30).single()
        // The authentication call's path holds the send's id, sm- followed by digits.
        assertTrue(server.requests().toString(), server.requests().any { it.matches(Regex("POST /me/send-money/sm-\\d+/s3d-auth")) })
        assertEquals(SendMoneyStatusActivity::class.java.name, statusIntent.component!!.className)
        val status = Robolectric.buildActivity(SendMoneyStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(20)
        assertTrue(texts(status.window.decorView).toString(), status.getString(R.string.success_title) in texts(status.window.decorView))
        // The friend's 50.00 plus the 20 sent is 70.00.
        assertEquals(BigDecimal("70.00"), server.balance("friend@wallet.test", "EUR"))
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR")) // charged to the card, not the balance
    }

    /**
     * A send the server holds for the customer's consent (a risk rule): Confirm shows the server's warning and sends
     * nothing; confirmed again, the held send is finalized: the money moves and the status screen shows the success.
     */
    @Test
    fun sendHeldForConsentIsFinalizedOnTheSecondConfirm() {
        // Set before the flow starts, so the first confirm on the summary is held.
        server.customer("demo@wallet.test").sendsHeldFor = "CONSENT"
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.secondCard).performClick() // send
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        recipient.findViewById<InputView>(R.id.input).setText("friend@wallet.test")
        waitForScreens(20)
        recipient.findViewById<View>(R.id.primary_button).performClick()
        val amount = Robolectric.buildActivity(SendMoneyAmountActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("20")
        waitForScreens(20)
        amount.findViewById<View>(R.id.thirdButton).performClick()
        val summary = Robolectric.buildActivity(SendMoneySummaryFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)

        summary.findViewById<View>(R.id.firstButton).performClick()
        // An empty list means the first confirm started no screen.
        assertTrue(waitForScreens(20).isEmpty()) // held: no status screen
        // Only the message box's texts are searched for the warning.
        val warning = texts(summary.findViewById<View>(R.id.messageBox))
        assertTrue(warning.toString(), summary.getString(R.string.general_consent_warning) in warning)
        // Held means nothing moved: the balance is still 250.00.
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR"))
        // The second tap on the same button finalizes the held send.
        summary.findViewById<View>(R.id.firstButton).performClick()
        // The screens are gathered first, so the finalize call made during this wait is already in
        // the log checked next.
        val opened = waitForScreens(50)
        // The finalize path holds the held send's id, sh- followed by digits.
        assertTrue(server.requests().toString(), server.requests().any { it.matches(Regex("POST /me/send-money/sh-\\d+/finalize")) })
        val statusIntent = opened.single()
        assertEquals(SendMoneyStatusActivity::class.java.name, statusIntent.component!!.className)
        val status = Robolectric.buildActivity(SendMoneyStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(20)
        assertTrue(texts(status.window.decorView).toString(), status.getString(R.string.success_title) in texts(status.window.decorView))
        // As with a plain send: 250.00 less 20 is 230.00, and 50.00 plus 20 is 70.00.
        assertEquals(BigDecimal("230.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal("70.00"), server.balance("friend@wallet.test", "EUR"))
    }

    /**
     * There is no visibility check, so text in hidden views is collected too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
