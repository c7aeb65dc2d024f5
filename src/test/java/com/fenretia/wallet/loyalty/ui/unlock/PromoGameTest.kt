/*
 * Follows the promo game widget from the home screen, through the Rewards earn page, to a locked
 * promotion's unlock screen and on to the deposit screen. The customer is enrolled, has the game
 * set to spin-the-wheel, and has one promotion carrying two restrictions. The test keeps the
 * dashboard's ActivityController, because it must deliver the widget's intent to the running
 * activity and later pause and resume it. The deposit itself is made on the server. After that,
 * the resumed earn page must show the promotion without its not-eligible label, and the server
 * must list it as unlocked.
 */
package com.fenretia.wallet.loyalty.ui.unlock

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.loyalty.ui.dorveno.DorveNoFragment
import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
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
 * From the app's start: the home screen's promo game widget shows the server's game and opens it on the Rewards
 * tab's earn page, next to the promotions; a locked promotion's unlock screen lists its restrictions (deposit, KYC) and
 * leads to the deposit; once the customer has deposited, the server has the promotion unlocked.
 */
@RunWith(RobolectricTestRunner::class)
class PromoGameTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").apply {
            activeWidgets.add("PROMO_GAME")
            profileSettings["eligibleForLoyalty"] = true
            loyaltyEnrollmentStatus = "ACTIVE"
            // This value must appear in the path of the play URL checked below.
            promoGame = "spin-the-wheel"
            // With these two restrictions the promotion's row shows the not-eligible label, and
            // the unlock screen lists a primary and a secondary step.
            promotions.add(mutableMapOf("code" to "DEPOSIT_BOOST", "name" to "Double points on deposits",
                "description" to "Earn twice the points", "daysLeft" to 12, "image" to mapOf("rasterSource" to ""),
                "action" to mapOf("link" to "", "promotionType" to "DEPOSIT"), "restrictions" to listOf("FED", "KYC")))
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects every TextView's text depth first, whatever its visibility.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given one exactly, or null if
     * there is none; callers use !!, so a missing label fails the test there.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Exact specs of 1080 by 2000 give the list a fixed size to lay its rows into, which
     * Robolectric doesn't do on its own.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
    }

    @Test
    fun promoGameWidgetOpensTheGameAndUnlocksAPromotion() {
        val controller = openDashboard()
        val dashboard = controller.get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        // The wait lets the home widgets load before the promo game fragment is looked up.
        waitForScreens(10)
        val widget = home.childFragmentManager.fragments.filterIsInstance<DorveNoFragment>().single().requireView()
        assertEquals(View.VISIBLE, widget.visibility)
        assertTrue(texts(widget).toString(), "Spin the wheel" in texts(widget))
        widget.performClick()
        val rewards = waitForScreens().single()
        // The widget doesn't open a screen of its own: it starts an intent for DashboardActivity.
        assertEquals(DashboardActivity::class.java.name, rewards.component!!.className)

        controller.newIntent(rewards) // the running dashboard is single-top
        val game = waitForScreens(30)
        // The game opens at a URL on the server: its base URL, then games/, the game's name and
        // /play. Any one of the started intents may carry it.
        assertTrue(game.toString(), game.any { server.url() + "games/spin-the-wheel/play" in it.toUri(0) })
        // The earn page sits three managers deep: the dashboard's fragment, the Rewards tab, then
        // that tab's child.
        val earn = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<LoyaltyEarnPointsFragment>().single().requireView()
        val promotions = laidOut(earn.findViewById(R.id.recyclerView))
        assertTrue(texts(promotions).toString(), "Double points on deposits" in texts(promotions))

        // The locked promotion's label is clickable and opens UnlockPromotionActivity.
        find(promotions, dashboard.getString(R.string.not_eligible_label))!!.performClick()
        val unlockIntent = waitForScreens().single()
        assertEquals(UnlockPromotionActivity::class.java.name, unlockIntent.component!!.className)
        val unlock = Robolectric.buildActivity(UnlockPromotionActivity::class.java, unlockIntent).setup().get()
        waitForScreens(20)
        val steps = laidOut(unlock.findViewById(R.id.recycler_view))
        assertTrue(texts(steps).toString(), dashboard.getString(R.string.primary_action_title) in texts(steps)) // deposit
        assertTrue(texts(steps).toString(), dashboard.getString(R.string.secondary_action_title) in texts(steps)) // KYC
        // The primary step's button must lead to the deposit screen.
        find(steps, dashboard.getString(R.string.primary_action_button))!!.performClick()
        assertEquals(DepositActivity::class.java.name, waitForScreens().single().component!!.className)

        server.deposit("demo@wallet.test", "EUR", BigDecimal("20.00")) // the deposit the deposit screen makes
        controller.pause().resume() // back on the earn page, the promotions are loaded again
        waitForScreens(30)
        // last() takes the latest earn fragment in the manager's list instead of requiring there
        // to be only one.
        val earnAgain = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<LoyaltyEarnPointsFragment>().last().requireView()
        val unlocked = laidOut(earnAgain.findViewById(R.id.recyclerView))
        assertTrue(texts(unlocked).toString(), "Double points on deposits" in texts(unlocked))
        // After the deposit, the promotion stays listed but no longer shows the not-eligible
        // label.
        assertTrue(texts(unlocked).toString(), dashboard.getString(R.string.not_eligible_label) !in texts(unlocked))
        // The server records this promotion as unlocked, and no other.
        assertEquals(listOf("DEPOSIT_BOOST"), server.customer("demo@wallet.test").unlockedPromotions)
    }
}
