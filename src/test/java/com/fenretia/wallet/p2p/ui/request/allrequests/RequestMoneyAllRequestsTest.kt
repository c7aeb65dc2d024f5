/*
 * Runs the request-money widget's path from the home screen to paying a received request, against
 * a local WalletStubServer. Two requests are seeded before the dashboard opens, one sent by the
 * customer and one received from a friend. The widget's header button opens all requests, whose
 * list is laid out by hand so its rows exist. The received row's details lead, through their first
 * square button, to the amount screen for that request, which must have fetched the request by its
 * key.
 */
package com.fenretia.wallet.p2p.ui.request.allrequests

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.IdResources
import com.fenretia.wallet.components.button.SquareLabelButtonView
import com.fenretia.wallet.p2p.ui.request.widget.IxvaDexFragment
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsActivity
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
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
 * From the app's start: the home screen's request money widget opens all requests, which lists the request the
 * customer made and the one they received; the received one's details offer to pay it, which opens the amount screen
 * for that request.
 */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyAllRequestsTest {

    /**
     * Created in `setUp` and stopped in `tearDown`; each test gets its own.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The widget only shows when REQUEST_MONEY is among the customer's active widgets, so it
        // is added before the dashboard opens.
        server.customer("demo@wallet.test").activeWidgets.add("REQUEST_MONEY")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the texts of every text view under `v`, parent before children; views without text
     * add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun widgetListsRequestsAndAReceivedOneIsPaid() {
        // Sent by the customer; created first, so it sorts second.
        server.requestMoney("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("7.50"), "Cinema")
        // Received by the customer; kept for its key, checked at the end.
        val received = server.requestMoney("friend@wallet.test", "demo@wallet.test", "EUR", BigDecimal("20.00"), "Pizza")
        val dashboard = openDashboard().get()
        // Each `single` fails the test unless that level holds exactly one fragment.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<IxvaDexFragment>().single().requireView()
        waitForScreens(10)
        widget.findViewById<View>(R.id.sectionHeader).findViewById<View>(IdResources.button).performClick()

        val opened = waitForScreens().single()
        assertEquals(RequestMoneyAllRequestsActivity::class.java.name, opened.component!!.className)
        val all = Robolectric.buildActivity(RequestMoneyAllRequestsActivity::class.java, opened).setup().get()
        waitForScreens(20)
        val list = all.findViewById<RecyclerView>(R.id.recyclerView)
        // The server's request log is the message, so a wrong count shows what was fetched.
        assertEquals(server.requests().toString(), 2, list.adapter!!.itemCount)
        // An exact measure and layout make the list create its row views; without them
        // `findViewHolderForAdapterPosition` returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until 2).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        // Newest first: the 20.00 request, created second, heads the list, with the 7.50 one after
        // it.
        assertTrue(rows.toString(), rows[0].any { "20.00" in it } && rows[1].any { "7.50" in it })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the received request, newest first

        val details = waitForScreens().single()
        assertEquals(IxvaDexDetailsActivity::class.java.name, details.component!!.className)
        val detailsScreen = Robolectric.buildActivity(IxvaDexDetailsActivity::class.java, details).setup().get()
        waitForScreens(10)
        val shown = texts(detailsScreen.window.decorView)
        // The details show the requester's name and the request's note.
        assertTrue(shown.toString(), shown.any { "Sam Friend" in it } && "Pizza" in shown)
        assertTrue(shown.toString(), detailsScreen.getString(R.string.expired) !in shown) // still pending, its link not expired
        // The first square button among the container's children is the one tapped.
        val buttons = detailsScreen.findViewById<ViewGroup>(R.id.squareButtons)
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.filterIsInstance<SquareLabelButtonView>().first().performClick() // send

        val pay = waitForScreens().single()
        assertEquals(SendMoneyAmountActivity::class.java.name, pay.component!!.className)
        val amount = Robolectric.buildActivity(SendMoneyAmountActivity::class.java, pay).setup().get()
        waitForScreens(20)
        // The amount screen loaded the request through its key.
        assertTrue(server.requests().toString(), "GET /p2p/v1/request-money/keys/${received.key}" in server.requests())
        assertTrue(texts(amount.window.decorView).toString(), texts(amount.window.decorView).any { "Sam Friend" in it }) // pays the requester
    }
}
