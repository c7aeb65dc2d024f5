package com.fenretia.wallet.crypto.ui.exchange

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fxrate.ViewIds
import app.res.ids.IdResources
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.fenretia.wallet.crypto.ui.exchange.ExchangeChartActivity as ExchangeChartScreen
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: a coin's info screen → buy: an amount over the balance is refused, EUR 100.00 shows the
 * coin at the stand-in's price, the preview shows the fee and total, and confirming buys the coin.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBuyTest {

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

    /** Lets the app work (it loads on background threads) until [done] holds or [tenths] tenths of a second have passed. */
    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    @Test
    fun buyingBitcoinSpendsEuros() {
        // Crypto tab → the watchlist's first coin (BTC) → its info screen
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        val coins = watchlist.findViewById<RecyclerView>(R.id.recyclerView)
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coins.layout(0, 0, 1080, coins.measuredHeight)
        coins.getChildAt(0).performClick()
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, waitForScreens(30).single()).setup().get()
        waitForScreens(20)

        // Buy opens the calculator: EUR pays for BTC
        info.findViewById<View>(R.id.firstButton).performClick()
        val calculatorIntent = waitForScreens(30).single()
        assertEquals(ExchangeCalculatorActivity::class.java.name, calculatorIntent.component!!.className)
        val calculator = Robolectric.buildActivity(ExchangeCalculatorActivity::class.java, calculatorIntent).setup().get()
        val send = calculator.findViewById<AmountInputView>(ViewIds.sendAmountInput)
        val receive = calculator.findViewById<AmountInputView>(ViewIds.receiveAmountInput)
        val continueButton = calculator.findViewById<View>(ViewIds.actionButton)
        // the form filled: EUR to pay, BTC to receive, and the stand-in's rate once it has come
        assertTrue(server.requests().toString(), waitUntil { texts(calculator.window.decorView).containsAll(listOf("EUR", "BTC")) })
        // the live rate opens the pair's chart with the stand-in's price history
        waitUntil { texts(calculator.window.decorView).any { "61,250.00" in it } }
        val historic = { server.requests().count { it.startsWith("GET /crypto/v1/rates/historic?baseCurrency=BTC&quoteCurrency=EUR") } }
        val before = historic()
        calculator.findViewById<View>(ViewIds.liveRate).performClick()
        val chartIntent = waitForScreens().single()
        assertEquals(ExchangeChartScreen::class.java.name, chartIntent.component!!.className)
        val chart = Robolectric.buildActivity(ExchangeChartScreen::class.java, chartIntent).setup().get()
        assertTrue(server.requests().toString(), waitUntil { historic() > before })
        chart.finish()

        // More than the EUR 250.00 balance is refused: no Continue, adding money offered instead
        send.amountView.setText("300")
        assertTrue(texts(calculator.window.decorView).toString(), waitUntil { continueButton.visibility == View.GONE })
        assertEquals(View.VISIBLE, calculator.findViewById<View>(ViewIds.formAcknowledgeButton).visibility)
        assertFalse(server.requests().any { it.startsWith("POST /v1/exchange") })

        // EUR 100.00 buys 100 / 61,250.00 = 0.00163265 BTC at the stand-in's buy price
        send.amountView.setText("100")
        assertTrue(texts(calculator.window.decorView).toString(),
            waitUntil { receive.amountView.text.toString() == "0.00163265" && continueButton.isEnabled && continueButton.visibility == View.VISIBLE })
        val form = texts(calculator.window.decorView)
        assertTrue(form.toString(), form.any { "250.00" in it } && form.any { "61,250.00" in it })
        continueButton.performClick()
        val previewIntent = waitForScreens(30).single()
        assertEquals(ExchangePreviewActivity::class.java.name, previewIntent.component!!.className)
        assertTrue(server.requests().toString(), "POST /v1/exchange/preview" in server.requests())

        // The preview: what is spent, the 1.5% fee, the total and the coin received
        val preview = Robolectric.buildActivity(ExchangePreviewActivity::class.java, previewIntent).setup().get()
        waitUntil(30) { texts(preview.window.decorView).any { "101.50" in it } }
        val shown = texts(preview.window.decorView).joinToString(" | ")
        listOf("100.00", "1.50", "101.50", "0.00163265").forEach { assertTrue(shown, it in shown) }

        // Confirming trades: EUR 101.50 out, the coin in, and the success dialog shown
        preview.findViewById<View>(ViewIds.detailsAcknowledgeButton).findViewById<View>(IdResources.checkboxButton).performClick()
        assertTrue(server.requests().toString(), waitUntil { "POST /v1/exchange" in server.requests() })
        assertTrue(waitUntil { preview.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null })
        assertEquals(0, BigDecimal("148.50").compareTo(server.balance("demo@wallet.test", "EUR")))
        assertEquals(0, BigDecimal("0.00163265").compareTo(server.balance("demo@wallet.test", "BTC")))
    }
}
