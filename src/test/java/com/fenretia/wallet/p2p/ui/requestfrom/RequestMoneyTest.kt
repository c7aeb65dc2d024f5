package com.fenretia.wallet.p2p.ui.requestfrom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.p2p.ui.common.adapter.BaseContactViewHolder
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.request.sharelink.RequestMoneyShareLinkActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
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

/** Job 31 from the app's start: Transfer hub -> request money -> by link -> amount -> the request is made and its link shown. */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun requestMoneyByLinkIsStoredAndShared() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.thirdCard).performClick() // request money
        val requestFrom = Robolectric.buildActivity(RequestFromActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val list = requestFrom.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val linkRow = list.findViewHolderForAdapterPosition(0) as BaseContactViewHolder.LinkViewHolder
        linkRow.binding.listItemView.performClick() // request by a link

        val opened = waitForScreens().single()
        assertEquals(RequestMoneyAmountActivity::class.java.name, opened.component!!.className)
        val amount = Robolectric.buildActivity(RequestMoneyAmountActivity::class.java, opened).setup().get()
        waitForScreens(20)
        amount.findViewById<AmountInputView>(R.id.aivAmount).amountView.setText("12.50")
        amount.findViewById<View>(R.id.actionButton).performClick()

        val shared = waitForScreens().single()
        assertEquals(RequestMoneyShareLinkActivity::class.java.name, shared.component!!.className)
        val request = server.moneyRequests("demo@wallet.test").single()
        assertEquals(BigDecimal("12.50"), request.amount)
        assertEquals("EUR", request.currency)
        val share = Robolectric.buildActivity(RequestMoneyShareLinkActivity::class.java, shared).setup().get()
        val link = share.findViewById<TextView>(R.id.subtitleText).text.toString()
        assertTrue(link.endsWith(request.key))
        assertTrue("GET /p2p/v1/request-money/options?currency=EUR" in server.requests())
    }
}
