package com.fenretia.wallet.p2p.ui.send.recipient.crypto

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.summary.crypto.SendMoneySummaryCryptoActivity
import app.p2p.recipient.Recipient
import com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio.CryptoPortfolioWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * Job 30 from the app's start: the Crypto tab's "more" options, send, another wallet customer by e-mail, the amount in the
 * coin (more than the customer holds refused), on to the crypto summary.
 */
@RunWith(RobolectricTestRunner::class)
class SendCryptoTest {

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

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Taps the first view under [v] that reacts to taps. */
    private fun tap(v: View): Boolean = when {
        v.hasOnClickListeners() -> v.performClick()
        v is ViewGroup -> (0 until v.childCount).any { tap(v.getChildAt(it)) }
        else -> false
    }

    @Test
    fun cryptoIsSentToAnotherWalletCustomer() {
        // the customer holds 0.5 BTC and may send crypto to other customers
        server.setBalance("demo@wallet.test", "BTC", BigDecimal("0.50000000"))
        server.customer("demo@wallet.test").profileSettings["enableCryptoP2P"] = true
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        // the portfolio's "more" opens the crypto options; the last one, send, opens the recipient screen for the coin held
        portfolio.findViewById<View>(R.id.secondButton).performClick()
        val more = waitForScreens(30).single()
        assertEquals(CryptoMoreOptionsActivity::class.java.name, more.component!!.className)
        val options = Robolectric.buildActivity(CryptoMoreOptionsActivity::class.java, more).setup().get()
        waitForScreens(10)
        val list = laidOut(options.findViewById(R.id.recycler_view)) as ViewGroup
        assertTrue(tap(list.getChildAt(list.childCount - 1)))
        val recipientIntent = waitForScreens(30).single()
        assertEquals(SendMoneySelectRecipientCryptoActivity::class.java.name, recipientIntent.component!!.className)
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientCryptoActivity::class.java, recipientIntent).setup().get()
        waitForScreens(20)
        // another wallet customer by e-mail: the server's send options for them, then the amount in the coin
        recipient.findViewById<InputView>(R.id.input).setText("friend@wallet.test")
        waitForScreens(20)
        recipient.findViewById<View>(R.id.primary_button).performClick()
        val amountIntent = waitForScreens().single()
        assertEquals(SendMoneyAmountActivity::class.java.name, amountIntent.component!!.className)
        assertTrue("POST /me/send-money/v2/options" in server.requests())
        val amount = Robolectric.buildActivity(SendMoneyAmountActivity::class.java, amountIntent).setup().get()
        waitForScreens(20)
        assertTrue(texts(amount.window.decorView).toString(), texts(amount.window.decorView).containsAll(listOf("BTC", "Max amount message: 0.50000000")))
        val next = amount.findViewById<View>(R.id.thirdButton)
        // more than the customer holds is refused: nothing is previewed, "next" stays off
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("0.8")
        waitForScreens(20)
        assertFalse(next.isEnabled)
        assertFalse("POST /me/send-money/v3/preview" in server.requests())
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("0.2")
        waitForScreens(20)
        assertTrue("POST /me/send-money/v3/preview" in server.requests())
        assertTrue(next.isEnabled)
        next.performClick()
        // the crypto summary opens with the coin, the amount and the recipient (it stops at its start, see README)
        val summaryIntent = waitForScreens().single()
        assertEquals(SendMoneySummaryCryptoActivity::class.java.name, summaryIntent.component!!.className)
        val toSend = summaryIntent.getParcelableExtra("EXTRA_RECIPIENT", Recipient::class.java)!!
        assertEquals("friend@wallet.test", toSend.contact.value)
        assertEquals("BTC", toSend.currency.id)
        assertEquals(0, BigDecimal("0.2").compareTo(toSend.amount))
        assertEquals(0, BigDecimal("0.5").compareTo(server.balance("demo@wallet.test", "BTC")))
    }
}
