package com.fenretia.wallet.exchange.ui

import android.view.View
import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment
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

/** Job 41 from the app's start: the dashboard's Exchange quick action opens the instant exchange between own balances. */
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
    fun exchangeQuickActionOpensInstantExchange() {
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
    }
}
