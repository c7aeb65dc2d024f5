package com.fenretia.wallet.crypto.ui.alerts

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.crypto.model.TradeSide
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.fenretia.wallet.crypto.ui.limitorders.CryptoCreateLimitOrderActivity
import com.fenretia.wallet.crypto.ui.limitorders.CryptoLimitOrdersActivity
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.TwoButtonBottomSheet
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: a coin's info screen → more options → price alerts (none yet) → a new alert for BTC:
 * a price of 0 is refused by the form, EUR 70,000 (above the stand-in's price) is created on the server and then listed.
 * The coin's limit orders list the server's open order; it is cancelled on the server; a new order starts with buy or sell:
 * the buy form's info menu explains the EUR 40.00 of restricted funds left out of the trading balance, its coin picker
 * switches it to Ethereum; it refuses a price of 0 and more than the balance, its 100% chip
 * fills in what the balance pays, and it places EUR 100 at EUR 2,500 (0.04 ETH), not listed among Bitcoin's orders;
 * the sell form (0.01 BTC held) refuses more coin than held and places 0.005 BTC at EUR 70,000, then listed.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoPriceAlertTest {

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
    fun priceAlertCreatedAndLimitOrderCancelledFromTheCoin() {
        // an open limit order: buy 0.01 BTC at EUR 55,000
        server.addCryptoTrigger("demo@wallet.test", "BTC", "BELOW", "BUY", BigDecimal("55000"), BigDecimal("0.01"), false)
        // 0.01 BTC held, to sell
        server.setBalance("demo@wallet.test", "BTC", BigDecimal("0.01"))
        // EUR 40.00 of restricted funds beside the EUR 250.00: not for trading
        server.depositRestricted("demo@wallet.test", "EUR", BigDecimal("40.00"), "PAYSAFECARD")
        // Crypto tab → the watchlist's first coin (BTC) → its info screen
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        val coins = laidOut(watchlist.findViewById<RecyclerView>(R.id.recyclerView)) as ViewGroup
        coins.getChildAt(0).performClick()
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, waitForScreens(30).single()).setup().get()
        waitForScreens(20)

        // the coin's "more" opens its options; the price alert option opens the coin's alerts
        info.findViewById<View>(R.id.squareButtonTwo).performClick()
        val moreIntent = waitForScreens(30).single()
        assertEquals(CryptoMoreOptionsActivity::class.java.name, moreIntent.component!!.className)
        val more = Robolectric.buildActivity(CryptoMoreOptionsActivity::class.java, moreIntent).setup().get()
        waitForScreens(10)
        assertTrue(tap((laidOut(more.findViewById(R.id.recycler_view)) as ViewGroup).getChildAt(0)))
        val alertsIntent = waitForScreens(30).single()
        assertEquals(CryptoAlertsActivity::class.java.name, alertsIntent.component!!.className)
        val alertsScreen = Robolectric.buildActivity(CryptoAlertsActivity::class.java, alertsIntent).setup()
        val alerts = alertsScreen.get()
        // none yet: the empty state
        assertTrue(server.requests().toString(), waitUntil { "GET /crypto/v1/triggers?type=ALERT" in server.requests() })
        waitForScreens(10)
        assertEquals(View.VISIBLE, alerts.findViewById<View>(R.id.image_list_image_with_description).visibility)

        // set an alert: the form for BTC in EUR, with the stand-in's price
        alerts.findViewById<View>(R.id.image_list_button).performClick()
        val createIntent = waitForScreens(30).single()
        assertEquals(CryptoCreateAlertActivity::class.java.name, createIntent.component!!.className)
        val create = Robolectric.buildActivity(CryptoCreateAlertActivity::class.java, createIntent).setup().get()
        val price = create.findViewById<AmountInputView>(R.id.amount_input)
        val setAlert = create.findViewById<View>(R.id.form_button)
        assertTrue(texts(create.window.decorView).toString(),
            waitUntil { texts(create.window.decorView).let { shown -> shown.any { "61,250.00" in it } && "EUR" in shown } })

        // a price of 0 is refused: the button stays off, nothing is sent
        price.amountView.setText("0")
        waitForScreens(5)
        assertFalse(setAlert.isEnabled)
        // a price typed over another replaces it whole: the form's digit limits are checked on the new price alone
        price.amountView.setText("70000")
        price.amountView.setText("1000000")
        assertEquals("1000000", price.amountView.text.toString())
        // EUR 70,000: created on the server, above the current price
        price.amountView.setText("70000")
        assertEquals("70000", price.amountView.text.toString())
        assertTrue(waitUntil { setAlert.isEnabled })
        assertFalse(server.requests().any { it.startsWith("POST /crypto/v1/triggers") })
        setAlert.performClick()
        assertTrue(server.requests().toString(), waitUntil { "POST /crypto/v1/triggers" in server.requests() })
        assertTrue(waitUntil { create.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null })
        val created = server.customer("demo@wallet.test").cryptoTriggers.single { it["action"] == "ALERT" }
        assertEquals(listOf("BTC", "EUR", "ABOVE", "ALERT"), listOf(created["baseCurrency"], created["quoteCurrency"], created["sign"], created["action"]))
        assertEquals(0, BigDecimal("70000").compareTo(created["rate"] as BigDecimal))

        // the success dialog's button closes the form: back on the alerts, the new alert listed
        val success = create.supportFragmentManager.findFragmentByTag("MessageDialogFragment")!!.requireView()
        val found = ArrayList<View>()
        success.findViewsWithText(found, create.getString(R.string.crypto_alert_created_button), View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
        assertTrue(waitUntil { create.isFinishing })
        alertsScreen.pause().resume()
        val list = alerts.findViewById<RecyclerView>(R.id.image_list_recycler_view)
        assertTrue(waitUntil { list.adapter!!.itemCount == 1 })
        laidOut(list)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { "BTC" in it && "70,000.00" in it })
        assertEquals(View.GONE, alerts.findViewById<View>(R.id.image_list_image_with_description).visibility)

        // the coin's limit orders: the open order listed
        info.findViewById<View>(R.id.squareButtonOne).performClick()
        val ordersIntent = waitForScreens(30).single()
        assertEquals(CryptoLimitOrdersActivity::class.java.name, ordersIntent.component!!.className)
        val ordersScreen = Robolectric.buildActivity(CryptoLimitOrdersActivity::class.java, ordersIntent).setup()
        val orders = ordersScreen.get()
        assertTrue(server.requests().toString(), waitUntil { "GET /crypto/v1/triggers?type=TRADE" in server.requests() })
        val orderList = orders.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitUntil { orderList.adapter!!.itemCount == 1 })
        laidOut(orderList)
        assertTrue(texts(orderList).toString(), texts(orderList).any { "0.01" in it && "55,000.00" in it })
        // cancelled: confirmed, gone from the server and the list
        orderList.getChildAt(0).findViewById<View>(R.id.first_icon).performClick()
        val confirm = (orders.supportFragmentManager.findFragmentByTag("deleteOrderDialog") as DialogFragment).dialog as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(server.requests().toString(), waitUntil { server.requests().any { it.startsWith("DELETE /crypto/v1/triggers/") } })
        assertTrue(waitUntil { orderList.adapter!!.itemCount == 0 })
        assertEquals(listOf("ALERT"), server.customer("demo@wallet.test").cryptoTriggers.map { it["action"] })
        assertEquals(View.VISIBLE, orders.findViewById<View>(R.id.image_with_description).visibility)
        // a new order: buy or sell offered; buy opens the order form for the coin
        orders.findViewById<View>(R.id.action_button).performClick()
        assertTrue(waitUntil { orders.supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG) != null })
        val sheet = orders.supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG)!!.requireView()
        sheet.findViewById<View>(R.id.btn_first).performClick()
        val formIntent = waitForScreens(30).single()
        assertEquals(CryptoCreateLimitOrderActivity::class.java.name, formIntent.component!!.className)
        assertEquals(TradeSide.BUY, formIntent.getParcelableExtra("EXTRA_ORDER_TYPE", TradeSide::class.java))
        assertEquals("BTC", formIntent.getStringExtra("EXTRA_CURRENCY_ID"))

        // the order form: EUR to spend (balance EUR 250.00) and the price, the BTC it buys worked out
        val form = Robolectric.buildActivity(CryptoCreateLimitOrderActivity::class.java, formIntent).setup().get()
        val spend = form.findViewById<AmountInputView>(R.id.first_amount_input)
        val limitPrice = form.findViewById<AmountInputView>(R.id.second_amount_input)
        val bought = form.findViewById<AmountInputView>(R.id.third_amount_input)
        val place = form.findViewById<View>(R.id.details_button)
        // the coin's buy price, what can be spent and the BTC bounds shown
        assertTrue(texts(form.window.decorView).toString(), waitUntil(100) {
            texts(form.window.decorView).let { shown -> "61250.00" in shown && "EUR" in shown && "BTC" in shown && shown.any { "246.30" in it } }
        })
        // the info menu explains the restricted funds the trading balance leaves out
        val toolbarMenu = form.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(server.requests().toString(), waitUntil { toolbarMenu.findItem(R.id.menu_item)?.isVisible == true })
        assertTrue(toolbarMenu.performIdentifierAction(R.id.menu_item, 0))
        assertTrue(waitUntil { form.supportFragmentManager.findFragmentByTag("MeltaRioBottomSheet")?.view != null })
        val breakdown = texts(form.supportFragmentManager.findFragmentByTag("MeltaRioBottomSheet")!!.requireView())
        assertTrue(breakdown.toString(), breakdown.any { "40.00" in it })
        // the coin picker offers the coins traded in EUR: Ethereum picked, its buy price shown
        bought.findViewById<View>(R.id.middle_layout).performClick()
        val pickerIntent = waitForScreens(30).single()
        assertEquals(CryptoCurrencySearchActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(CryptoCurrencySearchActivity::class.java, pickerIntent).setup().get()
        waitForScreens(10)
        assertTrue(texts(laidOut(picker.findViewById(R.id.recyclerView))).containsAll(listOf("Bitcoin", "Ethereum")))
        val ethereum = ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, "Ethereum", View.FIND_VIEWS_WITH_TEXT) }.single()
        generateSequence(ethereum) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(texts(form.window.decorView).toString(), waitUntil(100) { "3120.50" in texts(form.window.decorView) })
        // the field names the coin picked (read directly: the picker's shared-element transition leaves it hidden here)
        val coinShown = ArrayList<View>().also { bought.findViewsWithText(it, "ETH", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(listOf("ETH"), coinShown.map { (it as TextView).text.toString() })
        // a price of 0 is refused
        limitPrice.amountView.setText("0")
        spend.amountView.setText("100")
        waitForScreens(10)
        assertFalse(place.isEnabled)
        // more than the balance is refused, the limits shown as an error
        limitPrice.amountView.setText("2500")
        spend.amountView.setText("300")
        assertTrue(waitUntil { bought.amountView.text.toString() == "0.12" })
        assertFalse(place.isEnabled)
        assertTrue(texts(spend).toString(), texts(spend).any { "Limits max" in it })
        // the 100% chip: what the balance pays with the fee on top, EUR 246.30 (EUR 250.00 in all)
        form.findViewById<View>(R.id.first_chip).performClick()
        assertTrue(waitUntil { place.isEnabled && spend.amountView.text.toString() == "246.3" })
        assertTrue(texts(form.window.decorView).toString(), texts(form.window.decorView).any { "250.00 EUR" in it })
        // EUR 100 at EUR 2,500: 0.04 ETH, the fee and total shown; placed on the server
        spend.amountView.setText("100")
        assertTrue(waitUntil { place.isEnabled && bought.amountView.text.toString() == "0.04" })
        assertTrue(texts(form.window.decorView).toString(), texts(form.window.decorView).any { "101.50" in it })
        place.performClick()
        assertTrue(server.requests().toString(), waitUntil { server.customer("demo@wallet.test").cryptoTriggers.size == 2 })
        val order = server.customer("demo@wallet.test").cryptoTriggers.single { it["action"] == "BUY" }
        assertEquals(listOf("ETH", "EUR", "BELOW"), listOf(order["baseCurrency"], order["quoteCurrency"], order["sign"]))
        assertEquals(0, BigDecimal("2500").compareTo(order["rate"] as BigDecimal))
        assertEquals(0, BigDecimal("0.04").compareTo(order["cryptoAmount"] as BigDecimal))
        // the success dialog's button closes the form: an Ethereum order, not listed among Bitcoin's
        assertTrue(waitUntil { form.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null })
        val placed = ArrayList<View>()
        form.supportFragmentManager.findFragmentByTag("MessageDialogFragment")!!.requireView()
            .findViewsWithText(placed, form.getString(R.string.success_dialog_button), View.FIND_VIEWS_WITH_TEXT)
        placed.first().performClick()
        assertTrue(waitUntil { form.isFinishing })
        val loads = server.requests().count { it == "GET /crypto/v1/triggers?type=TRADE" }
        ordersScreen.pause().resume()
        assertTrue(waitUntil { server.requests().count { it == "GET /crypto/v1/triggers?type=TRADE" } > loads })
        waitForScreens(10)
        assertEquals(0, orderList.adapter!!.itemCount)

        // a sell order: the sheet's second option opens the order form selling the coin
        orders.findViewById<View>(R.id.action_button).performClick()
        assertTrue(waitUntil { orders.supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG)?.view != null })
        orders.supportFragmentManager.findFragmentByTag(TwoButtonBottomSheet.TAG)!!.requireView().findViewById<View>(R.id.btn_second).performClick()
        val sellIntent = waitForScreens(30).single()
        assertEquals(TradeSide.SELL, sellIntent.getParcelableExtra("EXTRA_ORDER_TYPE", TradeSide::class.java))
        val sellForm = Robolectric.buildActivity(CryptoCreateLimitOrderActivity::class.java, sellIntent).setup().get()
        val sold = sellForm.findViewById<AmountInputView>(R.id.first_amount_input)
        val sellPrice = sellForm.findViewById<AmountInputView>(R.id.second_amount_input)
        val received = sellForm.findViewById<AmountInputView>(R.id.third_amount_input)
        val sell = sellForm.findViewById<View>(R.id.details_button)
        // the coin's sell price and the BTC held shown
        assertTrue(texts(sellForm.window.decorView).toString(), waitUntil(100) {
            texts(sellForm.window.decorView).let { shown -> "60640.00" in shown && shown.any { "0.01" in it } }
        })
        // more BTC than held is refused
        sellPrice.amountView.setText("70000")
        sold.amountView.setText("0.02")
        assertTrue(waitUntil { received.amountView.text.toString() == "1400" })
        assertFalse(sell.isEnabled)
        assertTrue(texts(sold).toString(), texts(sold).any { "Limits max" in it })
        // 0.005 BTC at EUR 70,000: EUR 350 less the fee; placed on the server
        sold.amountView.setText("0.005")
        assertTrue(waitUntil { sell.isEnabled })
        assertEquals("350", received.amountView.text.toString())
        assertTrue(texts(sellForm.window.decorView).toString(), texts(sellForm.window.decorView).any { "344.75" in it })
        sell.performClick()
        assertTrue(server.requests().toString(), waitUntil { server.customer("demo@wallet.test").cryptoTriggers.size == 3 })
        val sale = server.customer("demo@wallet.test").cryptoTriggers.single { it["action"] == "SELL" }
        assertEquals(listOf("BTC", "EUR", "ABOVE"), listOf(sale["baseCurrency"], sale["quoteCurrency"], sale["sign"]))
        assertEquals(0, BigDecimal("70000").compareTo(sale["rate"] as BigDecimal))
        assertEquals(0, BigDecimal("0.005").compareTo(sale["cryptoAmount"] as BigDecimal))
        assertTrue(waitUntil { sellForm.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null })
        val sellPlaced = ArrayList<View>()
        sellForm.supportFragmentManager.findFragmentByTag("MessageDialogFragment")!!.requireView()
            .findViewsWithText(sellPlaced, sellForm.getString(R.string.success_dialog_button), View.FIND_VIEWS_WITH_TEXT)
        sellPlaced.first().performClick()
        assertTrue(waitUntil { sellForm.isFinishing })
        ordersScreen.pause().resume()
        assertTrue(waitUntil { orderList.adapter!!.itemCount == 1 })
        laidOut(orderList)
        assertTrue(texts(orderList).toString(), texts(orderList).any { "0.005" in it && "70,000.00" in it })
    }
}
