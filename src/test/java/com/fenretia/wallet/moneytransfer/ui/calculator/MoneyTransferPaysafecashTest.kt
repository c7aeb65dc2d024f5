package com.fenretia.wallet.moneytransfer.ui.calculator

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.MoneyTransferAlternativePaymentRedirectionActivity
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusActivity
import com.fenretia.wallet.moneytransfer.ui.paysafecash.MoneyTransferPaysafecashOnboardingActivity
import com.fenretia.wallet.web.ui.externallinks.ExternalLinksActivity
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
 * A money transfer paid by Paysafecash (cash at a shop): the calculator's "pay with" sheet offers it, the summary is priced with
 * its fee, Confirm checks the customer's verification and opens the Paysafecash onboarding, whose button goes on to the
 * payment; the server creates the transfer waiting for the cash (nothing charged) and answers with the provider's page,
 * which the app's web view opens with the barcode; its return link finishes the web view and the status screen says the
 * transfer is waiting for its payment, its button opening the page of the shops where the cash can be paid.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferPaysafecashTest {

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
    fun aTransferPaidByPaysafecashGetsItsBarcodeAndWaitsForTheCash() {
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

        // "Pay with": Paysafecash picked from the quote's payment options, quoted again with its fee
        laidOut(calculator.findViewById(R.id.targetList)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitForScreens(5)
        val sheet = calculator.supportFragmentManager.findFragmentByTag(BottomSheetWithRecyclerViewDialogFragment.TAG)
            as BottomSheetWithRecyclerViewDialogFragment<*>
        val cash = calculator.getString(R.string.payment_method_paysafecash)
        clickText(laidOut(sheet.requireView().findViewById(R.id.rv_items)), cash)
        waitForText(calculator.window.decorView, "€1.49")
        calculator.findViewById<View>(R.id.button).performClick() // Send

        // The saved recipient, the summary priced for Paysafecash; Confirm checks the customer's verification (verified)
        // and opens the Paysafecash onboarding
        val details = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(details.window.decorView, "Ana Nowak")
        clickText(details.window.decorView, "Ana Nowak")
        repeat(100) { if (details.findViewById<View>(R.id.linksLabelView) == null) waitForScreens(1) } // the summary, not the list row
        waitForText(details.window.decorView, "••2874")
        val summary = texts(details.window.decorView)
        fun row(label: Int) = summary.getOrNull(summary.indexOfFirst { details.getString(label) in it } + 1)
        assertEquals(summary.toString(), cash, row(R.string.money_transfer_summary_payment_method_label))
        assertEquals(summary.toString(), "€101.49", row(R.string.money_transfer_summary_total_amount_label))
        (details.findViewById<View>(R.id.linksLabelView).parent as ViewGroup).getChildAt(0).performClick() // Confirm
        val onboardingIntent = waitForScreens(50).single()
        assertEquals(MoneyTransferPaysafecashOnboardingActivity::class.java.name, onboardingIntent.component!!.className)
        val onboarding = Robolectric.buildActivity(MoneyTransferPaysafecashOnboardingActivity::class.java, onboardingIntent).setup().get()
        assertTrue(texts(onboarding.window.decorView).toString(), texts(onboarding.window.decorView).any {
            onboarding.getString(R.string.il_paysafecash_screen_description_2, 2) in it && onboarding.getString(R.string.il_paysafecash_kyc_recurring_screen_description) in it
        })

        // Its button goes on to the payment, which sends the transfer: the server keeps it waiting for the cash, nothing
        // charged, and answers with the provider's page, which the app's web view opens
        onboarding.findViewById<View>(R.id.button).performClick()
        val paymentIntent = waitForScreens().single()
        assertEquals(MoneyTransferPaymentActivity::class.java.name, paymentIntent.component!!.className)
        val payment = Robolectric.buildActivity(MoneyTransferPaymentActivity::class.java, paymentIntent).setup().get()
        val redirect = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransferAlternativePaymentRedirectionActivity::class.java.name, redirect.component!!.className)
        val sent = server.smtTransfers("demo@wallet.test").single()
        assertEquals(sent.toString(), listOf("PENDING_PAYMENT", null, "1.49", "101.49"),
            listOf(sent["status"], sent["paymentInstrument"], sent["feeAmount"].toString(), sent["totalAmount"].toString()))
        assertEquals(null, server.customer("demo@wallet.test").paymentCards.single()["charges"])

        // The provider's page: the barcode to pay the total with in cash; its link back finishes the web view
        val page = Robolectric.buildActivity(MoneyTransferAlternativePaymentRedirectionActivity::class.java, redirect).setup()
        val web = views(page.get().window.decorView).filterIsInstance<WebView>().single()
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.endsWith("/paysafecash/barcode?transferId=${sent["id"]}"))
        val answer = URL(loaded).readText()
        val barcode = server.smtTransfers("demo@wallet.test").single()["barcode"].toString()
        assertTrue(answer, "Pay 101.49 EUR in cash with barcode $barcode" in answer)
        val back = Regex("href=\"([^\"]+)\"").find(answer)!!.groupValues[1]
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back))
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).resultCode)

        // Back on the payment: the server says the transfer waits for its cash, the status screen says it is pending
        shadowOf(payment).receiveResult(redirect, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        val status = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransferStatusActivity::class.java.name, status.component!!.className)
        assertEquals("EXTRA_STATUS_AWAITING_PAYMENT", status.getStringExtra("EXTRA_STATUS"))
        assertTrue(server.requests().toString(), "GET /smt/v1/transfers/${sent["id"]}" in server.requests())
        assertEquals("PENDING_PAYMENT", server.smtTransfers("demo@wallet.test").single()["status"])
        val statusScreen = Robolectric.buildActivity(MoneyTransferStatusActivity::class.java, status).setup().get()
        val pending = statusScreen.getString(R.string.pending_title)
        waitForText(statusScreen.window.decorView, pending)
        assertTrue(texts(statusScreen.window.decorView).contains(pending))

        // Its button opens the page of the shops where the cash can be paid
        statusScreen.findViewById<View>(R.id.primaryButton).performClick()
        val points = waitForScreens(50).single()
        assertEquals(ExternalLinksActivity::class.java.name, points.component!!.className)
        val pointsPage = Robolectric.buildActivity(ExternalLinksActivity::class.java, points).setup().get()
        waitForScreens(10)
        val pointsWeb = views(pointsPage.window.decorView).filterIsInstance<WebView>().single()
        assertTrue(shadowOf(pointsWeb).lastLoadedUrl, shadowOf(pointsWeb).lastLoadedUrl.endsWith("/search-results"))
    }
}
