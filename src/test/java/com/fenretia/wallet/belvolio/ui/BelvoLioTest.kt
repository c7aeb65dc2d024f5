/*
 * Starts a stub server seeded with EUR transfers and a deposit, then walks the analysis tool from
 * the dashboard's home widget through consent, categories, recipients, currency and info screens.
 * Screens are built by hand from each intent that waitForScreens reports. Results of child screens
 * (disclaimer, currency picker) are handed back to the analysis screen with receiveResult.
 * RecyclerViews are measured and laid out at a fixed 1080 by 1200 size before their rows are read,
 * since rows exist only after layout. Checks combine the texts shown on screen with the request
 * lines and customer state recorded by the server.
 */
package com.fenretia.wallet.belvolio.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.belvolio.ui.currency.AnalyticsCurrencySearchActivity
import com.fenretia.wallet.belvolio.ui.info.AnalyticsInfoActivity
import com.fenretia.wallet.belvolio.ui.info.timezone.AnalyticsTimezonesActivity
import com.fenretia.wallet.belvolio.ui.legaldisclaimer.LegalDisclaimerActivity
import com.fenretia.wallet.belvolio.ui.other.OtherTypesActivity
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import com.google.android.material.tabs.TabLayout
import com.solvibex.skrillpayments.R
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
import java.math.BigDecimal

/**
 * From the app's start: the home screen's analytical tool widget opens the spending analysis (after the legal
 * disclaimer for a customer who has not consented yet), whose categories are the server's breakdown of the customer's
 * transactions (a category's smallest recipients under its other types); its currency picker lists the customer's
 * balances, and its info menu leads on to the time zones.
 */
@RunWith(RobolectricTestRunner::class)
class BelvoLioTest {

