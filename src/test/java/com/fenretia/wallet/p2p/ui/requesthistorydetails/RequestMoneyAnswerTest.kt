/*
 * Seeds two money requests on the stub server, one made by the demo customer and one made to them.
 * It reaches both through the home widget's all-requests list and checks that cancelling one and
 * paying the other change the stored requests and the balances. openDetails lays the list out,
 * taps a row and builds the details screen from the single intent that tap started. actions then
 * lists that screen's square buttons in layout order for the index-based taps. The objects
 * requestMoney returns are read again after the taps, so their status is what the server holds at
 * that point.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.IdResources
import com.fenretia.wallet.components.button.SquareLabelButtonView
import com.fenretia.wallet.p2p.ui.request.allrequests.RequestMoneyAllRequestsActivity
import com.fenretia.wallet.p2p.ui.request.widget.IxvaDexFragment
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity
import com.fenretia.wallet.p2p.ui.send.summary.fiat.SendMoneySummaryFiatActivity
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
 * From the app's start: all requests from the home widget; the request the customer made is cancelled from its
 * details, and the one they received is paid through the send flow to the status screen.
 */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyAnswerTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // Added before the dashboard opens, so the home screen loads with the widget that the test
        // digs out through the fragment managers.
        server.customer("demo@wallet.test").activeWidgets.add("REQUEST_MONEY")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under a view, depth first in child order, hidden ones
     * included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun openDetails(list: RecyclerView, position: Int): IxvaDexDetailsActivity {
        // Exact specs give the list the full 1080 by 1920 frame before layout, so the rows at the
        // positions asked for are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The !! fails the test when no holder is bound at that position.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = waitForScreens().single()
        assertEquals(IxvaDexDetailsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(IxvaDexDetailsActivity::class.java, intent).setup().get().also { waitForScreens(10) }
    }

    private fun actions(details: IxvaDexDetailsActivity): List<SquareLabelButtonView> {
        val buttons = details.findViewById<ViewGroup>(R.id.squareButtons)
        // Only SquareLabelButtonView children are kept, in container order, which the index-based
        // taps depend on.
        return (0 until buttons.childCount).map { buttons.getChildAt(it) }.filterIsInstance<SquareLabelButtonView>()
    }

    @Test
    fun sentRequestIsCancelledAndReceivedOneIsPaid() {
        val sent = server.requestMoney("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("7.50"), "Cinema")
        // The friend asks the demo customer for 20.00 EUR, the sum that the send flow later moves.
        val received = server.requestMoney("friend@wallet.test", "demo@wallet.test", "EUR", BigDecimal("20.00"), "Pizza")
        val dashboard = openDashboard().get()
        // The dashboard's single fragment hosts the home fragment; single() fails if either level
        // holds more fragments or fewer.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<IxvaDexFragment>().single().requireView()
        waitForScreens(10)
        widget.findViewById<View>(R.id.sectionHeader).findViewById<View>(IdResources.button).performClick()
        val all = Robolectric.buildActivity(RequestMoneyAllRequestsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        val list = all.findViewById<RecyclerView>(R.id.recyclerView)

        // the sent request (older, second): its details offer share and cancel; cancelling withdraws it on the server
        val sentDetails = openDetails(list, 1)
        assertTrue(texts(sentDetails.window.decorView).toString(), "Cinema" in texts(sentDetails.window.decorView))
        val sentActions = actions(sentDetails)
        // Checked first, so the index 1 below cannot point past the buttons.
        assertEquals(2, sentActions.size)
        sentActions[1].performClick() // cancel
        waitForScreens(10)
        // The cancel path carries the id the server gave the request.
        assertTrue(server.requests().toString(), "PUT /p2p/v1/request-money/${sent.id}/cancel" in server.requests())
        assertEquals("CANCELED", sent.status)
        // Cancelling also closes the details screen.
        assertTrue(sentDetails.isFinishing)

        // the received request: send pays the requester the amount asked, through the summary to the status
        val receivedDetails = openDetails(list, 0)
        actions(receivedDetails).first().performClick() // send
        val amountIntent = waitForScreens().single()
        assertEquals(SendMoneyAmountActivity::class.java.name, amountIntent.component!!.className)
        val amount = Robolectric.buildActivity(SendMoneyAmountActivity::class.java, amountIntent).setup().get()
        waitForScreens(20)
        // No amount is typed here; the balances below show that the 20.00 asked is what gets sent.
        amount.findViewById<View>(R.id.thirdButton).performClick()
        val summaryIntent = waitForScreens().single()
        assertEquals(SendMoneySummaryFiatActivity::class.java.name, summaryIntent.component!!.className)
        // The summary intent carries the request's id, linking the payment to the request it pays.
        assertEquals(received.id, summaryIntent.getStringExtra("EXTRA_REQUEST_MONEY_ID"))
        val summary = Robolectric.buildActivity(SendMoneySummaryFiatActivity::class.java, summaryIntent).setup().get()
        waitForScreens(20)
        assertEquals("PENDING", received.status) // nothing paid before confirming
        summary.findViewById<View>(R.id.firstButton).performClick()
        val statusIntent = waitForScreens(30).single()
        assertEquals(SendMoneyStatusActivity::class.java.name, statusIntent.component!!.className)
        val status = Robolectric.buildActivity(SendMoneyStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(20)
        assertTrue(texts(status.window.decorView).toString(), status.getString(R.string.success_title) in texts(status.window.decorView))
        assertEquals("PROCESSED", received.status)
        // Worked: the demo customer's 250.00 less 20.00 is 230.00, and the friend's 50.00 plus
        // 20.00 is 70.00; the cancelled 7.50 moved nothing.
        assertEquals(BigDecimal("230.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal("70.00"), server.balance("friend@wallet.test", "EUR"))
    }
}
