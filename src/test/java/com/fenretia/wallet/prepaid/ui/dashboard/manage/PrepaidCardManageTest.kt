package com.fenretia.wallet.prepaid.ui.dashboard.manage

import android.view.View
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

/** Job 46 from the app's start: the Card tab shows the active card's manage screen, freezing it locks it on the server and unfreezing activates it again. */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardManageTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.activePrepaidCard("demo@wallet.test")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun freezeAndUnfreezeActiveCard() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val cardTab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val manage = cardTab.childFragmentManager.fragments.single()
        assertTrue(manage.toString(), manage is PrepaidCardManageFragment)
        // the freeze action of the active card
        val freeze = manage.requireView().findViewById<View>(R.id.actionButtonTwo)
        assertEquals(View.VISIBLE, freeze.visibility)
        freeze.performClick()
        waitForScreens(30)
        assertEquals("LOCKED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
        // the reloaded manage screen of the frozen card unfreezes it
        val frozen = cardTab.childFragmentManager.fragments.single()
        assertTrue(frozen.toString(), frozen is PrepaidCardManageFragment)
        frozen.requireView().findViewById<View>(R.id.actionButtonTwo).performClick()
        waitForScreens(30)
        assertEquals("ACTIVATED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
    }
}
