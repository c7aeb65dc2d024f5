package com.fenretia.wallet.moneytransfer.ui.calculator

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.bankdeposit.MoneyTransferBankDepositOnboardingActivity
import com.fenretia.wallet.moneytransfer.ui.details.MoneyTransferBankDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * A money transfer paid by bank deposit: the calculator's "pay with" sheet offers the bank transfer, the summary prices the
 * transfer without the card's fee, the bank deposit's onboarding hands it on to the payment, and the server creates it
 * waiting for the customer's deposit (PENDING_PAYMENT, a reference, no card charged); the status screen says it is
 * pending and its button fetches the account the deposit goes to (a refusal shown in the error dialog), which the bank
 * details screen shows with the amount and the transfer's reference.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferBankDepositTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
        server.addSmtRecipient("demo@wallet.test", "POL", "PLN", "Ana", "Nowak", "PL61109010140000071219812874")
        server.saveCard("demo@wallet.test", "4111111111111111", 12, 2030)
    }

    @After
    fun tearDown() = server.stop()

    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.isNotEmpty() } }

    /** Waits (up to ~20 s: the app works on background threads) until [view] shows [text]. */
    private fun waitForText(view: View, text: String) = repeat(100) { if (texts(view).none { text in it }) waitForScreens(1) }

    private fun clickText(view: View, text: String) = views(view).first { it is TextView && it.text.toString() == text }
        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()

    /** Lays [list] out on a phone-sized screen, so that its rows exist (Robolectric lays out no list by itself). */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1200)
    }

    @Test
    fun aTransferPaidByBankDepositIsCreatedWaitingForTheDepositWithItsReference() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(calculator.window.decorView, "PLN")
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<EditText>(R.id.amountInput).setText("100") // you send
        waitForText(calculator.window.decorView, "434.78")

        // "Pay with" opens the sheet of the quote's payment options: the bank transfer, with no fee, picked
        laidOut(calculator.findViewById(R.id.targetList)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitForScreens(5)
        val sheet = calculator.supportFragmentManager.findFragmentByTag(BottomSheetWithRecyclerViewDialogFragment.TAG)
            as BottomSheetWithRecyclerViewDialogFragment<*>
        val bankTransfer = calculator.getString(R.string.payment_method_bankwire)
        val options = laidOut(sheet.requireView().findViewById(R.id.rv_items))
        val row = texts(options)
        assertTrue(row.toString(), row.indexOf(bankTransfer) > 0 && row[row.indexOf(bankTransfer) - 1] == calculator.getString(R.string.no_fee))
        clickText(options, bankTransfer)
        waitForText(calculator.window.decorView, "€0.00") // quoted again for the bank transfer: no fee
        assertTrue(texts(calculator.window.decorView).toString(), texts(calculator.window.decorView).any { "€0.00" in it && "€100.00" in it })
        calculator.findViewById<View>(R.id.button).performClick() // Send

        // The saved recipient for a transfer paid by bank transfer, then the summary priced for it: no card fee
        val details = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, waitForScreens().single()).setup().get()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /smt/v2/recipients?") && "paymentOption=BANKWIRE" in it })
        waitForText(details.window.decorView, "Ana Nowak")
        clickText(details.window.decorView, "Ana Nowak")
        repeat(100) { if (details.findViewById<View>(R.id.linksLabelView) == null) waitForScreens(1) } // the summary, not the list row
        waitForText(details.window.decorView, "••2874")
        val summary = texts(details.window.decorView)
        fun row(label: Int) = summary.getOrNull(summary.indexOfFirst { details.getString(label) in it } + 1)
        assertEquals(summary.toString(), bankTransfer, row(R.string.money_transfer_summary_payment_method_label))
        assertEquals(summary.toString(), "€0.00", row(R.string.money_transfer_summary_with_fees_label))
        assertEquals(summary.toString(), "€100.00", row(R.string.money_transfer_summary_total_amount_label))
        assertEquals(summary.toString(), "PLN434.78", row(R.string.money_transfer_summary_amount_to_receive_label))
        (details.findViewById<View>(R.id.linksLabelView).parent as ViewGroup).getChildAt(0).performClick() // Confirm

        // The bank deposit's onboarding: its Continue goes on to the payment
        val onboardingIntent = waitForScreens().single()
        assertEquals(MoneyTransferBankDepositOnboardingActivity::class.java.name, onboardingIntent.component!!.className)
        val onboarding = Robolectric.buildActivity(MoneyTransferBankDepositOnboardingActivity::class.java, onboardingIntent).setup().get()
        clickText(onboarding.window.decorView, onboarding.getString(R.string.action_continue))
        val paymentIntent = waitForScreens().single()
        assertEquals(MoneyTransferPaymentActivity::class.java.name, paymentIntent.component!!.className)

        // The payment sends the transfer: the server keeps it waiting for the deposit, with a reference, no card charged
        Robolectric.buildActivity(MoneyTransferPaymentActivity::class.java, paymentIntent).setup()
        val status = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransferStatusActivity::class.java.name, status.component!!.className)
        assertEquals("EXTRA_STATUS_AWAITING_PAYMENT", status.getStringExtra("EXTRA_STATUS"))
        val sent = server.smtTransfers("demo@wallet.test").single()
        assertEquals(sent.toString(), listOf("PENDING_PAYMENT", "100.00", "0.00", "100.00", null),
            listOf(sent["status"], sent["senderAmount"].toString(), sent["feeAmount"].toString(), sent["totalAmount"].toString(), sent["paymentInstrument"]))
        assertTrue(sent.toString(), sent["fundingDepositId"].toString().startsWith("SMT"))
        assertEquals(null, server.customer("demo@wallet.test").paymentCards.single()["charges"])

        // The status screen says the transfer is pending; its button fetches the bank details for the deposit in euros: the
        // server's refusal is shown in the error dialog, nothing opened; once the server answers, the bank details open
        val statusScreen = Robolectric.buildActivity(MoneyTransferStatusActivity::class.java, status).setup().get()
        val pending = statusScreen.getString(R.string.pending_title)
        waitForText(statusScreen.window.decorView, pending)
        assertTrue(texts(statusScreen.window.decorView).contains(pending))
        server.refuse("GET", "smt/v1/bankwire-details", 500, "SERVER_ERROR")
        statusScreen.findViewById<View>(R.id.primaryButton).performClick()
        assertEquals(emptyList<Any>(), waitForScreens(50))
        assertTrue(statusScreen.supportFragmentManager.fragments.toString(),
            statusScreen.supportFragmentManager.findFragmentByTag("general_error_dialog") != null)
        server.refuse("GET", "smt/v1/bankwire-details", 0, null)
        statusScreen.findViewById<View>(R.id.primaryButton).performClick()
        val bankDetails = waitForScreens(150).single()
        assertTrue(server.requests().toString(), "GET /smt/v1/bankwire-details?currency=EUR" in server.requests())
        assertEquals(MoneyTransferBankDetailsActivity::class.java.name, bankDetails.component!!.className)

        // The bank details screen: the amount to pay in, the transfer's reference and the server's account for the deposit
        val bankScreen = Robolectric.buildActivity(MoneyTransferBankDetailsActivity::class.java, bankDetails).setup().get()
        waitForText(bankScreen.window.decorView, sent["fundingDepositId"].toString())
        val account = texts(bankScreen.window.decorView)
        assertTrue(account.toString(), account.any { "€100.00" in it })
        assertTrue(account.toString(), account.containsAll(listOf(sent["fundingDepositId"].toString(), "Wallet Stand-in Transfers Ltd", "WLTBATWW")))
    }
}
