/*
 * Checks the home screen's two promotion widgets against the WalletStubServer. setUp enables both
 * widget keys and makes a deposit. The test then lays out the PromotionsFragment carousel so its
 * single banner binds and loads its image. Tapping that banner, and then the
 * PromotionBannerFragment card, must each start one ACTION_VIEW intent for the promotion's page on
 * the server.
 */
package com.fenretia.wallet.promotions.ui.dashboardwidget

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.card.BannerView
import com.fenretia.wallet.promotions.ui.dashboardwidget.activepromotion.PromotionBannerFragment
import com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners.PromotionsFragment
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
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: the home screen's promotions carousel shows the server's promotion banner (the
 * experiments' campaign for the customer's ads info) and the active promotion card its title; tapping either opens the
 * promotion's page.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsWidgetTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // Both keys are added to the customer's active widgets. The test later expects both the
        // carousel and the card fragment on the home screen.
        server.customer("demo@wallet.test").activeWidgets.addAll(listOf("PROMO_CARDS", "PROMOTIONS_DISABLED"))
        // the carousel is for customers with a transaction history
        server.deposit("demo@wallet.test", "EUR", BigDecimal("20.00"))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v in depth-first child order. Views that are
     * neither groups nor text views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun widgetShowsPromotionBannerAndOpensIt() {
        val dashboard = openDashboard().get()
        // The home fragment is found two single() levels down, and its widgets are its child
        // fragments.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single().requireView()
        val list = widget.findViewById<RecyclerView>(R.id.recyclerView)
        waitForScreens(10)
        assertEquals(server.requests().toString(), View.VISIBLE, widget.visibility)
        // The server supplies exactly one promotion, so the carousel holds one item.
        assertEquals(1, list.adapter!!.itemCount)
        // EXACTLY specs give the list a fixed 1080 by 600 size. Without a layout pass no view
        // holder exists, and the banner image is never requested.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /promotions/summer-cashback/banner.png") })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bannerCard).performClick()
        val opened = waitForScreens().single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected page URL is server.url() with the promotion path appended directly.
        assertEquals(server.url() + "promotions/summer-cashback", opened.dataString)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /me/ads-info") })

        val card = home.childFragmentManager.fragments.filterIsInstance<PromotionBannerFragment>().single().requireView()
        assertEquals(View.VISIBLE, card.visibility)
        val banner = card.findViewById<BannerView>(R.id.bvPromotion)
        // Both the title and the description must appear among the banner's texts.
        assertTrue(texts(banner).toString(), "Summer cashback" in texts(banner) && "5% back on card payments until 31 August" in texts(banner))
        banner.performClick()
        assertEquals(server.url() + "promotions/summer-cashback", waitForScreens().single().dataString)
    }
}
