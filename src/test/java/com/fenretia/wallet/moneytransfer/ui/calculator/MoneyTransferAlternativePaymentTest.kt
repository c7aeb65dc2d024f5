package com.fenretia.wallet.moneytransfer.ui.calculator

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddBankAccountFragment
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.MoneyTransferAlternativePaymentRedirectionActivity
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer
import java.net.URL

/**
 * A money transfer paid by an alternative payment method (a bank redirect, SOFORT): the calculator's "pay with" sheet offers it,
 * the summary's Confirm lists the customer's saved bank account for it, and the payment sends the transfer, which the
 * server keeps waiting for the payment and answers with its bank's page; the app's web view opens that page, the customer
 * pays there (the account debited, the transfer paid), the page's return link finishes the web view and the status
 * screen shows the transfer's success.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferAlternativePaymentTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
        server.addSmtRecipient("demo@wallet.test", "POL", "PLN", "Ana", "Nowak", "PL61109010140000071219812874")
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

    /**
     * From the app's start to the summary of a transfer paid by the bank redirect, whose Confirm lists the customer's saved
     * bank account to pay from (the details screen).
     */
    private fun openBankAccountsToPayFrom(): MoneyTransferDetailsActivity {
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

        // "Pay with": the bank redirect picked from the quote's payment options, quoted again with its fee
        laidOut(calculator.findViewById(R.id.targetList)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitForScreens(5)
        val sheet = calculator.supportFragmentManager.findFragmentByTag(BottomSheetWithRecyclerViewDialogFragment.TAG)
            as BottomSheetWithRecyclerViewDialogFragment<*>
        val sofort = calculator.getString(R.string.payment_method_sofort)
        clickText(laidOut(sheet.requireView().findViewById(R.id.rv_items)), sofort)
        waitForText(calculator.window.decorView, "€0.99")
        calculator.findViewById<View>(R.id.button).performClick() // Send

        // The saved recipient, the summary priced for the bank redirect; Confirm lists the saved bank account to pay from
        val details = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(details.window.decorView, "Ana Nowak")
        clickText(details.window.decorView, "Ana Nowak")
        repeat(100) { if (details.findViewById<View>(R.id.linksLabelView) == null) waitForScreens(1) } // the summary, not the list row
        waitForText(details.window.decorView, "••2874")
        val summary = texts(details.window.decorView)
        fun row(label: Int) = summary.getOrNull(summary.indexOfFirst { details.getString(label) in it } + 1)
        assertEquals(summary.toString(), sofort, row(R.string.money_transfer_summary_payment_method_label))
        assertEquals(summary.toString(), "€100.99", row(R.string.money_transfer_summary_total_amount_label))
        (details.findViewById<View>(R.id.linksLabelView).parent as ViewGroup).getChildAt(0).performClick() // Confirm
        waitForText(details.window.decorView, "GB33BUKB20201555555555")
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /smt/v2/payment-options/SOFORT/instruments?") })
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).contains("Demo Bank"))
        return details
    }

    @Test
    fun aTransferPaidOnTheBanksPageFromTheAppsWebViewIsPaidAndShownSuccessful() {
        val details = openBankAccountsToPayFrom()
        val bankAccountId = server.customer("demo@wallet.test").bankAccounts.single()["id"]

        // The bank account comes selected: Continue opens the payment, which sends the transfer; the server keeps it
        // waiting for the payment and answers with its bank's page, which the app's web view opens
        val step = details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        repeat(50) { if (!step.findViewById<View>(R.id.recycler_list_button).isEnabled) waitForScreens(1) }
        step.findViewById<View>(R.id.recycler_list_button).performClick() // Continue
        val paymentIntent = waitForScreens().single()
        assertEquals(MoneyTransferPaymentActivity::class.java.name, paymentIntent.component!!.className)
        val payment = Robolectric.buildActivity(MoneyTransferPaymentActivity::class.java, paymentIntent).setup().get()
        val redirect = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransferAlternativePaymentRedirectionActivity::class.java.name, redirect.component!!.className)
        val sent = server.smtTransfers("demo@wallet.test").single()
        assertEquals(sent.toString(), listOf("PENDING_PAYMENT", bankAccountId, "100.99"),
            listOf(sent["status"], sent["paymentInstrument"], sent["totalAmount"].toString()))

        // The bank's page as the web view opens it: the customer pays there, the page sends the web view to the app's
        // return link, which finishes it with the payment done
        val page = Robolectric.buildActivity(MoneyTransferAlternativePaymentRedirectionActivity::class.java, redirect).setup()
        val web = views(page.get().window.decorView).filterIsInstance<WebView>().single()
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.endsWith("/bank-redirect/pay?transferId=${sent["id"]}"))
        val answer = URL(loaded).readText()
        assertTrue(answer, "100.99 EUR paid" in answer)
        val back = Regex("url=([^\"]+)\"").find(answer)!!.groupValues[1]
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back))
        assertTrue(page.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).resultCode)
        val debits = server.customer("demo@wallet.test").bankAccounts.single()["debits"] as List<*>
        assertEquals(debits.toString(), "100.99", (debits.single() as Map<*, *>)["amount"].toString())

        // Back on the payment: the server says the transfer is paid, the status screen shows its success
        shadowOf(payment).receiveResult(redirect, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        val status = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransferStatusActivity::class.java.name, status.component!!.className)
        assertEquals("EXTRA_STATUS_SUCCESSFUL", status.getStringExtra("EXTRA_STATUS"))
        assertTrue(server.requests().toString(), "GET /smt/v1/transfers/${sent["id"]}" in server.requests())
        assertEquals("IN_PROGRESS", server.smtTransfers("demo@wallet.test").single()["status"])
        val statusScreen = Robolectric.buildActivity(MoneyTransferStatusActivity::class.java, status).setup().get()
        waitForText(statusScreen.window.decorView, "Ana Nowak")
        assertTrue(texts(statusScreen.window.decorView).contains(statusScreen.getString(R.string.success_title)))
    }

    /**
     * Another account to pay from: the list's add row opens the add-bank-account step on the customer's country, whose
     * form the server gives (the IBAN); the account typed there is saved with the customer's bank accounts and the transfer
     * goes on to its payment, paid from it.
     */
    @Test
    fun aBankAccountAddedToPayFromIsKeptAndTheTransferGoesOnToItsPayment() {
        val details = openBankAccountsToPayFrom()
        clickText(details.window.decorView, details.getString(R.string.mt_payments_additional_payment_methods))
        waitForScreens(5)
        val step = details.supportFragmentManager.findFragmentById(R.id.container) as MoneyTransferAddBankAccountFragment
        repeat(100) { if (step.childFragmentManager.findFragmentById(R.id.fragment_container) == null) waitForScreens(1) }
        assertTrue(server.requests().toString(), "GET /smt/v2/payment-instrument-fields/SOFORT/GBR" in server.requests())
        val form = step.childFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        repeat(50) { if (views(form).none { it is EditText }) waitForScreens(1) }
        views(form).filterIsInstance<EditText>().single().setText("GB82WEST12345698765432") // the IBAN
        val next = step.requireView().findViewById<View>(R.id.input_form_button)
        repeat(50) { if (!next.isEnabled) waitForScreens(1) }
        next.performClick() // Next

        val paymentIntent = waitForScreens(50).single()
        assertEquals(MoneyTransferPaymentActivity::class.java.name, paymentIntent.component!!.className)
        val added = server.customer("demo@wallet.test").bankAccounts.last()
        assertEquals(added.toString(), listOf("GB82WEST12345698765432", "GBR"), listOf(added["iban"], added["country"]))
        val paidFrom = paymentIntent.getParcelableExtra<MoneyTransferData>("EXTRA_MONEY_TRANSFER_DATA")!!
        assertEquals(listOf(added["id"], "SOFORT"), listOf(paidFrom.getParam("paymentInstrument"), paidFrom.getParam("paymentOption")))
    }
}
