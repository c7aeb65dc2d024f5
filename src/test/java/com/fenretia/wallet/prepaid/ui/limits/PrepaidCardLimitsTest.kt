/*
 * Runs the app under Robolectric against a WalletStubServer: setUp gives the demo customer one
 * active card and changes its POS limit entry, then the test goes from the dashboard's card tab to
 * the manage screen and taps its limits entry. It builds the limits activity from the intent that
 * tap starts, checks the amounts and counts it shows, and checks that the card dashboard endpoint
 * was called.
 */
package com.fenretia.wallet.prepaid.ui.limits

import android.view.View
import android.widget.TextView
import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment
import com.solvibex.skrillpayments.R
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
import walletstub.WalletStubServer

/** From the app's start: the active card's manage screen opens its spending limits, which show the server's purchase and withdrawal limits. */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardLimitsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Integer.getInteger reads the wallet.stub.port system property and falls back to 0 when
        // it is unset or not a number.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.activePrepaidCard("demo@wallet.test")
        // the card has been used: 120.50 of its 5000.00 purchase limit spent in 3 purchases; no cash withdrawn yet
        val card = server.customer("demo@wallet.test").prepaidCards.single()
        // The limit maps are replaced by mutable copies, not edited in place. Only the entry whose
        // type is POS gets new remaining values, and the others are copied unchanged. single()
        // fails unless the customer has exactly one card.
        card["limits"] = (card["limits"] as List<*>).map { limit ->
            (limit as Map<*, *>).toMutableMap().apply {
                if (this["type"] == "POS") { this["amountRemaining"] = BigDecimal("4879.50"); this["velocityRemaining"] = 47 }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun showsTheCardsSpendingLimits() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        // Each single() allows exactly one fragment at its level, so an extra or missing fragment
        // fails here.
        val cardTab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val manage = cardTab.childFragmentManager.fragments.single()
        assertTrue(manage.toString(), manage is PrepaidCardManageFragment)
        // the card's limits entry
        val limitsEntry = manage.requireView().findViewById<View>(R.id.containerSecond)
        assertEquals(View.VISIBLE, limitsEntry.visibility)
        limitsEntry.performClick()
        val opened = waitForScreens(30).single()
        assertEquals(PrepaidCardLimitsActivity::class.java.name, opened.component?.className)
        val limits = Robolectric.buildActivity(PrepaidCardLimitsActivity::class.java, opened).setup().get()
        fun text(id: Int) = limits.findViewById<TextView>(id).text.toString()
        assertTrue(limits.title.toString(), limits.title.contains("4242"))
        // purchases first, then cash withdrawals, as the server has them
        assertTrue(text(R.id.primaryRemainingLimits), text(R.id.primaryRemainingLimits).contains("4,879.50"))
        assertTrue(text(R.id.primaryTotalLimit), text(R.id.primaryTotalLimit).contains("5,000.00"))
        assertTrue(text(R.id.primaryRemainingVelocity), text(R.id.primaryRemainingVelocity).endsWith("47"))
        // setUp leaves the withdrawal entry untouched, so 1,000.00 and 10 come from the server's
        // own data.
        assertTrue(text(R.id.secondaryRemainingLimits), text(R.id.secondaryRemainingLimits).contains("1,000.00"))
        assertTrue(text(R.id.secondaryRemainingVelocity), text(R.id.secondaryRemainingVelocity).endsWith("10"))
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v3/cards/dashboard") })
    }
}
