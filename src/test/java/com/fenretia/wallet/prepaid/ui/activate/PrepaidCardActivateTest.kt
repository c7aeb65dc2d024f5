package com.fenretia.wallet.prepaid.ui.activate

import android.view.View
import android.widget.TextView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinActivity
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

/** Job 45 from the app's start: the Card tab's card on its way is activated with its last four digits, then its PIN is shown. */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardActivateTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.issuePrepaidCard("demo@wallet.test")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun activateCardOnItsWay() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val cardTab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val onTheWay = cardTab.childFragmentManager.fragments.single()
        assertTrue(onTheWay.toString(), onTheWay is PrepaidCardIsOnTheWayFragment)
        onTheWay.requireView().findViewById<View>(R.id.squareButton).performClick()
        val opened = waitForScreens().single()
        assertEquals(PrepaidCardActivateActivity::class.java.name, opened.component!!.className)
        val activate = Robolectric.buildActivity(PrepaidCardActivateActivity::class.java, opened).setup().get()
        // the card's last four digits, as the server asks
        val lastFour = activate.findViewById<InputView>(R.id.thirdInput)
        assertEquals(View.VISIBLE, lastFour.visibility)
        lastFour.setText("4242")
        waitForScreens(20)
        assertTrue(activate.findViewById<View>(R.id.button).isEnabled)
        activate.findViewById<View>(R.id.button).performClick()
        // activated on the server: the dashboard now returns the card active, and its PIN is shown
        val pin = waitForScreens().single()
        val card = server.customer("demo@wallet.test").prepaidCards.single()
        assertEquals("ACTIVATED", card["status"])
        assertEquals(PrepaidCardShowPinActivity::class.java.name, pin.component!!.className)
        val pinScreen = Robolectric.buildActivity(PrepaidCardShowPinActivity::class.java, pin).setup().get()
        assertEquals(server.prepaidCardPin(card["cardId"] as String), pinScreen.findViewById<TextView>(R.id.subtitleText).text.toString())
    }
}
