package com.fenretia.wallet.exchange.ui

import android.view.View
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: the dashboard's Exchange quick action opens the instant exchange between own balances; an
 * amount exchanged moves the money on the server at the rate the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun exchangeQuickActionExchangesAtTheShownRate() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.third_button).performClick()
        val opened = waitForScreens().single()
        assertEquals(ExchangeActivity::class.java.name, opened.component!!.className)
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val instant = exchange.supportFragmentManager.fragments.single()
        assertTrue(instant is InstantExchangeFragment && instant.view != null)
        // 137.50 EUR to the default quote, USD: the stand-in's rate gives 149.46 USD, and the server moves just that
        val from = instant.requireView().findViewById<AmountInputView>(R.id.amountViewBaseCurrency)
        val to = instant.requireView().findViewById<AmountInputView>(R.id.amountViewQuoteCurrency)
        assertEquals(listOf("EUR", "USD"), listOf(from.currencyText, to.currencyText))
        from.amountView.setText("137.50")
        waitForScreens(5)
        assertEquals("149.46", to.amountView.text.toString())
        val submit = instant.requireView().findViewById<View>(R.id.swapImageView)
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitForScreens(20)
        assertNotNull(instant.childFragmentManager.findFragmentByTag("MessageDialogFragment")) // the success
        assertEquals(BigDecimal("112.50"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal("149.46"), server.balance("demo@wallet.test", "USD"))
    }
}
