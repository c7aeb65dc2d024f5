package com.fenretia.wallet.crypto.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio.CryptoPortfolioWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/** Job 33 from the app's start: the dashboard's Crypto tab shows the customer's portfolio and the watchlist's coins. */
@RunWith(RobolectricTestRunner::class)
class CryptoDashboardTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun cryptoTabShowsPortfolioAndWatchlist() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab.toString(), tab is CryptoDashboardFragment && tab.view != null)
        assertTrue(server.requests().toString(), "POST /crypto/v1/user/setup" in server.requests())
        assertTrue(server.customer("demo@wallet.test").cryptoSetupComplete)
        // the portfolio (no coins yet) and the watchlist's coins with the stand-in's prices
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        assertTrue(texts(portfolio).toString(), "€0.00" in texts(portfolio))
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        val coins = watchlist.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, coins.adapter!!.itemCount)
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coins.layout(0, 0, 1080, coins.measuredHeight)
        assertTrue(texts(coins).toString(), texts(coins).containsAll(listOf("BTC", "€61,250.00", "ETH", "€3,120.50")))
        // tapping the first coin (the day's best: BTC) opens its details
        coins.getChildAt(0).performClick()
        val details = waitForScreens(30).single()
        assertEquals(CryptoInfoActivity::class.java.name, details.component!!.className)
        assertEquals("BTC", details.getStringExtra("baseCurrencyId"))
    }
}
