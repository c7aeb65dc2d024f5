/*
 * Drives the money-transfer screens end to end under Robolectric against a local WalletStubServer,
 * using server.refuse to make one endpoint fail per test and then checking what the screens show
 * and which requests the server logged. Each test builds the next activity by hand from the single
 * intent the previous screen started (waitForScreens().single()), and hands activity results back
 * with receiveResult, because Robolectric does not chain activities itself. The view helpers
 * collect only visible text, and dialogs gathers text from DialogFragments nested at any depth, so
 * assertions see roughly what a user would. settle and the waitForScreens calls give the app's
 * background work time to finish before each check.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.alerts.MoneyTransferRalviLorActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.payment.consentwarining.ConsentWarningActivity
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusActivity
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitsActivity
import com.fenretia.wallet.ralvilor.ui.RalviLorFragment
import com.fenretia.wallet.ralvilor.ui.create.RalviLorCreateFragment
import com.fenretia.wallet.ralvilor.ui.list.RalviLorListFragment
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchActivity
import com.fenretia.wallet.ralvilor.ui.setup.targetrate.RalviLorTargetRateFragment
import com.google.android.material.tabs.TabLayout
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
import resources.StringResources
import walletstub.WalletStubServer

/**
 * The money transfer's error paths, from the app's start: the corridors failing to load show the general error and ask no quote;
 * a quote failing shows the general error, and the next amount typed is quoted again; an amount below the corridor's
 * minimum is refused with it, Continue off; the limits failing to load show the general error and no periods; a rate
 * alert that repeats one on the server gets the duplicate dialog, no second alert kept; a transfer to a corridor
 * the server's risk check flags opens the high-risk consent warning (the amount the recipient gets), whose cancel
 * refuses it: the server cancels the transfer, charges nothing and lists nothing, and the status screen shows it declined.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferErrorsTest {

    /**
     * A new server per test, started in setUp and stopped in tearDown, so refusals, recipients,
     * cards and alerts added by one test never carry into another.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is read from the wallet.stub.port system property; when that property is unset,
        // Integer.getInteger returns the default 0.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // Set before openCalculator runs, so each test starts with this setting already on the
        // demo customer's profile.
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Depth-first walk in pre-order; a view that is not VISIBLE cuts off its whole subtree, so
     * text inside hidden containers never reaches an assertion. ViewGroups are kept in the list
     * too, so callers can look for clickable parents.
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * An EditText is a TextView, so typed amounts are listed as well; empty strings are dropped so
     * that membership checks only match real labels.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    /**
     * Recurses through each child fragment manager, because a dialog shown by a nested fragment is
     * held there and not in the activity's own manager.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The texts of the dialogs shown over [activity]. */
    private fun dialogs(activity: FragmentActivity) = all(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
        .flatMap { d -> (d.dialog?.window?.decorView ?: d.view)?.let { texts(it) } ?: emptyList() }

    /**
     * Read from resources rather than written out, so the expected text always matches the string
     * the app itself loads.
     */
    private fun generalError(activity: FragmentActivity) = activity.getString(R.string.skp_web_error_key_general_error)

    /**
     * Each of the 10 rounds moves the main looper's clock on by 50 ms, which runs any posted or
     * delayed tasks that are due, and then sleeps 50 ms of real time so background threads can
     * post their results. That comes to about 500 ms of each kind of time.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /** Dashboard → Transfer → money transfer: the calculator, loaded. */
    private fun openCalculator(): MoneyTransferCalculatorActivity {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        // single() throws unless exactly one screen was started by the click, so a missing or
        // extra navigation fails the test at this line.
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        return calculator
    }

    /**
     * The amountInput inside the receiveAmount block is the field these tests type the sent amount
     * into; the waits that follow let the preview request return and its result be shown.
     */
    private fun youSend(calculator: MoneyTransferCalculatorActivity, amount: String) {
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<EditText>(R.id.amountInput).setText(amount)
        waitForScreens(30)
        settle()
    }

    @Test
    fun corridorsFailingToLoadShowTheGeneralError() {
        // Registered before the calculator opens, so the first configuration fetch already fails.
        // With no corridors loaded, no PLN can appear and no preview is ever requested.
        server.refuse("GET", "smt/v4/configuration", 500, "INTERNAL_ERROR")
        val calculator = openCalculator()
        settle()
        assertTrue(dialogs(calculator).toString(), generalError(calculator) in dialogs(calculator))
        assertFalse(texts(calculator.window.decorView).toString(), "PLN" in texts(calculator.window.decorView))
        assertTrue(server.requests().none { it.startsWith("POST /smt/v2/preview") })
    }

    @Test
    fun aQuoteFailingShowsTheGeneralErrorAndTheNextAmountIsQuoted() {
        val calculator = openCalculator()
        // Refused only after openCalculator, so the configuration loads normally and only the
        // quote fails.
        server.refuse("POST", "smt/v2/preview", 500, "INTERNAL_ERROR")
        youSend(calculator, "100")
        assertTrue(dialogs(calculator).toString(), generalError(calculator) in dialogs(calculator))
        assertFalse(texts(calculator.window.decorView).toString(), texts(calculator.window.decorView).any { "101.99" in it })
        // The dialogs are dismissed before the preview requests are counted. The settle that
        // follows then shows the app makes no further preview call for the same amount on its own.
        all(calculator.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
        val asked = server.requests().count { it.startsWith("POST /smt/v2/preview") }
        settle()
        assertEquals(asked, server.requests().count { it.startsWith("POST /smt/v2/preview") }) // the failed amount not asked again

        // Per the inline note, status 0 with a null body lifts the refusal, so the next preview
        // gets a normal answer.
        server.refuse("POST", "smt/v2/preview", 0, null) // the server answers again
        youSend(calculator, "120")
        val shown = texts(calculator.window.decorView)
        // Worked example: the typed 120 plus the 1.99 card fee gives the 121.99 total; both must
        // appear in one text.
        assertTrue(shown.toString(), shown.any { it.contains("1.99") && it.contains("121.99") }) // card fee and total
    }

    @Test
    fun anAmountBelowTheCorridorsMinimumIsRefused() {
        val calculator = openCalculator()
        youSend(calculator, "0.50")
        val shown = texts(calculator.window.decorView)
        // youMustSend is formatted with the currency and the corridor minimum; 0.50 is below 1.00,
        // so the message shows and Send stays disabled.
        assertTrue(shown.toString(), calculator.getString(StringResources.youMustSend, "EUR", "1.00") in shown)
        assertFalse(calculator.findViewById<View>(R.id.button).isEnabled)
    }

    @Test
    fun limitsFailingToLoadShowTheGeneralError() {
        // 2000.00 of the daily 2500.00 already sent today: 600.00 is above what is left, its help icon opens the limits
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("2250.00"))
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("2000.00"), "rent")
        val calculator = openCalculator()
        youSend(calculator, "600")
        // Refused after typing 600, so the calculator's own requests succeed and only the limits
        // screen's request fails.
        server.refuse("POST", "smt/v1/limits-info", 500, "INTERNAL_ERROR")
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<View>(R.id.helpIcon).performClick()
        val opened = waitForScreens().single()
        assertEquals(MoneyTransferLimitsActivity::class.java.name, opened.component!!.className)
        val limits = Robolectric.buildActivity(MoneyTransferLimitsActivity::class.java, opened).setup().get()
        waitForScreens(30)
        settle()
        assertTrue(dialogs(limits).toString(), generalError(limits) in dialogs(limits))
        // Zero tabs means no periods were built, since the failed answer supplied none.
        assertEquals(0, limits.findViewById<TabLayout>(R.id.tl_tab_layout).tabCount)
        assertTrue("POST /smt/v1/limits-info" in server.requests())
    }

    @Test
    fun aRateAlertRepeatingOneOnTheServerGetsTheDuplicateDialog() {
        val calculator = openCalculator()
        // clickMenuItem returns true only when the menu item exists and its click was handled.
        assertTrue(shadowOf(calculator).clickMenuItem(R.id.ralvi_lor)) // the bell
        val screen = Robolectric.buildActivity(MoneyTransferRalviLorActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val alerts = screen.supportFragmentManager.fragments.single() as RalviLorFragment
        (alerts.childFragmentManager.fragments.single() as RalviLorListFragment).requireView().findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        // last() is used because the create fragment is added after the list fragment in the same
        // child manager.
        val create = alerts.childFragmentManager.fragments.last() as RalviLorCreateFragment
        val targetRate = create.childFragmentManager.fragments.filterIsInstance<RalviLorTargetRateFragment>().single()
        targetRate.requireView().findViewById<InputView>(R.id.ivQuoteCurrency).etInputText.performClick()
        val searchIntent = waitForScreens().single()
        val search = Robolectric.buildActivity(RalviLorCurrencySearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(10)
        val found = ArrayList<View>()
        search.window.decorView.findViewsWithText(found, "PLN", View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText returns the label itself; the walk up through its parents stops at the
        // first view with a click listener, which is the row that takes the click.
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Delivers the search result to the screen that hosts the fragments, so the PLN currency
        // reaches the form.
        shadowOf(screen).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitForScreens(20)
        targetRate.requireView().findViewById<InputView>(R.id.thirdInput).setText("4.5")
        waitForScreens(10)
        val kept = server.customer("demo@wallet.test").smtRateAlerts
        // Put straight into the server's list after the form is filled but before it is sent, with
        // the same currencies and the 4.5 target rate as the form, so the app has not seen it and
        // the server treats the new alert as a repeat.
        kept.add(mutableMapOf("id" to "1", "fromCurrency" to "EUR", "toCurrency" to "PLN", "targetRate" to BigDecimal("4.5"),
            "date" to System.currentTimeMillis(), "status" to "ENABLED", "frequency" to "ONE_TIME")) // made on another device
        targetRate.requireView().findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        settle()
        assertTrue("POST /smt/v1/rate-alerts" in server.requests())
        // Still one entry, so the server kept no second alert after the POST.
        assertEquals(kept.toString(), 1, kept.size)
        // The safe cast leaves shown empty when no "ok_dialog" exists, so the assertion fails and
        // prints what was shown instead of throwing.
        val dialog = create.childFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment?
        val shown = dialog?.requireDialog()?.window?.decorView?.let { texts(it) }.orEmpty()
        assertTrue(shown.toString(), create.getString(RalviLorStrings.rate_alerts_duplicate_rate_title) in shown &&
            create.getString(RalviLorStrings.rate_alerts_duplicate_rate_message) in shown)
    }

    @Test
    fun aHighRiskTransferWhoseConsentIsRefusedChargesNothing() {
        server.addSmtRecipient("demo@wallet.test", "POL", "PLN", "Ana", "Nowak", "PL61109010140000071219812874")
        server.saveCard("demo@wallet.test", "4111111111111111", 12, 2030)
        // With POL in the stub's high-risk set, the transfer to the POL recipient draws the risk
        // check's flag.
        server.smtHighRiskCountries.add("POL")
        val calculator = openCalculator()
        youSend(calculator, "100")
        calculator.findViewById<View>(R.id.button).performClick() // Send
        // the saved recipient, the summary's Confirm, the saved card and its CVV, as in MoneyTransferDateOfBirthTest
        val details = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, waitForScreens().single()).setup().get()
        // A local wait bound to the details screen, polling up to 100 times until some visible
        // text contains the string.
        fun waitForText(text: String) = repeat(100) { if (texts(details.window.decorView).none { text in it }) waitForScreens(1) }
        waitForText("Ana Nowak")
        views(details.window.decorView).first { it is TextView && "Ana Nowak" in it.text }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        // linksLabelView only exists on the summary, so polling for it makes sure Confirm is
        // clicked on the summary and not on the recipient row.
        repeat(100) { if (details.findViewById<View>(R.id.linksLabelView) == null) waitForScreens(1) } // the summary, not the list row
        waitForText("••2874")
        (details.findViewById<View>(R.id.linksLabelView).parent as ViewGroup).getChildAt(0).performClick() // Confirm
        waitForText("Visa *1111")
        // The view is looked up again on each call because every Continue replaces the fragment in
        // the container, and a view held from before would be stale.
        fun step() = details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        step().findViewById<View>(R.id.recycler_list_button).performClick() // Continue
        waitForText("411111******1111")
        step().findViewById<InputView>(R.id.g).setText("123")
        val pay = step().findViewById<View>(R.id.b)
        // Polls up to 50 times until the view enables after the text is entered.
        repeat(50) { if (!pay.isEnabled) waitForScreens(1) }
        pay.performClick()
        val payment = Robolectric.buildActivity(MoneyTransferPaymentActivity::class.java, waitForScreens().single()).setup().get()

        // Up to 150 rounds, since the payment screen sends the transfer and handles the server's
        // answer before it starts the warning.
        val warningIntent = waitForScreens(150).single()
        assertEquals(server.requests().toString(), ConsentWarningActivity::class.java.name, warningIntent.component!!.className)
        val warning = Robolectric.buildActivity(ConsentWarningActivity::class.java, warningIntent).setup().get()
        // The same recipient amount that 100 EUR is quoted at in the calculator test.
        assertTrue(texts(warning.window.decorView).toString(), texts(warning.window.decorView).any { "434.78" in it })
        // Matched by equal text, not containment, so only the label that is exactly the cancel
        // string is clicked.
        views(warning.window.decorView).first { it is TextView && it.text == warning.getString(R.string.consent_warning_cancel) }.performClick()
        assertTrue(warning.isFinishing)
        // Passes the warning's result back to the payment screen, which then opens the status
        // screen.
        shadowOf(payment).receiveResult(warningIntent, shadowOf(warning).resultCode, shadowOf(warning).resultIntent)
        val status = waitForScreens(150).single()
        assertEquals(MoneyTransferStatusActivity::class.java.name, status.component!!.className)
        assertEquals("EXTRA_STATUS_DECLINED", status.getStringExtra("EXTRA_STATUS"))
        val sent = server.smtTransfers("demo@wallet.test").single()
        assertEquals("CANCELED", sent["status"])
        // The consent path ends with the transfer's id, proving the refusal reached the server for
        // this transfer.
        assertTrue(server.requests().toString(), server.requests().any { it == "POST /smt/v1/consent/" + sent["id"] })
        // A null charges entry means the saved card was never charged.
        assertTrue(server.customer("demo@wallet.test").paymentCards.single()["charges"] == null)
        assertTrue(server.transactions("demo@wallet.test").none { it.type == "SKRILL_MONEY_TRANSFER" })
    }
}
