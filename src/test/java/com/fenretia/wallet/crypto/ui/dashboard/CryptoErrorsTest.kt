/*
 * Runs the Crypto screens' failure paths under Robolectric against a local wallet stub server, one
 * test for each path. Each test logs in and sets server refusals or customer data so that one
 * request fails. It then drives the UI by tapping views found by id, text or type. Last, it checks
 * what was shown, which requests reached the server's log, and the server's balances or flags, so
 * that a failure is both displayed and changes nothing. Views are searched among visible
 * descendants only, and dialogs through every nested fragment, so hidden content never satisfies
 * an assertion. Started screens are read from waitForScreens and built by hand, and waitUntil
 * pumps the main looper while asynchronous replies arrive.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.fxrate.StringIds
import app.fxrate.ViewIds
import app.res.ids.IdResources
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio.CryptoPortfolioWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangePreviewActivity
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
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
 * The Crypto part's error paths from the app's start: prices that fail to load leave the
 * portfolio loading and hide the watchlist until the tab comes back; a coin's info that fails to load shows the general
 * error; a buy the server turns down at execution (the balance gone meanwhile, the quote expired) shows the failure and
 * moves nothing; a consent the server refuses records nothing and keeps the screen; a refused withdraw check and a
 * refused reserves list show the general error; a regulatory step the app does not know is left to the website.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoErrorsTest {

    /**
     * Created in setUp for each test and stopped in tearDown, so refusals and balances set by one
     * test never reach another.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Without the wallet.stub.port property, port 0 is passed, which for a server socket
        // normally means any free port.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Every visible view under v, including v and the groups themselves, depth first; a hidden
     * group hides its whole subtree.
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * Built on views, so only visible TextViews count, and buttons with text count too, since
     * Button extends TextView.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Flattens the fragments together with all their nested children, parent before children, so a
     * dialog shown from a child fragment's manager is found as well.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The texts of the dialogs shown over [activity] (in any of its fragments). */
    private fun dialogs(activity: FragmentActivity) = all(activity.supportFragmentManager.fragments)
        .filterIsInstance<DialogFragment>().flatMap { d -> d.dialog?.window?.decorView?.let { texts(it) } ?: emptyList() }

    /**
     * The general error message is taken from resources, so the assertions follow the app's
     * current wording.
     */
    private fun generalError(activity: Activity) = activity.getString(R.string.skp_web_error_key_general_error)

    /**
     * Polls done up to tenths times, advancing the main looper 100 ms and sleeping 100 ms each
     * round so server replies can arrive; the default of 50 allows about five seconds, and the
     * check after the loop covers the last pump.
     */
    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    /**
     * Measures the list 1080 px wide with unbounded height and lays it out at the measured height,
     * so a RecyclerView creates all its rows; it returns the same view so the call can be chained.
     */
    private fun laidOut(list: View): View = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Switches the dashboard to the Crypto tab and returns the tab's fragment, assuming one host
     * fragment that holds one child.
     */
    private fun cryptoTab(dashboard: DashboardActivity): Fragment {
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        return dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
    }

    /** Crypto tab → the watchlist's first coin (BTC) → its info screen. */
    private fun bitcoinInfo(email: String = "demo@wallet.test"): CryptoInfoActivity {
        // Logs in as the given customer and opens the tab; the coin's row is tapped only after the
        // list is laid out.
        val tab = cryptoTab(openDashboard(email = email).get())
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        (laidOut(watchlist.findViewById<RecyclerView>(R.id.recyclerView)) as ViewGroup).getChildAt(0).performClick()
        // Unlike the regulatory test, this helper does not check which activity the coin opened
        // before building it as the info screen.
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, waitForScreens(30).single()).setup().get()
        waitForScreens(20)
        return info
    }

    @Test
    fun aRegulatoryStepTheAppDoesNotKnowIsLeftToTheWebsite() {
        // The customer gets one pending step, SOURCE_OF_WEALTH, under FCA_FINPROM; the test
        // expects the app to have no screen of its own for that step.
        server.addCustomer("newstep@wallet.test", "Passw0rd!", "123456", "Nina", "Step", "GBR", "EUR")
            .cryptoRegulations["FCA_FINPROM"] = mutableListOf("SOURCE_OF_WEALTH")
        // With a step pending, the coin tap must open the regulatory screen instead of the coin's
        // info.
        val tab = cryptoTab(openDashboard(email = "newstep@wallet.test").get())
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        (laidOut(watchlist.findViewById<RecyclerView>(R.id.recyclerView)) as ViewGroup).getChildAt(0).performClick()
        val intent = waitForScreens(30).single()
        assertEquals(CryptoRegulatoryActivity::class.java.name, intent.component!!.className)
        val regulatory = Robolectric.buildActivity(CryptoRegulatoryActivity::class.java, intent).setup().get()
        // the step is none the app knows: its screen says so, and its button sends the customer to the website
        val title = regulatory.getString(StringIds.cryptoUnknownStepTitle)
        // The unknown-step title must be the whole text of some visible view.
        assertTrue(waitUntil { title in texts(regulatory.window.decorView) })
        // single() requires exactly one visible TextView with the button's label; the click then
        // goes to its nearest ancestor that has a listener.
        val button = views(regulatory.window.decorView).filterIsInstance<TextView>()
            .single { it.text.toString() == regulatory.getString(StringIds.cryptoUnknownStepButton) }
        generateSequence(button as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The button must start some screen, whose type is not checked; the server's step list
        // must stay unchanged, so the app marked nothing as done.
        assertTrue(waitForScreens(20).isNotEmpty())
        assertEquals(listOf("SOURCE_OF_WEALTH"), server.customer("newstep@wallet.test").cryptoRegulations["FCA_FINPROM"])
    }

    @Test
    fun pricesFailingLeaveThePortfolioLoadingUntilTheTabComesBack() {
        // Both the exchange rates and the market list answer 503, so the tab has no source of
        // prices.
        server.refuse("GET", "crypto/v1/rates/exchange", 503, "SERVICE_UNAVAILABLE")
        server.refuse("GET", "crypto/v1/market", 503, "SERVICE_UNAVAILABLE")
        // The controller is kept so the same dashboard can be paused and resumed later.
        val controller = openDashboard()
        val tab = cryptoTab(controller.get())
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        // no balance made up: the portfolio stays on its skeleton, its buttons hidden; the watchlist hides itself
        assertEquals(View.VISIBLE, portfolio.findViewById<View>(R.id.skeleton).visibility)
        assertEquals(View.GONE, portfolio.findViewById<View>(R.id.portfolio).visibility)
        // No €0.00 anywhere: a missing price must not be shown as a zero balance.
        assertFalse(texts(portfolio).toString(), "€0.00" in texts(portfolio))
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        // views() skips hidden views, so this passes when the list is hidden as well as when it is
        // removed.
        assertTrue(views(watchlist).none { it is RecyclerView })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /crypto/v1/rates/exchange") })

        // the prices back, the dashboard shown again loads the portfolio
        server.refuse("GET", "crypto/v1/rates/exchange", 0, null)
        // Both refusals are cleared by passing status 0 and no code.
        server.refuse("GET", "crypto/v1/market", 0, null)
        // Pausing and resuming the same dashboard must make the portfolio load again; the view
        // read before is polled for the new state.
        controller.pause().resume()
        assertTrue(texts(portfolio).toString(), waitUntil { "€0.00" in texts(portfolio) })
        // Once the balance shows, the skeleton must be gone, so the card is not left showing both.
        assertEquals(View.GONE, portfolio.findViewById<View>(R.id.skeleton).visibility)
    }

    @Test
    fun coinInfoThatFailsToLoadShowsTheGeneralError() {
        val tab = cryptoTab(openDashboard().get())
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        // The refusal is set only after the tab has loaded, so the watchlist still has its coins
        // and only the info screen's rate request fails.
        server.refuse("GET", "crypto/v1/rates/exchange", 500, "INTERNAL_ERROR")
        (laidOut(watchlist.findViewById<RecyclerView>(R.id.recyclerView)) as ViewGroup).getChildAt(0).performClick()
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, waitForScreens(30).single()).setup().get()
        // the coin's price can't be had: the general error instead of a screen left loading, no price made up
        assertTrue(dialogs(info).toString(), waitUntil { generalError(info) in dialogs(info) })
        // The rate request must have been sent and refused, not skipped.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /crypto/v1/rates/exchange") })
        // No BTC price may appear anywhere on the screen.
        assertFalse(texts(info.window.decorView).toString(), texts(info.window.decorView).any { "61,250.00" in it })
    }

    @Test
    fun buyTurnedDownAtExecutionMovesNothing() {
        val info = bitcoinInfo()
        // Buy is expected to open the calculator here; the intent is built as the calculator
        // without checking its class.
        info.findViewById<View>(R.id.firstButton).performClick()
        val calculator = Robolectric.buildActivity(ExchangeCalculatorActivity::class.java, waitForScreens(30).single()).setup().get()
        val continueButton = calculator.findViewById<View>(ViewIds.actionButton)
        // Waits until both currencies of the pair are shown before typing an amount.
        assertTrue(waitUntil { texts(calculator.window.decorView).containsAll(listOf("EUR", "BTC")) })
        // The text goes into the amount view's inner text field, so the calculator reacts as it
        // would to typed input.
        calculator.findViewById<AmountInputView>(ViewIds.sendAmountInput).amountView.setText("100")
        assertTrue(waitUntil { continueButton.isEnabled && continueButton.visibility == View.VISIBLE })
        // Each call taps continue and builds a new preview; the preview counts as loaded once some
        // text contains 101.50.
        fun preview(): ExchangePreviewActivity {
            continueButton.performClick()
            val preview = Robolectric.buildActivity(ExchangePreviewActivity::class.java, waitForScreens(30).single()).setup().get()
            assertTrue(waitUntil(30) { texts(preview.window.decorView).any { "101.50" in it } })
            return preview
        }
        // Confirming means ticking the acknowledge checkbox inside the details view; the test then
        // expects the exchange POST to follow.
        fun confirm(preview: ExchangePreviewActivity) =
            preview.findViewById<View>(ViewIds.detailsAcknowledgeButton).findViewById<View>(IdResources.checkboxButton).performClick()
        // The failure title is read from the calculator's resources and compared with the texts of
        // the preview's dialogs.
        val failure = calculator.getString(StringIds.FAILURE_TITLE)

        // the euros spent elsewhere since the preview: the server answers FAILED, the failure is shown, no coin
        var preview = preview()
        // The balance is set between preview and confirm, so the preview was priced against the
        // old balance and only the execution sees 50.00.
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("50.00"))
        confirm(preview)
        assertTrue(server.requests().toString(), waitUntil { "POST /v1/exchange" in server.requests() })
        assertTrue(dialogs(preview).toString(), waitUntil { failure in dialogs(preview) })
        // compareTo is used rather than equals, since BigDecimal equals also compares scale: 50.0
        // equals 50.00 by compareTo but not by equals.
        assertEquals(0, BigDecimal("50.00").compareTo(server.balance("demo@wallet.test", "EUR")))
        // A BTC balance the server does not have counts as zero through the elvis operator.
        assertEquals(0, BigDecimal.ZERO.compareTo(server.balance("demo@wallet.test", "BTC") ?: BigDecimal.ZERO))
        // its button closes the preview, back to the calculator
        val retry = preview.getString(StringIds.FAILURE_PRIMARY_BUTTON)
        // single() requires exactly one dialog among the preview's fragments; its button is found
        // by exact text inside the dialog's own window.
        all(preview.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().single()
            .dialog!!.window!!.decorView.let { d -> views(d).first { it is TextView && it.text.toString() == retry } }.performClick()
        // The button must finish the preview and leave the calculator to continue from.
        assertTrue(waitUntil { preview.isFinishing })

        // the balance back but the quote expired: the server refuses the trade, the failure again, nothing moved
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("250.00"))
        // A new preview from the same calculator with 250.00 restored; the refusal is set after
        // the preview loaded, so only the execution is refused.
        preview = preview()
        server.refuse("POST", "v1/exchange", 409, "QUOTE_EXPIRED")
        confirm(preview)
        // Waits for the second POST in total, so an earlier failed request cannot satisfy the
        // check.
        assertTrue(server.requests().toString(), waitUntil { server.requests().count { it == "POST /v1/exchange" } == 2 })
        assertTrue(dialogs(preview).toString(), waitUntil { failure in dialogs(preview) })
        // Balances still match what was set, so the refused trade moved neither euros nor coins.
        assertEquals(0, BigDecimal("250.00").compareTo(server.balance("demo@wallet.test", "EUR")))
        assertEquals(0, BigDecimal.ZERO.compareTo(server.balance("demo@wallet.test", "BTC") ?: BigDecimal.ZERO))
    }

    @Test
    fun consentRefusedByTheServerRecordsNothing() {
        // A customer added without consent, so Buy leads to CryptoConsentActivity.
        server.addCustomer("nocrypto@wallet.test", "Passw0rd!", "123456", "Noa", "Newcomer", "DEU", "EUR").cryptoConsent = false
        val info = bitcoinInfo("nocrypto@wallet.test")
        info.findViewById<View>(R.id.firstButton).performClick()
        val consentIntent = waitForScreens(30).single()
        assertEquals(CryptoConsentActivity::class.java.name, consentIntent.component!!.className)
        val consent = Robolectric.buildActivity(CryptoConsentActivity::class.java, consentIntent).setup().get()
        // The refusal is set once the consent screen is up, so only its accepting request fails
        // with 500.
        server.refuse("POST", "crypto/v1/user/options", 500, "INTERNAL_ERROR")
        // terms_button sends the consent to the server, as the check of the request log below
        // shows.
        consent.findViewById<View>(ViewIds.terms_button).performClick()
        assertTrue(server.requests().toString(), waitUntil { "POST /crypto/v1/user/options" in server.requests() })
        // the general error, the consent screen stays open, nothing granted and nothing unlocked
        assertTrue(dialogs(consent).toString(), waitUntil { generalError(consent) in dialogs(consent) })
        // The screen stays open on the error instead of finishing.
        assertFalse(consent.isFinishing)
        assertFalse(server.customer("nocrypto@wallet.test").cryptoConsent)
        // No screen of any kind was started after the refusal.
        assertTrue(waitForScreens(10).isEmpty())
    }

    @Test
    fun refusedReservesListAndWithdrawCheckShowTheGeneralError() {
        val dashboard = openDashboard().get()
        val tab = cryptoTab(dashboard)

        // the withdraw widget's regulatory check refused: the general error, no withdrawal opened
        server.refuse("GET", "crypto/v2/regulatory/required-actions", 503, "SERVICE_UNAVAILABLE")
        // The regulatory refusal was set after the tab loaded, so only the check made by the tap
        // meets it.
        val widget = tab.childFragmentManager.fragments.filterIsInstance<EvmeBexWidgetFragment>().single().requireView()
        // Depth-first search for the first MethodInstrumentSelectionView under v, which is the
        // option tapped on the card.
        fun option(v: View): MethodInstrumentSelectionView? = v as? MethodInstrumentSelectionView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { option(g.getChildAt(it)) } }
        option(widget.findViewById(R.id.card))!!.performClick()
        val opened = waitForScreens(30)
        // On failure the message shows the opened intents and the last eight requests, so the log
        // shows what ran instead.
        assertTrue(opened.toString() + server.requests().takeLast(8), opened.isEmpty())
        assertTrue(server.requests().toString(), "GET /crypto/v2/regulatory/required-actions" in server.requests())
        // The withdrawal's maintenance check must not be requested, because the flow stopped at
        // the refused regulatory call.
        assertFalse(server.requests().any { it.startsWith("GET /crypto/v1/maintenance/general/closest?cryptoFlow=WITHDRAWAL") })
        // Read once, without waitUntil, after the waitForScreens call above.
        assertTrue(dialogs(dashboard).toString(), generalError(dashboard) in dialogs(dashboard))

        // the reserves list refused: the general error, no reserve listed
        server.refuse("GET", "crypto/v2/regulatory/required-actions", 0, null)
        // The server holds a BTC reserve for the customer, so an empty list afterwards comes from
        // the refusal and not from missing data.
        server.addCryptoReserve("demo@wallet.test", "BTC", BigDecimal("50.00"), "MONTHLY", 15, false)
        server.refuse("GET", "crypto/v1/orders/scheduled", 503, "SERVICE_UNAVAILABLE")
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        // secondButton starts the more-options screen, which is built below from its intent.
        portfolio.findViewById<View>(R.id.secondButton).performClick()
        val options = Robolectric.buildActivity(CryptoMoreOptionsActivity::class.java, waitForScreens(30).single()).setup().get()
        waitForScreens(10)
        // Taps the first view under v that has a click listener, stopping at the first that
        // handles the tap.
        fun tap(v: View): Boolean = when {
            v.hasOnClickListeners() -> v.performClick()
            v is ViewGroup -> (0 until v.childCount).any { tap(v.getChildAt(it)) }
            else -> false
        }
        // The first option row must start the recurring orders screen.
        assertTrue(tap((laidOut(options.findViewById(R.id.recycler_view)) as ViewGroup).getChildAt(0)))
        val reservesController = Robolectric.buildActivity(CryptoRecurringOrdersActivity::class.java, waitForScreens(30).single()).setup()
        waitForScreens(30) // the first visit's explanation
        // Resuming after a pause makes the screen ask for its list again; the test then waits for
        // that request in the log.
        reservesController.pause().resume()
        val reserves = reservesController.get()
        assertTrue(server.requests().toString(), waitUntil { "GET /crypto/v1/orders/scheduled" in server.requests() })
        assertTrue(dialogs(reserves).toString(), waitUntil { generalError(reserves) in dialogs(reserves) })
        // Even laid out with unbounded height, the list has no rows, so no reserve is shown
        // although one exists on the server.
        assertEquals(0, (laidOut(reserves.findViewById(R.id.ordersRecyclerView)) as ViewGroup).childCount)
    }
}
