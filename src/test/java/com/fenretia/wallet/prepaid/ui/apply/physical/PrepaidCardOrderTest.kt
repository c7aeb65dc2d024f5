package com.fenretia.wallet.prepaid.ui.apply.physical

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment
import com.fenretia.wallet.prepaid.ui.apply.virtual.PrepaidCardApplyVirtualActivity
import com.fenretia.wallet.prepaid.ui.reviewanddetails.PrepaidCardReviewAndDetailsActivity
import java.math.BigDecimal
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

/** Job 44 from the app's start: the Card tab's order button leads through the apply screens to the card ordered. */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardOrderTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun orderPhysicalCardFromCardTab() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val cardTabBefore = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val education = cardTabBefore.childFragmentManager.fragments.single()
        education.requireView().findViewById<View>(R.id.educationButton).performClick()
        val opened = waitForScreens().single()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/cards/apply-information") })
        assertEquals(PrepaidCardApplyPhysicalActivity::class.java.name, opened.component!!.className)
        val apply = Robolectric.buildActivity(PrepaidCardApplyPhysicalActivity::class.java, opened).setup().get()
        waitForScreens(30)
        // the server's primary address is the offered delivery address
        val addresses = texts(apply.findViewById(R.id.listView))
        assertTrue(addresses.toString(), addresses.any { "1 Demo Street" in it })
        apply.findViewById<CheckboxLabelView>(R.id.checkboxSecond).setChecked(true) // the card's terms
        waitForScreens(10)
        assertTrue(apply.findViewById<View>(R.id.button).isEnabled)
        apply.findViewById<View>(R.id.button).performClick()
        val review = waitForScreens().single()
        assertEquals(PrepaidCardReviewAndDetailsActivity::class.java.name, review.component!!.className)
        val reviewScreen = Robolectric.buildActivity(PrepaidCardReviewAndDetailsActivity::class.java, review).setup().get()
        waitForScreens(20)
        // the card's issue fee from the server
        assertEquals(View.VISIBLE, reviewScreen.findViewById<View>(R.id.secondDetailsItem).visibility)
        reviewScreen.findViewById<View>(R.id.nextButton).performClick()
        val cardTab = waitForScreens().single()
        assertEquals(DashboardActivity::class.java.name, cardTab.component!!.className)
        // ordered: the fee is charged and the dashboard lists the card on its way
        assertEquals(BigDecimal("240.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals("ISSUED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
        // back on the Card tab, GET v3/cards/dashboard returns the ordered card: it is on its way
        val shown = Robolectric.buildActivity(DashboardActivity::class.java, cardTab).setup().get()
        waitForScreens(30)
        val tab = shown.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val onTheWay = tab.childFragmentManager.fragments.single()
        assertTrue(onTheWay.toString(), onTheWay is PrepaidCardIsOnTheWayFragment && onTheWay.view != null)
    }

    @Test
    fun applyVirtualCard() {
        // a BRA customer is offered a virtual card: the education button opens its apply screen directly
        val dashboard = openDashboard(email = "pix@wallet.test").get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val education = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        education.requireView().findViewById<View>(R.id.educationButton).performClick()
        val opened = waitForScreens().single()
        assertEquals(PrepaidCardApplyVirtualActivity::class.java.name, opened.component!!.className)
        val apply = Robolectric.buildActivity(PrepaidCardApplyVirtualActivity::class.java, opened).setup().get()
        waitForScreens(30)
        apply.findViewById<CheckboxLabelView>(R.id.checkboxFirst).setChecked(true) // consent: enables the card's terms
        apply.findViewById<CheckboxLabelView>(R.id.checkboxSecond).setChecked(true) // the card's terms
        waitForScreens(10)
        assertTrue(apply.findViewById<View>(R.id.button).isEnabled)
        apply.findViewById<View>(R.id.button).performClick()
        val cardTab = waitForScreens().single()
        assertEquals(DashboardActivity::class.java.name, cardTab.component!!.className)
        // the server created the virtual card, active at once, and charged its fee
        val card = server.customer("pix@wallet.test").prepaidCards.single()
        assertEquals(listOf("VIRTUAL", "ACTIVATED"), listOf(card["cardType"], card["status"]))
        assertEquals(BigDecimal("290.00"), server.balance("pix@wallet.test", "BRL"))
        // the Card tab it opens shows the new card to manage
        val shown = Robolectric.buildActivity(DashboardActivity::class.java, cardTab).setup().get()
        waitForScreens(30)
        val manage = shown.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(manage.toString(), manage is PrepaidCardManageFragment && manage.view != null)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
