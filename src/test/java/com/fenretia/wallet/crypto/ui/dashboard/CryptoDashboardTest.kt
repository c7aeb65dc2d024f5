/*
 * Logs the demo customer in under Robolectric against a local wallet stub server and checks the
 * Crypto parts of the dashboard through their views and the server's request log. Fragments are
 * reached by their place in the fragment managers, and RecyclerViews are measured and laid out by
 * hand so their rows exist. Each screen started by a tap is read from waitForScreens and built
 * with Robolectric before it is inspected. The first test covers the home widget, the tab's setup
 * call, the portfolio, the promotions, the portfolio screen, the coin search and the watchlist in
 * one pass. The second test turns off phone verification before login and checks the portfolio's
 * buttons.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio.CryptoPortfolioWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.fenretia.wallet.crypto.ui.widget.CryptoWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.promotions.CryptoPromotionsWidgetFragment
import app.fxrate.StringIds
import com.fenretia.wallet.crypto.ui.dashboard.portfolio.CryptoPortfolioActivity
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import walletstub.WalletStubServer

/**
 * From the app's start: the dashboard's Crypto tab shows the customer's portfolio, with Buy and Sell on for a
 * customer who may trade (off for one whose phone number is not verified), and the watchlist's coins.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoDashboardTest {

    /**
     * A new server for each test, so changes a test makes to the demo customer never reach the
     * other test.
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
     * Visible text only: a hidden group prunes its whole subtree, and texts come in depth-first
     * child order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Lists v and every descendant depth first regardless of visibility, so views that are not
     * currently shown, such as the search field, can still be found.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the first view under [v] that reacts to taps. */
    private fun tap(v: View): Boolean = when {
        // performClick returns true once a listener ran, which stops any() from tapping further
        // siblings; a group with its own listener is tapped itself and its children are never
        // reached.
        v.hasOnClickListeners() -> v.performClick()
        v is ViewGroup -> (0 until v.childCount).any { tap(v.getChildAt(it)) }
        else -> false
    }

    @Test
    fun cryptoTabShowsPortfolioAndWatchlist() {
        // Added before openDashboard so the home loaded at login includes the crypto widget;
        // single() below fails unless exactly one such fragment is present.
        server.customer("demo@wallet.test").activeWidgets.add("CRYPTO")
        val dashboard = openDashboard().get()
        // the home's crypto widget: the coins with the stand-in's prices; a coin opens its info
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val cryptoWidget = home.childFragmentManager.fragments.filterIsInstance<CryptoWidgetFragment>().single().requireView()
        // Gives the widget's prices time to load before its list is laid out.
        waitForScreens(10)
        val widgetCoins = cryptoWidget.findViewById<RecyclerView>(R.id.recycler_view).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, 1080, measuredHeight)
        }
        // The price is matched as a substring, so it passes whether or not the row adds a currency
        // sign around it.
        assertTrue(texts(widgetCoins).toString(), "Bitcoin" in texts(widgetCoins) && texts(widgetCoins).any { "61,250.00" in it })
        // The row is tapped through tap() so the click reaches whichever view carries the
        // listener; only the started intent is checked, and the info screen is not built.
        assertTrue(tap(widgetCoins.getChildAt(0)))
        val widgetCoin = waitForScreens().single()
        assertEquals(CryptoInfoActivity::class.java.name, widgetCoin.component!!.className)
        // Opening the tab must make the app POST to the setup endpoint, and the server must then
        // mark the customer as set up; both are checked below.
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        // A non-null view means the fragment's view was created, not just that the fragment was
        // added.
        assertTrue(tab.toString(), tab is CryptoDashboardFragment && tab.view != null)
        assertTrue(server.requests().toString(), "POST /crypto/v1/user/setup" in server.requests())
        assertTrue(server.customer("demo@wallet.test").cryptoSetupComplete)
        // the portfolio (no coins yet) and the watchlist's coins with the stand-in's prices
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        // €0.00 must be the whole text of some view, because the demo customer holds no coins.
        assertTrue(texts(portfolio).toString(), "€0.00" in texts(portfolio))
        // firstButton and thirdButton are the portfolio's Buy and Sell, and both must be enabled
        // for a customer who may trade.
        assertTrue(portfolio.findViewById<View>(R.id.firstButton).isEnabled && portfolio.findViewById<View>(R.id.thirdButton).isEnabled)
        // the promotions carry the server's high-risk warning
        val promotions = tab.childFragmentManager.fragments.filterIsInstance<CryptoPromotionsWidgetFragment>().single().requireView()
        assertTrue(texts(promotions).toString(), texts(promotions).any { "not protected by deposit guarantee" in it })
        // the portfolio card opens the portfolio: no coins yet, its button opens the coin search to buy one
        tap(portfolio.findViewById(R.id.portfolio))
        // The portfolio screen opened from the card is built from its intent and expected to show
        // its empty state.
        val portfolioIntent = waitForScreens().single()
        assertEquals(CryptoPortfolioActivity::class.java.name, portfolioIntent.component!!.className)
        val portfolioScreen = Robolectric.buildActivity(CryptoPortfolioActivity::class.java, portfolioIntent).setup().get()
        waitForScreens(20)
        val empty = texts(portfolioScreen.window.decorView)
        assertTrue(empty.toString(), portfolioScreen.getString(StringIds.crypto_portfolio_empty_title) in empty)
        // findViewsWithText matches text that contains the label, ignoring case; single() requires
        // exactly one view to carry the empty-state button's label.
        val buy = ArrayList<View>().also {
            portfolioScreen.window.decorView.findViewsWithText(it, portfolioScreen.getString(StringIds.crypto_portfolio_empty_button), View.FIND_VIEWS_WITH_TEXT)
        }.single()
        // The label's own view need not be clickable, so the nearest ancestor with a click
        // listener is tapped; first() throws if no ancestor has one.
        generateSequence(buy) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val searchIntent = waitForScreens().single()
        assertEquals(CryptoSearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(CryptoSearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(20)
        // measure(0, 0) passes UNSPECIFIED for both sides, and the fixed 4000 px height leaves
        // room for every asset row.
        val assets = search.findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        assertTrue(texts(assets).toString(), texts(assets).containsAll(listOf("Bitcoin", "Ethereum")))
        // its search field (the menu's search item) filters the coins as they are typed
        views(search.window.decorView).filterIsInstance<SearchView>().single().setQuery("eth", false)
        waitForScreens(5)
        // Laid out again so the rows reflect the filtered list before they are read.
        assets.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        assertTrue(texts(assets).toString(), "Ethereum" in texts(assets) && "Bitcoin" !in texts(assets))
        // The watchlist is read from the tab fragment obtained earlier, before the other screens
        // were started.
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        val coins = watchlist.findViewById<RecyclerView>(R.id.recyclerView)
        // itemCount counts the adapter's data, two coins, whether or not any rows are laid out.
        assertEquals(2, coins.adapter!!.itemCount)
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coins.layout(0, 0, 1080, coins.measuredHeight)
        // Symbols and prices must match whole texts, with the price including the euro sign.
        assertTrue(texts(coins).toString(), texts(coins).containsAll(listOf("BTC", "€61,250.00", "ETH", "€3,120.50")))
        // tapping the first coin (the day's best: BTC) opens its details
        coins.getChildAt(0).performClick()
        val details = waitForScreens(30).single()
        assertEquals(CryptoInfoActivity::class.java.name, details.component!!.className)
        // The coin is passed to the info screen in the baseCurrencyId extra.
        assertEquals("BTC", details.getStringExtra("baseCurrencyId"))
    }

    @Test
    fun portfolioBuyAndSellOffForCustomerWhoMayNotTrade() {
        server.customer("demo@wallet.test").mobileNumberVerified = false // the app's flows are off until it is verified
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        // The balance still shows for this customer, so the assertion below separates the trading
        // buttons from the rest of the card.
        assertTrue(texts(portfolio).toString(), "€0.00" in texts(portfolio))
        // The assertion fails if either button is enabled.
        assertFalse(portfolio.findViewById<View>(R.id.firstButton).isEnabled || portfolio.findViewById<View>(R.id.thirdButton).isEnabled)
    }
}
