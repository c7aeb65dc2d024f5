package com.fenretia.wallet.belvolio.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment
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
import walletstub.WalletStubServer
import java.math.BigDecimal

/**
 * Job 85 from the app's start: the home screen's analytical tool widget opens the spending analysis, whose categories
 * are the server's breakdown of the customer's transactions.
 */
@RunWith(RobolectricTestRunner::class)
class BelvoLioTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").activeWidgets.add("ANALYTICAL_TOOL")
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("40.00"), "Dinner")
        server.deposit("demo@wallet.test", "EUR", BigDecimal("15.00"))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun homeWidgetOpensSpendingCategories() {
        val dashboard = openDashboard().get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<BelvoLioHomeWidgetFragment>().single().requireView()
        waitForScreens(10)
        widget.findViewById<View>(R.id.clWidgetBody).performClick()
        val opened = waitForScreens().single()
        assertEquals(BelvoLioActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(BelvoLioActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val analysis = screen.supportFragmentManager.fragments.filterIsInstance<AnalyticsFragment>().single().requireView()
        val categories = analysis.findViewById<RecyclerView>(R.id.recycler_first)
        fun shown(): List<String> {
            categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
            categories.layout(0, 0, 1080, 1200)
            return (0 until categories.childCount).flatMap { texts(categories.getChildAt(it)) }
        }
        val cashflow = shown()
        assertTrue(cashflow.toString(), cashflow.any { "Income" in it } && cashflow.any { "Spending" in it })
        analysis.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitForScreens(30)
        val spending = shown()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/analytics/EUR/SPENDING/MONTH") })
        assertTrue(spending.toString(), spending.any { "Money transfers" in it } && spending.any { "40" in it })
        assertTrue(spending.toString(), spending.none { "Deposits" in it })
    }
}
