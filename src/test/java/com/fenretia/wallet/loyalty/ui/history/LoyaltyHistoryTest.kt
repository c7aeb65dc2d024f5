/*
 * Checks the Rewards tab's earn and history pages for an enrolled customer whose server data hold
 * one promotion and one points entry earned by a deposit. The test reads the earn page, then
 * switches the tab layout to history. There it checks the request and the single row, builds the
 * details activity from the intent that row starts, and reads every text in the details window.
 * Both lists are measured and laid out by hand so that their rows exist.
 */
package com.fenretia.wallet.loyalty.ui.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardFragment
import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment
import com.fenretia.wallet.loyalty.ui.history.details.LoyaltyHistoryItemDetailsActivity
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

/**
 * From the app's start: the Rewards tab's earn page lists the ways to earn the server offers; its history page
 * lists the customer's points entries from the server (the 1,250 points a deposit earned), and an entry opens its
 * details: the points, when they were processed, the deposit's amount and its transaction.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyHistoryTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").apply {
            profileSettings["eligibleForLoyalty"] = true
            loyaltyEnrollmentStatus = "ACTIVE"
            loyaltyPoints = 1250
            // Of this promotion, only its name is checked on the earn page.
            promotions.add(mutableMapOf("code" to "DEPOSIT_BOOST", "name" to "Double points on deposits",
                "description" to "Earn twice the points", "daysLeft" to 12, "image" to mapOf("rasterSource" to ""),
                "action" to mapOf("link" to "", "promotionType" to "DEPOSIT"), "restrictions" to listOf<String>()))
            // The history row shows this entry's date, while the details screen shows its
            // processedDate, so the two values differ to show which field each screen uses. The
            // amount of 125 in EUR must read €125.00, and transactionId 7 must appear as it is.
            pointsHistory.add(mutableMapOf("id" to "points-7", "points" to 1250, "date" to "2026-03-02T10:15:00",
                "processedDate" to "2026-03-04T08:00:00", "type" to "EARN", "subtype" to "DEPOSIT",
                "transactionId" to "7", "amount" to 125, "currency" to "EUR"))
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Unlike the helper in RewardsErrorsTest, this one collects TextViews without looking at
     * visibility, so hidden texts count too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Robolectric lays nothing out by itself; measuring with unspecified specs and a layout of
     * 1080 by 1920 makes the RecyclerView create its rows.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun historyListsThePointsEntriesAndOpensOne() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_rewards).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab.toString(), tab is LoyaltyDashboardFragment && tab.view != null)
        // The earn page exists as soon as the dashboard opens, before any tab is clicked.
        val earn = tab.childFragmentManager.fragments.filterIsInstance<LoyaltyEarnPointsFragment>().single()
        val ways = texts(laidOut(earn.requireView().findViewById(R.id.recyclerView)))
        assertTrue(ways.toString(), "Double points on deposits" in ways)

        tab.requireView().findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(2)!!.view.performClick()
        waitForScreens(30)
        val history = tab.childFragmentManager.fragments.filterIsInstance<LoyaltyHistoryFragment>().single()
        val entries = laidOut(history.requireView().findViewById(R.id.recyclerView))
        // History loads its first page of 20 entries, and the recorded request must match this
        // exact query.
        assertTrue(server.requests().toString(), "GET /loyalty/v1/points-history?page=1&pageSize=20" in server.requests())
        // The single server entry must produce exactly one row.
        assertEquals(1, entries.childCount)
        val row = texts(entries.getChildAt(0))
        // The deposit subtype appears as the points_history_deposit string, and the 1250 points
        // appear with a grouping separator.
        assertTrue(row.toString(), listOf(dashboard.getString(R.string.points_history_deposit), "1,250", "02 Mar 2026").all { it in row })

        // The click only records the intent, which the test then builds into the details activity
        // itself.
        entries.getChildAt(0).performClick()
        val opened = waitForScreens().single()
        assertEquals(LoyaltyHistoryItemDetailsActivity::class.java.name, opened.component?.className)
        val details = Robolectric.buildActivity(LoyaltyHistoryItemDetailsActivity::class.java, opened).setup().get()
        waitForScreens(20)
        // The decor view covers the whole window, so every text on the details screen is
        // collected.
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), listOf(dashboard.getString(R.string.points_amount_format, "1,250"),
            dashboard.getString(R.string.points_history_deposit), "04 Mar 2026", "€125.00", "7").all { it in shown })
    }
}
