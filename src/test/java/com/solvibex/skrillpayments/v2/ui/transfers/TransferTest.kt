package com.solvibex.skrillpayments.v2.ui.transfers

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromActivity
import com.solvibex.skrillpayments.R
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

/** From the app's start: the dashboard's Transfer quick action opens the hub of money-movement options. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun transferQuickActionOpensTheHubOptions() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val opened = waitForScreens().single()
        assertEquals(TransferActivity::class.java.name, opened.component!!.className)
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, opened).setup().get()
        waitForScreens(30)
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })
        }
        val shown = texts(transfer.window.decorView)
        listOf(
            R.string.crypto_transfer_widget_card4_title, // withdraw
            R.string.crypto_transfer_widget_card2_title, // send
            R.string.crypto_transfer_widget_card3_title, // request
            R.string.withdraw_widget_description // withdraw as crypto (the account's option from the server)
        ).forEach { assertTrue(transfer.getString(it) in shown) }
        // money transfer (SMT) is off in the app's default feature flags
        assertTrue(transfer.getString(R.string.crypto_transfer_widget_card1_title) !in shown)
        assertTrue("GET /customer-levels/v1/levels/info" in server.requests())
        transfer.findViewById<View>(R.id.thirdCard).performClick() // request money, enabled in the demo's profile
        assertEquals(RequestFromActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    @Test
    fun aNewCustomerIsOfferedADepositAndNoRequests() {
        server.addCustomer("new@wallet.test", "Passw0rd!", "123456", "Noa", "New", "GBR", "EUR")
            .profileSettings["enableRequestMoney"] = false
        val dashboard = openDashboard(email = "new@wallet.test")
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick()
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // no money on the account yet (the server's levels info): the send card's disclaimer links to a deposit
        val link = transfer.getString(R.string.p2p_vip_home_requirement_deposit_description)
        val disclaimer = transfer.findViewById<View>(R.id.secondCard).let { card ->
            generateSequence(listOf(card)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<TextView>().single { link in it.text.toString() }
        }
        (disclaimer.text as Spanned).getSpans(0, disclaimer.text.length, ClickableSpan::class.java).single().onClick(disclaimer)
        assertEquals(DepositActivity::class.java.name, waitForScreens().single().component!!.className)
        // requests are off in this customer's profile: the coming-soon screen, whose button closes it
        transfer.findViewById<View>(R.id.thirdCard).performClick()
        val soon = Robolectric.buildActivity(RequestMoneyComingSoonActivity::class.java, waitForScreens().single()).setup().get()
        soon.findViewById<View>(R.id.l2).performClick() // the button bar's primary button
        assertTrue(soon.isFinishing)
    }
}
