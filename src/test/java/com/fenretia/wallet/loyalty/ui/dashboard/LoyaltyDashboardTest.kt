/*
 * Drives loyalty enrolment end to end against a wallet server started before each test and stopped
 * after it, with the demo customer made eligible and given 1250 points. The single test stays on
 * one DashboardActivity throughout. It goes from the home card's click to the Rewards tab's
 * enrolment fragment, then to the success activity built from the intent that enrolment starts,
 * and back to the tab. At each step it checks both the screen and the requests and customer state
 * the server recorded.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import android.view.View
import android.widget.TextView
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.loyalty.ui.dashboardcard.LoyaltyCardFragment
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentFragment
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import org.robolectric.Robolectric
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
 * From the app's start: the home KNECT card invites a customer eligible for loyalty to enrol, and the bottom
 * navigation's Rewards tab offers the enrolment; enrolling is sent to the server and opens the enrolment's success
 * screen (the marketing preferences still off, one turned on on the server), whose button opens the Rewards tab; the
 * tab then opens the loyalty dashboard with the server's points balance.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyDashboardTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the system property wallet.stub.port and is 0 when that property is
        // unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").apply {
            // Only eligibility is set, and the enrolment status keeps the server's starting value
            // (NOT_ENROLLED, as RewardsErrorsTest shows). That is why the Rewards tab offers
            // enrolment here rather than the loyalty dashboard.
            profileSettings["eligibleForLoyalty"] = true
            loyaltyPoints = 1250
            // Adding this widget is what puts the LoyaltyCardFragment on the home screen that the
            // test looks up below.
            activeWidgets.add("KNECT")
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rewardsTabEnrolsAndShowsThePointsBalance() {
        val dashboard = openDashboard().get()
        // The dashboard's single top fragment hosts the home screen as its own single child;
        // single() fails the test if either level holds more or fewer fragments.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val card = home.childFragmentManager.fragments.single { it is LoyaltyCardFragment }.requireView()
        assertEquals(View.VISIBLE, card.visibility)
        // The card doesn't switch tabs itself: it starts an intent for DashboardActivity, which
        // must be the only screen started.
        card.performClick()
        val rewards = waitForScreens().single()
        assertEquals(DashboardActivity::class.java.name, rewards.component?.className)

        // The tab is opened through the bottom navigation instead of by delivering that intent, so
        // the same activity and fragments stay in use.
        dashboard.findViewById<View>(R.id.navigation_rewards).performClick()
        waitForScreens(30)
        // The test keeps this child manager to the end; later the same manager holds the loyalty
        // dashboard, which requires the host fragment to survive enrolment.
        val tabs = dashboard.supportFragmentManager.fragments.single().childFragmentManager
        val enrolment = tabs.fragments.single()
        assertTrue(enrolment.toString(), enrolment is LoyaltyEnrollmentFragment && enrolment.view != null)
        // Clicking this button enrols: afterwards the server must have recorded the POST and
        // switched the customer to ACTIVE.
        enrolment.requireView().findViewById<View>(R.id.checkbox_button).performClick()
        val opened = waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /loyalty/v1/enroll-member" in server.requests())
        assertEquals("ACTIVE", server.customer("demo@wallet.test").loyaltyEnrollmentStatus)
        assertEquals(LoyaltyEnrollmentSuccessActivity::class.java.name, opened.single().component?.className)
        // Starting an activity only records the intent, so the test builds the success activity
        // from that intent and takes it through setup.
        val success = Robolectric.buildActivity(LoyaltyEnrollmentSuccessActivity::class.java, opened.single()).setup().get()
        waitForScreens(20)
        val preferences = success.findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric doesn't lay views out by itself; measuring and laying the list out at 1080
        // by 4000 pixels makes the RecyclerView bind rows, without which childCount stays 0.
        preferences.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        preferences.layout(0, 0, 1080, 4000)
        assertTrue(preferences.childCount > 0)
        // Turning on the first preference's switch must reach the server as a PATCH of the profile
        // settings.
        preferences.getChildAt(0).findViewById<CompoundButton>(R.id.switch_user_preference).performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("PATCH /v2/customers/me/profile-settings") })
        // The success screen's button finishes it and starts DashboardActivity as the only new
        // screen.
        success.findViewById<View>(R.id.button).performClick()
        assertTrue(success.isFinishing)
        assertEquals(DashboardActivity::class.java.name, waitForScreens().single().component?.className)

        // Switching away and back makes the Rewards tab load again; it now finds the customer
        // ACTIVE and shows LoyaltyDashboardFragment in place of enrolment.
        dashboard.findViewById<View>(R.id.navigation_dashboard).performClick()
        dashboard.findViewById<View>(R.id.navigation_rewards).performClick()
        waitForScreens(30)
        val tab = tabs.fragments.single()
        assertTrue(tab.toString(), tab is LoyaltyDashboardFragment && tab.view != null)
        val balance = tab.requireView().findViewById<TextView>(R.id.tv_account_balance)
        // The 1250 points from setUp must appear with a grouping separator, as 1,250.
        assertTrue(balance.text.toString(), balance.visibility == View.VISIBLE && "1,250" in balance.text)

        // left and resumed again, the tab still reports a tab change once
        tabs.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow()
        // Capping the fragment at STARTED and then at RESUMED takes it through a pause and a
        // resume without removing it.
        tabs.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow()
        // TabLayout keeps its OnTabSelectedListeners in a private field, which the test reads here
        // by reflection.
        val listeners = TabLayout::class.java.getDeclaredField("selectedListeners").apply { isAccessible = true }
            .get(tab.requireView().findViewById<TabLayout>(R.id.tl_tab_layout)) as List<*>
        // Matching class names by prefix also catches the fragment's nested and anonymous listener
        // classes; a count of exactly 1 means the resume did not register a second listener.
        assertEquals(1, listeners.count { it!!.javaClass.name.startsWith(LoyaltyDashboardFragment::class.java.name) })
    }
}
