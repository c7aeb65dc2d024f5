package com.fenretia.wallet.prepaid.ui.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment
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

/** Job 43 from the app's start: the dashboard's Card tab shows the prepaid card in its state (no card yet: education). */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardTabTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun cardTabShowsEducationWithoutCard() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab.toString(), tab is PrepaidCardDashboardFragment && tab.view != null)
        assertTrue(server.requests().toString(), "GET /v3/cards/dashboard" in server.requests())
        val education = tab.childFragmentManager.fragments.single()
        assertTrue(education.toString(), education is PrepaidCardEducationFragment && education.view != null)
        assertEquals(View.VISIBLE, education.requireView().findViewById<View>(R.id.educationButton).visibility)
        // the offered card's three benefits and its issue fee
        assertEquals(4, education.requireView().findViewById<RecyclerView>(R.id.itemsList).adapter!!.itemCount)
    }
}
