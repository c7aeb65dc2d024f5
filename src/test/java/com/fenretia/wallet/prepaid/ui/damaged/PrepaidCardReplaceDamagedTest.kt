/*
 * Runs the damaged-card replacement from start to finish against a stub wallet server that holds
 * one active card. The Card tab's manage screen opens settings, the second settings row opens the
 * replacement screen, and confirming it leads back to the dashboard. Each screen is built by hand
 * with Robolectric from the intent the previous screen fired, which waitForScreens returns. After
 * the key steps the test reads the stub's recorded requests, its customer's cards and balance, so
 * the server's side is checked as well as the screens. setUp builds a fresh server for every test.
 */
package com.fenretia.wallet.prepaid.ui.damaged

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: the active card's settings (Card tab, manage) replace it as damaged; the reissue fee
 * is shown, confirming orders a new card to the customer's address and charges the fee, while the damaged card keeps
 * working until the new one is activated.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardReplaceDamagedTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the wallet.stub.port system property and is 0 when that property is
        // unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The demo customer gets an activated card, so the Card tab opens on that card's manage
        // screen.
        server.activePrepaidCard("demo@wallet.test")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun replaceDamagedCard() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        // Three levels down: dashboard, tab host, Card tab, then the state screen. single() at
        // each level fails the test unless exactly one fragment is there.
        val manage = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        manage.requireView().findViewById<View>(R.id.containerFirst).performClick()
        // Under Robolectric a click does not launch the next activity, so the fired intent is
        // collected and built into a real activity.
        val settingsIntent = waitForScreens().single()
        val settings = Robolectric.buildActivity(PrepaidCardSettingsActivity::class.java, settingsIntent).setup().get()
        waitForScreens(10)
        val actions = settings.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView that has not been measured and laid out binds no rows, and
        // findViewHolderForAdapterPosition would return null, making the !! below throw.
        actions.measure(0, 0)
        actions.layout(0, 0, 1080, 1920)
        // report lost, replace damaged, cancel
        actions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val replaceIntent = waitForScreens().single()
        assertEquals(PrepaidCardReplaceDamagedActivity::class.java.name, replaceIntent.component?.className)
        // The request list is also the failure message. The replacement details are already
        // fetched when the settings row is clicked, before the replacement screen is built.
        assertTrue(server.requests().toString(), server.requests().any {
            it.startsWith("GET /v2/cards/") && "replacementAction=REPLACE_DAMAGED" in it })
        val replace = Robolectric.buildActivity(PrepaidCardReplaceDamagedActivity::class.java, replaceIntent).setup().get()
        waitForScreens(20)
        // the reissue fee is shown; confirming sends the customer's address
        assertEquals(View.VISIBLE, replace.findViewById<View>(R.id.detailsListItem).visibility)
        replace.findViewById<View>(R.id.btnConfirm).performClick()
        val next = waitForScreens()
        assertTrue(server.requests().toString(),
            server.requests().any { it.startsWith("POST /v1/cards/manage/") && "replacementAction=REPLACE_DAMAGED" in it })
        // The new card comes first: index 0 is the ISSUED replacement, and index 1 is the damaged
        // card, still ACTIVATED, whose replacedBy holds index 0's cardId.
        val cards = server.customer("demo@wallet.test").prepaidCards
        assertEquals(listOf("ISSUED", "ACTIVATED"), cards.map { it["status"] })
        assertEquals(cards[0]["cardId"], cards[1]["replacedBy"])
        // The demo customer's EUR balance once the reissue fee has been charged.
        assertEquals(BigDecimal("245.00"), server.balance("demo@wallet.test", "EUR"))
        // back to the Card tab: the new card is on its way
        assertEquals(DashboardActivity::class.java.name, next.single().component?.className)
        // This dashboard is built from the intent that confirming fired, so its Card tab reloads
        // the cards from the server.
        val newCardTab = Robolectric.buildActivity(DashboardActivity::class.java, next.single()).setup().get()
        waitForScreens(30)
        val onTheWay = newCardTab.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(onTheWay.toString(), onTheWay is PrepaidCardIsOnTheWayFragment)
    }
}
