/*
 * Checks which screen the dashboard's Card tab shows for each state of the customer's prepaid
 * card, as the stub server reports it. With no card, the tab shows education and its offer list.
 * With a card, the test changes the card's status in the stub's customer data and builds a new
 * DashboardActivity, so the tab loads that status again. cardTabState opens the tab and returns
 * the Card tab's single state fragment. The two help buttons are checked by the intent they fire.
 */
package com.fenretia.wallet.prepaid.ui.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment
import com.fenretia.wallet.prepaid.ui.dashboard.pending.PrepaidCardPendingFragment
import com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected.PrepaidCardPendingRejectedFragment
import com.fenretia.wallet.prepaid.ui.dashboard.suspended.PrepaidCardSuspendedFragment
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import androidx.fragment.app.Fragment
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
import org.robolectric.RuntimeEnvironment
import walletstub.WalletStubServer

/**
 * From the app's start: the dashboard's Card tab shows the prepaid card in its state (no card yet: education;
 * an order pending review, one rejected, a card the issuer suspended).
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardTabTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // A fresh stub each test; the first test relies on the demo customer having no card.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun cardTabShowsEducationWithoutCard() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        // Dashboard, tab host, then PrepaidCardDashboardFragment. single() fails unless exactly
        // one fragment sits at each level.
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab.toString(), tab is PrepaidCardDashboardFragment && tab.view != null)
        // Exact match against the recorded requests: the dashboard call must carry no query
        // string.
        assertTrue(server.requests().toString(), "GET /v3/cards/dashboard" in server.requests())
        // The education screen is the Card tab's only child fragment when there is no card.
        val education = tab.childFragmentManager.fragments.single()
        assertTrue(education.toString(), education is PrepaidCardEducationFragment && education.view != null)
        assertEquals(View.VISIBLE, education.requireView().findViewById<View>(R.id.educationButton).visibility)
        // the offered card's three benefits and its issue fee
        assertEquals(4, education.requireView().findViewById<RecyclerView>(R.id.itemsList).adapter!!.itemCount)
    }

    @Test
    fun cardTabShowsPendingRejectedAndSuspendedCard() {
        // issuePrepaidCard returns the new card's id. The stub's card is a mutable map, and
        // writing its status changes what the server reports on the next dashboard load.
        val cardId = server.issuePrepaidCard("demo@wallet.test")
        val card = server.customer("demo@wallet.test").prepaidCards.single { it["cardId"] == cardId }
        card["status"] = "PENDING"
        val pending = cardTabState(openDashboard().get())
        assertTrue(pending.toString(), pending is PrepaidCardPendingFragment)
        assertEquals(View.VISIBLE, pending.requireView().findViewById<View>(R.id.statusItem).visibility)
        // rejected: its button opens the help centre
        card["status"] = "PENDING_REJECTED"
        // A new DashboardActivity is built because the open one would not fetch the card again.
        // The plain intent carries no extras.
        val rejected = cardTabState(Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent()).setup().get())
        assertTrue(rejected.toString(), rejected is PrepaidCardPendingRejectedFragment)
        rejected.requireView().findViewById<View>(R.id.squareButton).performClick()
        assertEquals(ContactUsDashboardActivity::class.java.name, waitForScreens().single().component!!.className)
        // suspended: the issuer's message and the same way to help
        card["status"] = "SUSPENDED"
        val suspended = cardTabState(Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent()).setup().get())
        assertTrue(suspended.toString(), suspended is PrepaidCardSuspendedFragment)
        val banner = suspended.requireView().findViewById<View>(R.id.statusActionListItem)
        assertEquals(View.VISIBLE, banner.visibility)
        // The message is formatted with an empty argument, which yields its fixed opening. The
        // banner must begin with that text, whatever suspension text the issuer adds.
        assertTrue(banner.findViewById<TextView>(R.id.header_text).text
            .startsWith(RuntimeEnvironment.getApplication().getString(R.string.suspended_card_message, "")))
        // This button must fire the same help-centre intent as the rejected state's button.
        suspended.requireView().findViewById<View>(R.id.squareLabelButton).performClick()
        assertEquals(ContactUsDashboardActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    private fun dashboardIntent() = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)

    /** The Card tab of [dashboard] opened: the fragment its card's state shows. */
    private fun cardTabState(dashboard: DashboardActivity): Fragment {
        // Lets the freshly set-up dashboard settle before the tab is clicked. The extra wait after
        // the click gives the tab time to load its state screen.
        waitForScreens(10)
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        return tab.childFragmentManager.fragments.single()
    }
}