    /**
     * Created before each test and stopped after it; the seed data in setUp decides every amount
     * checked below.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // Without this widget the home screen has no analysis widget fragment for the test to
        // find.
        server.customer("demo@wallet.test").activeWidgets.add("ANALYTICAL_TOOL")
        // With consent false the analysis screen first opens the legal disclaimer, and the test
        // checks the server's flag turns true after it.
        server.customer("demo@wallet.test").analyticsConsent = false
        // The four transfers sum to 40 + 30 + 20 + 10 = 100, the spending total looked for later;
        // the 10.00 one is the smallest, left for the other types.
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("40.00"), "Dinner")
        server.transfer("demo@wallet.test", "sca@wallet.test", "EUR", BigDecimal("30.00"), "Tickets")
        server.transfer("demo@wallet.test", "pix@wallet.test", "EUR", BigDecimal("20.00"), "Books")
        server.transfer("demo@wallet.test", "kenya@wallet.test", "EUR", BigDecimal("10.00"), "Coffee")
        // Income only: it must appear under cash flow but not as a spending category.
        server.deposit("demo@wallet.test", "EUR", BigDecimal("15.00"))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the texts of a view tree depth first, in child order; views that are neither text
     * nor group add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun homeWidgetOpensSpendingCategories() {
        val dashboard = openDashboard().get()
        // Each single() fails the test if the dashboard or its home holds more or fewer fragments
        // than one.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<BelvoLioHomeWidgetFragment>().single().requireView()
        waitForScreens(10)
        widget.findViewById<View>(R.id.clWidgetBody).performClick()
        val opened = waitForScreens().single()
        assertEquals(BelvoLioActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(BelvoLioActivity::class.java, opened).setup().get()
        // no consent on the server yet: the legal disclaimer first, its button consents
        val consentIntent = waitForScreens().single()
        val consent = Robolectric.buildActivity(LegalDisclaimerActivity::class.java, consentIntent).setup().get()
        consent.findViewById<View>(R.id.getStartedButton).performClick()
        waitForScreens(20)
        assertTrue(server.customer("demo@wallet.test").analyticsConsent)
        // Returns the disclaimer's result to the analysis screen the way the platform would, which
        // is what lets the analysis load.
        shadowOf(screen).receiveResult(consentIntent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        waitForScreens(30)
        val analysis = screen.supportFragmentManager.fragments.filterIsInstance<AnalyticsFragment>().single().requireView()
        val categories = analysis.findViewById<RecyclerView>(R.id.recycler_first)
        // Rows exist only after layout, so each call measures and lays out the list again at 1080
        // by 1200; only rows that fit in that height are read.
        fun shown(): List<String> {
            categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
            categories.layout(0, 0, 1080, 1200)
            return (0 until categories.childCount).flatMap { texts(categories.getChildAt(it)) }
        }
        val cashflow = shown()
        assertTrue(cashflow.toString(), cashflow.any { "Income" in it } && cashflow.any { "Spending" in it })
        // Tab index 1 is the spending view; selecting it sends the month's EUR spending request
        // checked just below.
        analysis.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitForScreens(30)
        val spending = shown()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/analytics/EUR/SPENDING/MONTH") })
        // The "100" is the sum of the four seeded transfers; the deposit must not show as a
        // category.
        assertTrue(spending.toString(), spending.any { "Money transfers" in it } && spending.any { "100" in it })
        assertTrue(spending.toString(), spending.none { "Deposits" in it })

        // money transfers by recipient: the three largest, the fourth among the other types
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val transfers = views(categories).filterIsInstance<TextView>().single { "Money transfers" in it.text.toString() }
        // Climbs from the label to the first ancestor with a click listener, since the row and not
        // its text handles the click.
        generateSequence(transfers as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitForScreens(30)
        // The category view is added as a further analysis fragment, so the last one is the
        // by-recipient view.
        val byRecipient = screen.supportFragmentManager.fragments.filterIsInstance<AnalyticsFragment>().last().requireView()
        // More than one view can carry this id, so only the visible button is clicked; it opens
        // the other types list.
        views(byRecipient).filterIsInstance<com.fenretia.wallet.corecomponents.button.Button>().single { it.id == R.id.button && it.visibility == View.VISIBLE }.performClick()
        val others = Robolectric.buildActivity(OtherTypesActivity::class.java, waitForScreens().single()).setup().get()
        val otherList = others.findViewById<RecyclerView>(R.id.recyclerView)
        otherList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        otherList.layout(0, 0, 1080, 1200)
        // Exactly one row is laid out and it names Amani Otieno; more rows or another name fail
        // the comparison with listOf(true).
        assertEquals(listOf(true), (0 until otherList.childCount).map { texts(otherList.getChildAt(it)).any { t -> "Amani Otieno" in t } })

        // the chart's currency opens the picker with the customer's balances; the pound picked is analysed
        analysis.findViewById<View>(R.id.header_container).performClick()
        val pickerIntent = waitForScreens().single()
        val picker = Robolectric.buildActivity(AnalyticsCurrencySearchActivity::class.java, pickerIntent).setup().get()
        waitForScreens(20)
        val currencies = picker.findViewById<RecyclerView>(R.id.recyclerView)
        currencies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        currencies.layout(0, 0, 1080, 1200)
        val rows = (0 until currencies.childCount).map { currencies.getChildAt(it) }
        // Two rows, one for each of the customer's balances; the row texts are printed when the
        // count differs.
        assertEquals(rows.map(::texts).toString(), 2, rows.size)
        // The name comes from the same mapper the picker uses, so the match holds in any locale.
        val pound = CurrencyNameMapper.getCurrencyNameByCode(picker, "GBP")
        rows.single { row -> pound in texts(row) }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Handing the picker's OK result back makes the analysis reload in pounds, seen as a GBP
        // request on the server.
        shadowOf(screen).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/analytics/GBP/") })

        // the info menu explains the tool and lists the time zones the reports are grouped by
        assertTrue(shadowOf(screen).clickMenuItem(R.id.info))
        val info = Robolectric.buildActivity(AnalyticsInfoActivity::class.java, waitForScreens().single()).setup().get()
        // The info screen's bottom header holds the button that opens the time zone list.
        info.findViewById<View>(R.id.bottom_header).findViewById<View>(R.id.button).performClick()
        val zones = Robolectric.buildActivity(AnalyticsTimezonesActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val zoneList = zones.findViewById<RecyclerView>(R.id.recyclerView)
        zoneList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        zoneList.layout(0, 0, 1080, 1200)
        // The Argentina entry's title must be among the laid-out rows, so it has to fall within
        // the first 1200 pixels.
        assertTrue(texts(zoneList).toString(), zones.getString(R.string.analytics_timezone_argentina_title) in texts(zoneList))
    }
}
