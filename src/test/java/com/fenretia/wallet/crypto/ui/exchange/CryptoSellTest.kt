package com.fenretia.wallet.crypto.ui.exchange

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fxrate.ViewIds
import app.res.ids.IdResources
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * A coin trade's sell side, from the app's start: a coin's info screen → sell opens the calculator with the coin to give and
 * EUR to receive; more than held refused; the swap: Ethereum picked to receive, the rate and the 50% chip's half of the
 * coin held worked out in ETH; back to EUR, the 50% chip sells half the coin held; the sale previewed and confirmed: the coin off its balance, the euros (less the fee) on theirs.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoSellTest {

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

    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    /** The texts under [v], shown or not (a picker's shared-element transition leaves its field hidden here). */
    private fun allTexts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Opens the currency picker of [field] and picks [name]: its result handed back to [screen]. */
    private fun pick(screen: android.app.Activity, field: View, name: String): List<String> {
        field.findViewById<View>(R.id.middle_layout).performClick()
        val pickerIntent = waitForScreens(30).single()
        assertEquals(CryptoCurrencySearchActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(CryptoCurrencySearchActivity::class.java, pickerIntent).setup().get()
        waitForScreens(10)
        val offered = allTexts(picker.findViewById(R.id.recyclerView))
        val row = ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == name }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(screen).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return offered
    }

    @Test
    fun sellingBitcoinPaysEuros() {
        server.setBalance("demo@wallet.test", "BTC", BigDecimal("0.01000000"))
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
        // Sell opens the calculator: BTC to give, EUR to receive, at the stand-in's sell price
        info.findViewById<View>(R.id.btnSellCrypto).performClick()
        val calculatorIntent = waitForScreens(30).single()
        assertEquals(ExchangeCalculatorActivity::class.java.name, calculatorIntent.component!!.className)
        val calculator = Robolectric.buildActivity(ExchangeCalculatorActivity::class.java, calculatorIntent).setup().get()
        val send = calculator.findViewById<AmountInputView>(ViewIds.sendAmountInput)
        val receive = calculator.findViewById<AmountInputView>(ViewIds.receiveAmountInput)
        val continueButton = calculator.findViewById<View>(ViewIds.actionButton)
        assertTrue(server.requests().toString(), waitUntil { texts(calculator.window.decorView).any { "60,640.00" in it } })
        assertTrue(texts(send).containsAll(listOf("BTC", "Crypto exchange available balance: 0.01 Bitcoin")) && "EUR" in texts(receive))

        // More than the 0.01 BTC held is refused
        send.amountView.setText("0.02")
        assertTrue(texts(calculator.window.decorView).toString(), waitUntil { continueButton.visibility == View.GONE || !continueButton.isEnabled })

        // the swap: the receive side offers the other coins beside EUR; Ethereum picked
        val fiftyPercent = calculator.findViewById<View>(R.id.percent50Button)
        assertEquals(listOf("Ethereum", "Euro", "Litecoin"), pick(calculator, receive, "Ethereum").filter { it.isNotEmpty() && it != "Wallet" })
        // the rate in ETH: BTC 1 = ETH 19.43278320
        assertTrue(texts(calculator.window.decorView).toString(),
            waitUntil { texts(calculator.window.decorView).any { "ETH" in it && "19.43278320" in it } })
        // the 50% chip: half the 0.01 BTC held, 0.005 BTC for 0.0971639 ETH less the 1.5% fee: 0.09570644 ETH received
        fiftyPercent.performClick()
        assertTrue(waitUntil { send.amountView.text.toString() == "0.005" && receive.amountView.text.toString() == "0.09570644" })
        assertTrue(allTexts(receive).toString(), "ETH" in allTexts(receive))
        // back to EUR: the 50% chip sells 0.005 BTC at EUR 60,640.00 = EUR 303.20, less the 1.5% fee (4.55): EUR 298.65 received
        pick(calculator, receive, "Euro")
        assertTrue(waitUntil { texts(calculator.window.decorView).any { "EUR" in it && "60,640.00" in it } })
        fiftyPercent.performClick()
        assertTrue(send.amountView.text.toString(), waitUntil { send.amountView.text.toString() == "0.005" })
        assertTrue(texts(calculator.window.decorView).toString(),
            waitUntil { receive.amountView.text.toString() == "298.65" && continueButton.isEnabled && continueButton.visibility == View.VISIBLE })
        continueButton.performClick()
        val previewIntent = waitForScreens(30).single()
        assertEquals(ExchangePreviewActivity::class.java.name, previewIntent.component!!.className)
        val preview = Robolectric.buildActivity(ExchangePreviewActivity::class.java, previewIntent).setup().get()
        waitUntil(30) { texts(preview.window.decorView).any { "298.65" in it } }
        val shown = texts(preview.window.decorView).joinToString(" | ")
        listOf("0.00500000", "4.55", "298.65").forEach { assertTrue(shown, it in shown) }
        assertEquals(0, BigDecimal("0.01").compareTo(server.balance("demo@wallet.test", "BTC")))

        // Confirmed: the coin off its balance, the euros on theirs
        preview.findViewById<View>(ViewIds.detailsAcknowledgeButton).findViewById<View>(IdResources.checkboxButton).performClick()
        assertTrue(server.requests().toString(), waitUntil { "POST /v1/exchange" in server.requests() })
        assertTrue(waitUntil { preview.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null })
        assertEquals(0, BigDecimal("0.005").compareTo(server.balance("demo@wallet.test", "BTC")))
        assertEquals(0, BigDecimal("548.65").compareTo(server.balance("demo@wallet.test", "EUR")))
    }
}
