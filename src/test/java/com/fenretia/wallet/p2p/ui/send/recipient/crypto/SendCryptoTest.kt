package com.fenretia.wallet.p2p.ui.send.recipient.crypto

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity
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
import org.robolectric.Shadows.shadowOf
import com.fenretia.wallet.p2p.ui.currency.CryptoCurrencySearchActivity
import walletstub.WalletStubServer

/**
 * From the app's start: the Crypto tab's "more" options, send, another wallet customer by e-mail, the amount in the
 * coin (more than the customer holds refused), the crypto summary (amount, fee, total, recipient) confirmed: a send the
 * server refuses (the coin spent meanwhile) moves nothing; back on the amount, what is left is sent and the success shown.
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
        v is TextView -> listOf(v.text.toString().replace('\u00A0', ' ')) // amounts are formatted with no-break spaces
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
        // the coin opens the coin picker: the coins the customer holds; Bitcoin picked
        amount.findViewById<AmountInputView>(R.id.amountInput).findViewById<View>(R.id.middle_layout).performClick()
        val pickerIntent = waitForScreens().single()
        assertEquals(CryptoCurrencySearchActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(CryptoCurrencySearchActivity::class.java, pickerIntent).setup().get()
        waitForScreens(10)
        assertEquals(listOf("Bitcoin"), texts(laidOut(picker.findViewById(R.id.recyclerView))).filter { it == "Bitcoin" || it == "Ethereum" })
        val bitcoin = ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, "Bitcoin", View.FIND_VIEWS_WITH_TEXT) }.single()
        generateSequence(bitcoin) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(amount).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(10)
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
        // the crypto summary opens with the coin, the amount and the recipient
        val summaryIntent = waitForScreens().single()
        assertEquals(SendMoneySummaryCryptoActivity::class.java.name, summaryIntent.component!!.className)
        val toSend = summaryIntent.getParcelableExtra("EXTRA_RECIPIENT", Recipient::class.java)!!
        assertEquals("friend@wallet.test", toSend.contact.value)
        assertEquals("BTC", toSend.currency.id)
        assertEquals(0, BigDecimal("0.2").compareTo(toSend.amount))
        assertEquals(0, BigDecimal("0.5").compareTo(server.balance("demo@wallet.test", "BTC")))

        // the summary previews the send: the amount, the recipient, the fee and the total, paid from the BTC held
        val summary = Robolectric.buildActivity(SendMoneySummaryCryptoActivity::class.java, summaryIntent).setup().get()
        waitForScreens(20)
        assertEquals(2, server.requests().count { it == "POST /me/send-money/v3/preview" })
        assertEquals(listOf("BTC 0.20000000"), texts(summary.findViewById(R.id.titleText)))
        assertEquals(listOf("To friend@wallet.test"), texts(summary.findViewById(R.id.subtitleText)))
        assertEquals(listOf("Fee", "BTC 0"), texts(summary.findViewById(R.id.detailsItem3)).filter { it.isNotEmpty() })
        assertEquals(listOf("Total", "BTC 0.2"), texts(summary.findViewById(R.id.detailsItem6)).filter { it.isNotEmpty() })
        // all but 0.1 BTC is spent elsewhere before the customer confirms: the server refuses the send, the error is
        // shown and nothing moves
        server.setBalance("demo@wallet.test", "BTC", BigDecimal("0.10000000"))
        summary.findViewById<View>(R.id.firstButton).performClick()
        waitForScreens(20)
        assertEquals(1, server.requests().count { it == "POST /me/send-money" })
        assertTrue(summary.supportFragmentManager.findFragmentByTag("general_error_dialog") is DialogFragment)
        assertEquals(0, BigDecimal("0.1").compareTo(server.balance("demo@wallet.test", "BTC")))
        assertEquals(0, BigDecimal.ZERO.compareTo(server.balance("friend@wallet.test", "BTC")))
        // back on the amount, the 0.1 BTC left: its summary confirmed, the status screen shows the success, the coin moved
        summary.finish()
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("0.1")
        waitForScreens(20)
        next.performClick()
        val again = Robolectric.buildActivity(SendMoneySummaryCryptoActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        assertEquals(listOf("BTC 0.10000000"), texts(again.findViewById(R.id.titleText)))
        again.findViewById<View>(R.id.firstButton).performClick()
        val statusIntent = waitForScreens(30).single()
        assertEquals(2, server.requests().count { it == "POST /me/send-money" })
        assertEquals(SendMoneyStatusActivity::class.java.name, statusIntent.component!!.className)
        val status = Robolectric.buildActivity(SendMoneyStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(20)
        val shown = texts(status.window.decorView)
        assertTrue(shown.toString(), status.getString(R.string.success_title) in shown)
        assertEquals(0, BigDecimal.ZERO.compareTo(server.balance("demo@wallet.test", "BTC")))
        assertEquals(0, BigDecimal("0.1").compareTo(server.balance("friend@wallet.test", "BTC")))
    }
}
