/*
 * Each test starts its own wallet stub server and drives the app's screens one at a time under
 * Robolectric. A click only starts an intent, which the test takes from waitForScreens, checks by
 * class name and builds into the next activity itself. Results between screens are passed back by
 * hand with receiveResult, in the order the app would deliver them. The texts helper reads what a
 * screen shows, so the assertions compare formatted strings, and the server's request log confirms
 * which backend calls were made.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ResourceIds as CountryListStrings
import app.resources4.StringIds.ResourceIds
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCantFindCountryActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferRecipientCountryListActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.MoneyTransferAnnouncementActivity
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.ui.webview.status.MoneyTransferFailedActivity
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
import android.webkit.WebView
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import com.google.android.material.tabs.TabLayout
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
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
import resources.StringIds as MoneyTransferStrings
import resources.StringResources
import strings.StringIds
import walletstub.WalletStubServer

/**
 * From the app's start: the money transfer calculator refuses an amount above what the customer's limits leave
 * today, and the help icon next to the error opens the limits with the stand-in's thresholds and what is used; a
 * corridor's announcement is read and dismissed, and the corridor picker's "can't find the country?" opens its notice,
 * which sends the customer on to send money instead; a past transfer in the home screen's transaction history opens the
 * transfer's web view on that transfer's page; the page's high-risk verification (the test plays the page's script and
 * the verification screen's answer) ends on the transfer's failure screen, whose retry opens the transfer's web
 * calculator.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferLimitsTest {

    /**
     * A new server is started before each test and stopped after it, so no customer state carries
     * over from one test to the next.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The system property wallet.stub.port chooses the port; when it is not set,
        // Integer.getInteger passes 0.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // This setting must be in place before any test opens the dashboard, so it is set here,
        // right after the server starts.
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
    }

    /**
     * Stopping the server after each test lets the next setUp start a fresh one.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * Walks the view tree depth first and collects the non-empty text of every visible view; a
     * view that is not VISIBLE drops its whole subtree. An EditText is a TextView, so typed input
     * is collected as well. For example, a visible group holding a GONE "a" and a visible "b"
     * gives ["b"].
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })
    }

    /** Dashboard → Transfer → money transfer: the calculator with its first corridor loaded. */
    private fun openCalculator(): MoneyTransferCalculatorActivity {
        // Every step calls single() on the intents it gets back, so the test fails if a click
        // starts no screen or more than one.
        val dashboard = openDashboard()
        // Takes the dashboard through a pause and a resume before the test waits on it.
        dashboard.pause().resume()
        waitForScreens(20)
        // Builds TransferActivity from the intent the click started; the activity does not open by
        // itself.
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        return calculator
    }

    /**
     * Balance 2250.00 less the 2000.00 transfer leaves 250.00 in the account, and the daily
     * 2500.00 limit less 2000.00 leaves 500.00. Typing 600 goes over that by 100.00.
     */
    @Test
    fun anAmountAboveTheLimitsOpensTheLimitsFromItsHelpIcon() {
        // 2000.00 of the daily 2500.00 already sent today: 500.00 left
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("2250.00"))
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("2000.00"), "rent")
        val calculator = openCalculator()
        val youSend = calculator.findViewById<View>(R.id.receiveAmount)
        youSend.findViewById<EditText>(R.id.amountInput).setText("600")
        waitForScreens(30)
        val shown = texts(calculator.window.decorView)
        // The expected error is the app's own string, formatted with "EUR" and "500.00", so
        // wording changes in resources do not break the test.
        assertTrue(shown.toString(), calculator.getString(StringResources.youcantSend, "EUR", "500.00") in shown)
        val help = youSend.findViewById<View>(R.id.helpIcon)
        assertEquals(View.VISIBLE, help.visibility)
        help.performClick()
        val opened = waitForScreens().single()
        // The !! fails with an exception if the help icon's intent has no explicit component.
        assertEquals(MoneyTransferLimitsActivity::class.java.name, opened.component!!.className)
        val limits = Robolectric.buildActivity(MoneyTransferLimitsActivity::class.java, opened).setup().get()
        waitForScreens(30)
        // the three periods as tabs, today's the one with the least left: 2000.00 of 2500.00 used
        val page = texts(limits.window.decorView)
        assertTrue(page.toString(), page.containsAll(listOf(StringIds.limitsFirstTab, StringIds.limitsSecondTab, StringIds.limitsThirdTab).map(limits::getString)))
        // Position 0 is the first tab, the one that should be selected.
        assertEquals(0, limits.findViewById<TabLayout>(R.id.tl_tab_layout).selectedTabPosition)
        // The amounts are expected with the euro sign and a thousands separator, for example
        // €2,500.00.
        assertTrue(page.toString(), page.containsAll(listOf("€2,500.00", limits.getString(ResourceIds.limitInUse, "€2,000.00"),
            limits.getString(ResourceIds.limitAvailable, "€500.00"))))
        // Confirms that the limits screen loaded its figures from the server and not from a local
        // value.
        assertTrue("POST /smt/v1/limits-info" in server.requests())
    }

    @Test
    fun theCorridorsNoticesAnnouncementAndCantFindCountry() {
        val notice = "Transfers to Poland may take an extra day over the holidays"
        // Announcements are stored per corridor code; each entry is a map with an id, a type and
        // the shown text.
        server.smtAnnouncements["POL"] = mutableListOf(mapOf<String, Any>("id" to "pl-holidays", "type" to "WARNING", "text" to notice))
        val calculator = openCalculator()
        // the corridor's announcement over the calculator; opened, read and dismissed, it is gone
        val announcements = calculator.findViewById<RecyclerView>(R.id.rvAnnouncements)
        assertTrue(texts(announcements).toString(), notice in texts(announcements))
        // Opens the first row, which is the only announcement queued for POL.
        announcements.getChildAt(0).findViewById<View>(R.id.il_ib_root).performClick()
        val announcementIntent = waitForScreens().single()
        assertEquals(MoneyTransferAnnouncementActivity::class.java.name, announcementIntent.component!!.className)
        val announcement = Robolectric.buildActivity(MoneyTransferAnnouncementActivity::class.java, announcementIntent).setup().get()
        assertTrue(notice in texts(announcement.window.decorView))
        announcement.findViewById<View>(R.id.button).performClick()
        // The calculator and the announcement are separate Robolectric controllers, so the
        // announcement's result code and intent are handed to the calculator manually.
        shadowOf(calculator).receiveResult(announcementIntent, shadowOf(announcement).resultCode, shadowOf(announcement).resultIntent)
        waitForScreens(5)
        // The notice must be gone from the whole calculator window, not only from the list.
        assertTrue(notice !in texts(calculator.window.decorView))

        // The countryCurrencyClickArea inside sendAmount is what opens the corridor picker.
        calculator.findViewById<View>(R.id.sendAmount).findViewById<View>(R.id.countryCurrencyClickArea).performClick() // they receive in
        val pickerIntent = waitForScreens().single()
        assertEquals(MoneyTransferRecipientCountryListActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(MoneyTransferRecipientCountryListActivity::class.java, pickerIntent).setup().get()
        waitForScreens(10)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = texts(list)
        // the stand-in's corridors by name, then "can't find the country?"
        val footer = picker.getString(CountryListStrings.countryListFooterText) + "?"
        // Only rows starting with "Country" are kept, so the footer text must also start with
        // "Country" to appear in the expected list after che, pol and usa.
        assertEquals(shown.toString(), listOf("Country che", "Country pol", "Country usa", footer), shown.filter { it.startsWith("Country") })
        (0 until list.childCount).map(list::getChildAt).single { it is TextView && it.text == footer }.performClick()
        val noticeIntent = waitForScreens().single()
        assertEquals(MoneyTransferCantFindCountryActivity::class.java.name, noticeIntent.component!!.className)
        val cantFind = Robolectric.buildActivity(MoneyTransferCantFindCountryActivity::class.java, noticeIntent).setup().get()
        assertTrue(cantFind.getString(MoneyTransferStrings.moneyTransferCantFindCountryTitle) in texts(cantFind.window.decorView))
        cantFind.findViewById<View>(R.id.button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cantFind).resultCode)
        // Results travel in order: the notice's result goes to the picker, the picker finishes,
        // and then the picker's result goes to the calculator.
        shadowOf(picker).receiveResult(noticeIntent, shadowOf(cantFind).resultCode, shadowOf(cantFind).resultIntent)
        assertTrue(picker.isFinishing)
        shadowOf(calculator).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // the calculator hands the customer to send money in their currency, on the dashboard's deep link
        val next = waitForScreens().single()
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(DashboardActivity::class.java, next).setup()
        // The dashboard has to be built first; its deep link is what starts the send-money
        // recipient screen.
        assertEquals(SendMoneySelectRecipientFiatActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }

    @Test
    fun aPastTransferInTheHistoryOpensItsPage() {
        // The recipient is added server side, so it appears in the customer's history before the
        // dashboard loads.
        val ana = server.addSmtRecipient("demo@wallet.test", "POL", "PLN", "Ana", "Nowak", "PL61109010140000071219812874")
        val sent = server.addSmtTransfer("demo@wallet.test", ana, BigDecimal("100"))
        val dashboard = openDashboard().get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val list = home.childFragmentManager.fragments.filterIsInstance<TransactionsWidgetFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvTransactionsPreview)
        // RecyclerView creates its child rows only during layout, so it is measured and laid out
        // by hand at 1000 by 10,000 to give every row a view to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 10_000)
        // Exactly one laid-out row must contain "101.99" in one of its texts; the row is found by
        // that text, not by the 100 sent.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).any { "101.99" in it } }
        // Walks up from the row through its parents to the first view that has a click listener
        // and clicks that one.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val opened = waitForScreens().single()
        assertEquals(MoneyTransferActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(MoneyTransferActivity::class.java, opened).setup().get()
        waitForScreens(10)
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.content_view).visibility)
        // The loaded URL must end with the transfer's history path, T followed by the server's id
        // for the transfer.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("smt/transaction-history/T" + sent["id"]))

        // the page asks for the high-risk verification; once it is done, the transfer's failure screen
        (shadowOf(web).getJavascriptInterface("webView") as MoneyTransferPresenter).startKycHighRisk(arrayOf())
        waitForScreens(5)
        // Takes the verification that was started for a result and answers it with RESULT_OK and
        // no data.
        val verification = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(verification.intent, Activity.RESULT_OK, null)
        val failedIntent = waitForScreens().single()
        assertEquals(MoneyTransferFailedActivity::class.java.name, failedIntent.component!!.className)
        // The web view screen must finish once the failure screen opens.
        assertTrue(page.isFinishing)
        val failed = Robolectric.buildActivity(MoneyTransferFailedActivity::class.java, failedIntent).setup().get()
        // The second button is the retry; it must start a new MoneyTransferActivity and finish the
        // failure screen.
        failed.findViewById<View>(R.id.second_button).performClick() // retry
        val retried = waitForScreens().single()
        assertEquals(MoneyTransferActivity::class.java.name, retried.component!!.className)
        assertTrue(failed.isFinishing)
    }
}
