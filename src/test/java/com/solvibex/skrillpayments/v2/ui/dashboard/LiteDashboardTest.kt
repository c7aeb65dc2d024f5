package com.solvibex.skrillpayments.v2.ui.dashboard

import android.view.View
import com.fenretia.wallet.dashboard.ui.resilinceexperience.ResilienceCardFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/** From the app's start: a customer who has not finished registering logs in to the lite dashboard. */
@RunWith(RobolectricTestRunner::class)
class LiteDashboardTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun liteAccountLogsInToLiteDashboard() {
        server.customer("demo@wallet.test").notCompleted += listOf("DOB", "ADDRESS")
        val dashboard = openDashboard()
        waitForScreens(20)
        val lite = dashboard.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(lite is LiteDashboardFragment)
        val view = lite!!.requireView()
        // the loaded customer's checks have run: the skeleton gave way to the cards
        assertEquals(View.GONE, view.findViewById<View>(R.id.skeleton).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.group).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cardViewSendGetCard).visibility)
        // the service notice card sits in the first container, hidden while biometric login is off
        val notice = lite.childFragmentManager.findFragmentById(R.id.firstFragment)
        assertTrue(notice.toString(), notice is ResilienceCardFragment)
        assertEquals(View.GONE, notice!!.requireView().visibility)
    }
}
