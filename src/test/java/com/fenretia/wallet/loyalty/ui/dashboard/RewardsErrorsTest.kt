/*
 * Checks how the Rewards screens react when the wallet server refuses a call. Each test starts
 * from DashboardActivity, with an eligible demo customer holding 1250 points. The server is told
 * which method and path to refuse, and with which status and error code. Each test then compares
 * what the app shows with what the server recorded and holds, so a refusal must leave points,
 * balance and enrolment unchanged. Small helpers flatten the visible view tree and the nested
 * fragment tree, so dialog texts can be searched wherever a DialogFragment sits.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessActivity
import com.fenretia.wallet.loyalty.ui.history.LoyaltyHistoryFragment
import com.fenretia.wallet.loyalty.ui.redeem.details.LoyaltyRedeemDetailsActivity
import com.fenretia.wallet.loyalty.ui.selectamount.LoyaltySelectAmountActivity
import com.fenretia.wallet.loyalty.ui.spend.LoyaltySpendPointsFragment
import com.fenretia.wallet.referafriend.ui.RafActivity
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
 * The Rewards part's error paths from the app's start: enrolling when the server already has the
 * customer enrolled ends as a success, a refused enrolment shows the general error; a redemption the server refuses
 * (the points spent meanwhile, the membership ended) shows its error and moves nothing; refused rewards and history
 * show the general error and the empty history; a refused refer-a-friend programme shows the error that closes it.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsErrorsTest {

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

    /**
     * Collects a view and its visible descendants depth first. A view that isn't VISIBLE is
     * dropped with its whole subtree, so a hidden parent hides its children's texts even when
     * their own visibility is VISIBLE.
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * Buttons are TextViews too, so their labels appear in this list; that is how the error
     * dialog's button can be found by its text.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Flattens a fragment tree depth first: each fragment is followed by everything in its child
     * manager, so dialogs shown by nested tab fragments are found too.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The texts of the dialogs shown over [activity] (in any of its fragments). */
    private fun dialogs(activity: FragmentActivity) = all(activity.supportFragmentManager.fragments)
        .filterIsInstance<DialogFragment>().flatMap { d -> d.dialog?.window?.decorView?.let { texts(it) } ?: emptyList() }

    /**
     * The general error text is read from the activity's resources, so the comparison uses
     * whatever string the app itself resolves.
     */
    private fun generalError(activity: Activity) = activity.getString(R.string.skp_web_error_key_general_error)

    /**
     * Opens the Rewards tab through the bottom navigation and returns the fragment it hosts: the
     * enrolment fragment for a customer who isn't enrolled, the loyalty dashboard for an ACTIVE
     * one.
     */
    private fun rewardsTab(dashboard: DashboardActivity): Fragment {
        dashboard.findViewById<View>(R.id.navigation_rewards).performClick()
        waitForScreens(30)
        return dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
    }

    @Test
    fun enrolmentTheServerAlreadyHasSucceedsARefusedOneShowsTheError() {
        val dashboard = openDashboard().get()
        // The button is looked up once and clicked twice, so the test also requires the same
        // enrolment view to stay in place after the failed attempt.
        val enrolment = rewardsTab(dashboard).requireView().findViewById<View>(R.id.checkbox_button)
        server.refuse("POST", "loyalty/v1/enroll-member", 503, "SERVICE_UNAVAILABLE")
        enrolment.performClick()
        // An empty list means the refusal opened no screen; the error appears as a dialog over the
        // dashboard instead.
        assertTrue(waitForScreens(30).isEmpty())
        assertTrue(dialogs(dashboard).toString(), generalError(dashboard) in dialogs(dashboard))
        // The status stays NOT_ENROLLED, the value an eligible customer starts with.
        assertEquals("NOT_ENROLLED", server.customer("demo@wallet.test").loyaltyEnrollmentStatus)

        // meanwhile enrolled elsewhere: the server refuses a second enrolment (LC-1121), which the app takes as done
        server.refuse("POST", "loyalty/v1/enroll-member", 0, null)
        // With the customer already ACTIVE on the server, the second click must still end on the
        // success screen.
        server.customer("demo@wallet.test").loyaltyEnrollmentStatus = "ACTIVE"
        enrolment.performClick()
        assertEquals(LoyaltyEnrollmentSuccessActivity::class.java.name, waitForScreens(30).single().component?.className)
        // A count of 2 proves the second click went to the server again rather than reusing the
        // first failure.
        assertEquals(2, server.requests().count { it == "POST /loyalty/v1/enroll-member" })
    }

    @Test
    fun redemptionRefusedMovesNothing() {
        server.customer("demo@wallet.test").loyaltyEnrollmentStatus = "ACTIVE"
        // An ACTIVE status makes the tab the loyalty dashboard, whose tab at index 1 holds the
        // spend page.
        val tab = rewardsTab(openDashboard().get())
        tab.requireView().findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(1)!!.view.performClick()
        waitForScreens(30)
        val spend = tab.childFragmentManager.fragments.filterIsInstance<LoyaltySpendPointsFragment>().single()
        val rewards = spend.requireView().findViewById<RecyclerView>(R.id.fragment_list_recycler_view)
        // measure(0, 0) asks for an unspecified size; the layout that follows places rows in a
        // 1080 by 1920 area, so getChildAt(0) is a bound row that can be clicked.
        rewards.measure(0, 0); rewards.layout(0, 0, 1080, 1920)
        rewards.getChildAt(0).performClick()
        // Each step's started intent is built into its activity by the test, because starting an
        // activity only records the intent.
        val amounts = Robolectric.buildActivity(LoyaltySelectAmountActivity::class.java, waitForScreens().single()).setup().get()
        amounts.findViewById<ViewGroup>(R.id.radio_group).getChildAt(0).performClick() // 500 points for €5.00
        amounts.findViewById<View>(R.id.selection_button).performClick()
        val details = Robolectric.buildActivity(LoyaltyRedeemDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)

        // the points were spent meanwhile: the server refuses (LC-1109), the general error is shown
        server.customer("demo@wallet.test").loyaltyPoints = 100
        // The details screen still shows the 1250 points it loaded, but the server now holds 100,
        // fewer than the 500 this reward costs.
        details.findViewById<View>(R.id.details_button).performClick()
        assertTrue(waitForScreens(30).isEmpty())
        assertTrue(dialogs(details).toString(), generalError(details) in dialogs(details))
        // A balance of 100 afterwards means the server took no points for the refused redemption.
        assertEquals(100, server.customer("demo@wallet.test").loyaltyPoints)

        // the membership ended meanwhile: the redemption is refused (LP-9999), its own error offers the way back
        (details.supportFragmentManager.findFragmentByTag("general_error_dialog") as DialogFragment).dismissNow()
        // The first error dialog was dismissed just before this, so the dialog texts collected
        // next come only from the new error. Points go back to 1250, which leaves the ended
        // membership as the only reason left to refuse.
        server.customer("demo@wallet.test").apply { loyaltyPoints = 1250; loyaltyEnrollmentStatus = "NOT_ENROLLED" }
        details.findViewById<View>(R.id.details_button).performClick()
        assertTrue(waitForScreens(30).isEmpty())
        // The error's title and description must both be shown; they are strings distinct from the
        // general error checked above.
        val shown = dialogs(details)
        assertTrue(shown.toString(), listOf(R.string.error_title, R.string.error_description).all { details.getString(it) in shown })
        assertEquals(1250, server.customer("demo@wallet.test").loyaltyPoints)
        // The EUR balance stays at 250.00, the same amount RedeemPointsTest sees grow to 255.00
        // after a successful 500-point redemption.
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR"))
        // The dialog's primary button is found by its label among the visible views of every
        // dialog, and clicking it must start DashboardActivity.
        val back = details.getString(R.string.error_primary_button)
        all(details.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().flatMap { views(it.dialog!!.window!!.decorView) }
            .filterIsInstance<TextView>().first { it.text.toString() == back }.performClick()
        assertEquals(DashboardActivity::class.java.name, waitForScreens().single().component?.className)
    }

    @Test
    fun rewardsAndHistoryRefused() {
        // Both refusals are set before the dashboard opens, so the first load of each page already
        // fails.
        server.customer("demo@wallet.test").loyaltyEnrollmentStatus = "ACTIVE"
        server.refuse("GET", "loyalty/v1/purchase-items", 503, "SERVICE_UNAVAILABLE")
        server.refuse("GET", "loyalty/v1/points-history", 503, "SERVICE_UNAVAILABLE")
        val dashboard = openDashboard().get()
        val tab = rewardsTab(dashboard)
        // Index 1 is the spend page, which loads the purchase items and shows the general error
        // when that load is refused.
        tab.requireView().findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(1)!!.view.performClick()
        waitForScreens(30)
        assertTrue(dialogs(dashboard).toString(), generalError(dashboard) in dialogs(dashboard))
        tab.requireView().findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(2)!!.view.performClick()
        waitForScreens(30)
        // Index 2 is the history page; when its request is refused, it shows the empty-state image
        // and hides the list.
        val history = tab.childFragmentManager.fragments.filterIsInstance<LoyaltyHistoryFragment>().single().requireView()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /loyalty/v1/points-history") })
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.imageWithDescriptionView).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun referAFriendRefusedShowsTheErrorThatClosesIt() {
        // Adding this widget puts on the home screen the fragment the test clicks below.
        server.customer("demo@wallet.test").activeWidgets.add("REFER_A_FRIEND")
        val dashboard = openDashboard().get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        waitForScreens(10)
        server.refuse("GET", "raf/v1/program-info", 503, "SERVICE_UNAVAILABLE") // after the widget has shown the programme
        // single() requires exactly one fragment with that class name among the home screen's
        // children.
        home.childFragmentManager.fragments.single { it.javaClass.simpleName == "PrivaRaFragment" }.requireView().performClick()
        val raf = Robolectric.buildActivity(RafActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        assertTrue(dialogs(raf).toString(), generalError(raf) in dialogs(raf))
        // The only DialogFragment's dialog is an AlertDialog, so the test clicks its positive
        // button directly.
        val dialog = all(raf.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().single().dialog as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(10)
        // Confirming the error finishes the refer-a-friend activity.
        assertTrue(raf.isFinishing)
        // The recorded GET shows the error followed a real request to the refused path, not a
        // screen that never asked.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /raf/v1/program-info") })
    }
}
