package com.fenretia.wallet.loyalty.ui.dashboard

import android.view.View
import android.widget.TextView
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentFragment
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessActivity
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

/**
 * Job 57 from the app's start: the bottom navigation's Rewards tab offers a customer eligible for loyalty the
 * enrolment; enrolling is sent to the server, and the tab then opens the loyalty dashboard with the server's points
 * balance.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyDashboardTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").apply {
            profileSettings["eligibleForLoyalty"] = true
            loyaltyPoints = 1250
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rewardsTabEnrolsAndShowsThePointsBalance() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_rewards).performClick()
        waitForScreens(30)
        val tabs = dashboard.supportFragmentManager.fragments.single().childFragmentManager
        val enrolment = tabs.fragments.single()
        assertTrue(enrolment.toString(), enrolment is LoyaltyEnrollmentFragment && enrolment.view != null)
        enrolment.requireView().findViewById<View>(R.id.checkbox_button).performClick()
        val opened = waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /loyalty/v1/enroll-member" in server.requests())
        assertEquals("ACTIVE", server.customer("demo@wallet.test").loyaltyEnrollmentStatus)
        assertEquals(LoyaltyEnrollmentSuccessActivity::class.java.name, opened.single().component?.className)

        dashboard.findViewById<View>(R.id.navigation_dashboard).performClick()
        dashboard.findViewById<View>(R.id.navigation_rewards).performClick()
        waitForScreens(30)
        val tab = tabs.fragments.single()
        assertTrue(tab.toString(), tab is LoyaltyDashboardFragment && tab.view != null)
        val balance = tab.requireView().findViewById<TextView>(R.id.tv_account_balance)
        assertTrue(balance.text.toString(), balance.visibility == View.VISIBLE && "1,250" in balance.text)
    }
}
