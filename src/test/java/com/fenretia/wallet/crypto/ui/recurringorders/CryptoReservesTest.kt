package com.fenretia.wallet.crypto.ui.recurringorders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio.CryptoPortfolioWidgetFragment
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

/**
 * Job 36 from the app's start: the Crypto tab's "more" options open the crypto reserves (recurring buys), which list the
 * customer's reserves from the stand-in; "create" opens the new-reserve form.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoReservesTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun laidOut(list: View): View = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    /** Taps the first view under [v] that reacts to taps. */
    private fun tap(v: View): Boolean = when {
        v.hasOnClickListeners() -> v.performClick()
        v is ViewGroup -> (0 until v.childCount).any { tap(v.getChildAt(it)) }
        else -> false
    }

    @Test
    fun reservesOpenFromTheCryptoTabAndListTheCustomersReserves() {
        server.addCryptoReserve("demo@wallet.test", "BTC", BigDecimal("50.00"), "MONTHLY", 15, false)
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        // the portfolio's "more" opens the crypto options; its first one (the vault) opens the reserves
        portfolio.findViewById<View>(R.id.secondButton).performClick()
        val more = waitForScreens(30).single()
        assertEquals(CryptoMoreOptionsActivity::class.java.name, more.component!!.className)
        val options = Robolectric.buildActivity(CryptoMoreOptionsActivity::class.java, more).setup().get()
        waitForScreens(10)
        assertTrue(tap((laidOut(options.findViewById(R.id.recycler_view)) as ViewGroup).getChildAt(0)))
        val reservesIntent = waitForScreens(30).single()
        assertEquals(CryptoRecurringOrdersActivity::class.java.name, reservesIntent.component!!.className)
        // the first visit explains reserves; back from the explanation, the list shows the customer's reserve
        val controller = Robolectric.buildActivity(CryptoRecurringOrdersActivity::class.java, reservesIntent).setup()
        assertEquals(CryptoRecurringOrdersInfoActivity::class.java.name, waitForScreens(30).single().component!!.className)
        controller.pause().resume()
        waitForScreens(20)
        val reserves = controller.get()
        val list = laidOut(reserves.findViewById(R.id.ordersRecyclerView)) as ViewGroup
        assertTrue("GET /crypto/v1/orders/scheduled" in server.requests())
        assertEquals(1, list.childCount)
        val row = (list.getChildAt(0) as TextView).text.toString()
        assertTrue(row, row.startsWith("€50.00"))
        // "create" opens the form for a new reserve
        reserves.findViewById<View>(R.id.createReserveButton).performClick()
        assertEquals(CryptoCreateSolsaTiaActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }
}
