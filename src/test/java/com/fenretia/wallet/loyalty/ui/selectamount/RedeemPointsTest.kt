/*
 * Checks a full redemption for an enrolled customer holding 1250 points. It goes through the spend
 * page of the Rewards tab, the amount choice, the details and the success screen, each built from
 * the intent the previous step starts. Along the way it compares the offered amounts with the
 * balance, and the figures on the details screen with the chosen option's arithmetic. Finally it
 * checks the server's points, EUR balance and transaction list against the same 500 points for
 * 5.00.
 */
package com.fenretia.wallet.loyalty.ui.selectamount

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardFragment
import com.fenretia.wallet.loyalty.ui.redeem.details.LoyaltyRedeemDetailsActivity
import com.fenretia.wallet.loyalty.ui.redeem.success.LoyaltyRedeemSuccessActivity
import com.fenretia.wallet.loyalty.ui.spend.LoyaltySpendPointsFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: the Rewards tab's spend page lists the balance credit the server offers for loyalty
 * points; it opens the amounts, where the one costing more points than the customer has can't be picked; the customer
 * picks the cheapest, sees its details and confirms: the server takes the points and puts the money on the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemPointsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").apply {
            profileSettings["eligibleForLoyalty"] = true
            loyaltyEnrollmentStatus = "ACTIVE"
            // 1250 points lies between the 1,000 and 2,000 point options, so two of the three
            // amounts can be picked.
            loyaltyPoints = 1250
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects every TextView's text depth first, whether visible or not.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun spendPointsForMoneyOnTheWallet() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_rewards).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab.toString(), tab is LoyaltyDashboardFragment && tab.view != null)
        // Tab index 1 of the loyalty dashboard holds the spend page.
        tab.requireView().findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(1)!!.view.performClick()
        waitForScreens(30)
        val spend = tab.childFragmentManager.fragments.filterIsInstance<LoyaltySpendPointsFragment>().single()
        val rewards = spend.requireView().findViewById<RecyclerView>(R.id.fragment_list_recycler_view)
        // measure(0, 0) is an unspecified measure spec; with the layout that follows, the list
        // binds its rows, so the single offered reward can be counted and clicked.
        rewards.measure(0, 0); rewards.layout(0, 0, 1080, 1920)
        assertEquals(1, rewards.childCount)
        rewards.getChildAt(0).performClick()

        val amounts = Robolectric.buildActivity(LoyaltySelectAmountActivity::class.java, waitForScreens().single()).setup().get()
        val options = amounts.findViewById<ViewGroup>(R.id.radio_group)
        // the server's balance credits for the customer's 1,250 points: 2,000 points for 20.00 is more than they have
        val offered = (0 until options.childCount).map { texts(options.getChildAt(it)).joinToString(" ") }
        assertEquals(offered.toString(), 3, offered.size)
        assertTrue(offered.toString(), "500 €5.00" in offered[0] && "1,000 €10.00" in offered[1] && "2,000 €20.00" in offered[2])
        // An option is enabled only while its cost fits the balance: 500 and 1,000 fit under
        // 1,250, and 2,000 does not.
        assertTrue(options.getChildAt(0).isEnabled && options.getChildAt(1).isEnabled)
        assertFalse(options.getChildAt(2).isEnabled)
        // Choosing the first option commits the customer to 500 points for €5.00.
        options.getChildAt(0).performClick()
        amounts.findViewById<View>(R.id.selection_button).performClick()

        val opened = waitForScreens().single()
        assertEquals(LoyaltyRedeemDetailsActivity::class.java.name, opened.component?.className)
        val details = Robolectric.buildActivity(LoyaltyRedeemDetailsActivity::class.java, opened).setup().get()
        waitForScreens(20)
        // the points now, the price, what remains, the money
        val shown = texts(details.window.decorView)
        // The points text is built from the same resource the screen uses, so only the number
        // differs between the checks.
        val points = { n: String -> details.getString(R.string.redeem_reward_pointsToDisplay, n) }
        // The expected figures are the balance of 1,250, the price shown negative, the remainder
        // 1,250 − 500 = 750, and the money €5.00.
        assertTrue(shown.toString(), listOf(points("1,250"), "-" + points("500"), points("750"), "€5.00").all { it in shown })
        details.findViewById<View>(R.id.details_button).performClick()

        val success = waitForScreens().single()
        assertEquals(LoyaltyRedeemSuccessActivity::class.java.name, success.component?.className)
        // The success activity is built only to check its title; by this point the server has
        // already recorded the redemption.
        val done = Robolectric.buildActivity(LoyaltyRedeemSuccessActivity::class.java, success).setup().get()
        assertTrue(done.getString(R.string.success_title) in texts(done.window.decorView))
        assertTrue(server.requests().toString(), "POST /loyalty/v1/redeem-points" in server.requests())
        // The server took 500 points, which leaves 750.
        assertEquals(750, server.customer("demo@wallet.test").loyaltyPoints)
        // The EUR balance rises by the 5.00 credit to 255.00, from the 250.00 that
        // RewardsErrorsTest sees left unchanged after a refused redemption.
        assertEquals(BigDecimal("255.00"), server.balance("demo@wallet.test", "EUR"))
        // The credit must appear as a BONUS transaction of 5.00.
        assertTrue(server.transactions("demo@wallet.test").any { it.type == "BONUS" && it.amount == BigDecimal("5.00") })
    }
}
