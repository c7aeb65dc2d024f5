/*
 * Checks that the home screen's transaction widget shows the server's transactions and that its
 * header button opens the full history, which is expected to be fetched from the server more than
 * once. setUp gives the demo customer a deposit and a transfer to a friend, so the widget has two
 * rows.
 */
package com.fenretia.wallet.transactions.ui.alltransactions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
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
 * From the app's start: the home screen's transaction widget previews the latest transactions, and its
 * "all transactions" action opens the whole history, paged from the server.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.deposit("demo@wallet.test", "EUR", BigDecimal("40.00"))
        // The history below is expected to show this transfer's recipient as Sam Friend.
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("12.50"), "lunch")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v, depth-first; views that are neither groups nor
     * TextViews add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun widgetPreviewsTransactionsAndOpensTheHistory() {
        val dashboard = openDashboard().get()
        // Walks down two fragment levels with single(), so it fails if the dashboard or its host
        // fragment holds more than one fragment.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<TransactionsWidgetFragment>().single().requireView()
        assertEquals(2, widget.findViewById<RecyclerView>(R.id.rvTransactionsPreview).adapter!!.itemCount)
        widget.findViewById<View>(R.id.sectionHeader).findViewById<View>(R.id.button).performClick()
        val opened = waitForScreens().single()
        assertEquals(AllTransactionsActivity::class.java.name, opened.component!!.className)
        val history = Robolectric.buildActivity(AllTransactionsActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val shown = texts(history.window.decorView)
        assertTrue(shown.toString(), shown.any { "Sam Friend" in it })
        // At least two history requests are needed, so one call alone fails the check; which page
        // each request fetched is not checked.
        assertTrue(server.requests().toString(), server.requests().count { it.startsWith("GET /v2/transactions-history") } >= 2)
    }
}
