/*
 * Walks the lost-card flow end to end under Robolectric. The manage screen opens card settings,
 * and their first action is confirmed in an ok_dialog. The resulting dashboard intent shows the
 * lost-card fragment, and its replace button opens the replacement screen, where submitting posts
 * REPLACE_LOST. Each screen is built by hand from the intent the previous one started, with the
 * server's card list, requests and balance checked along the way. The second test makes the server
 * refuse the replacement lookup, checks the error state, lifts the refusal and retries.
 */
package com.fenretia.wallet.prepaid.ui.lost

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import com.fenretia.wallet.prepaid.ui.dashboard.lost.PrepaidCardLostFragment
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the active card's settings (Card tab, manage) report it lost, the Card tab then shows
 * the lost card, and replacing it orders a new card to the customer's address, charging the fee; the lost one stays blocked.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardReplaceLostTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.activePrepaidCard("demo@wallet.test")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun reportLostAndReplaceCard() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        // Three nested single() calls reach the fragment inside the card tab. Any level holding
        // more or fewer than one fragment fails the test here.
        val manage = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        // the card's settings: report it lost and confirm
        manage.requireView().findViewById<View>(R.id.containerFirst).performClick()
        val settingsIntent = waitForScreens().single()
        assertEquals(PrepaidCardSettingsActivity::class.java.name, settingsIntent.component?.className)
        val settings = Robolectric.buildActivity(PrepaidCardSettingsActivity::class.java, settingsIntent).setup().get()
        waitForScreens(10)
        val actions = settings.findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) uses an unspecified spec, and layout then gives the list a size. Without
        // both, the RecyclerView binds no rows and findViewHolderForAdapterPosition returns null.
        actions.measure(0, 0)
        actions.layout(0, 0, 1080, 1920)
        // Adapter position 0 is the report-lost action. !! fails the test if that row was not
        // bound.
        actions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Running the main looper's pending tasks lets the confirmation dialog fragment be added
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = settings.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming starts exactly one screen, a dashboard intent that the next step rebuilds as
        // the Card tab.
        val cardTabIntent = waitForScreens().single()
        assertEquals("LOST", server.customer("demo@wallet.test").prepaidCards.single()["status"])
        // the Card tab shows the lost card; replacing it opens the replacement screen
        val cardTab = Robolectric.buildActivity(DashboardActivity::class.java, cardTabIntent).setup().get()
        waitForScreens(30)
        val lost = cardTab.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(lost.toString(), lost is PrepaidCardLostFragment)
        lost.requireView().findViewById<View>(R.id.replaceCardButton).performClick()
        val replaceIntent = waitForScreens().single()
        assertEquals(PrepaidCardReplaceLostActivity::class.java.name, replaceIntent.component?.className)
        val replace = Robolectric.buildActivity(PrepaidCardReplaceLostActivity::class.java, replaceIntent).setup().get()
        waitForScreens(20)
        // the replacement fee is shown; ordering sends the customer's address
        assertEquals(View.VISIBLE, replace.findViewById<View>(R.id.detailsItem).visibility)
        replace.findViewById<View>(R.id.submitButton).performClick()
        val next = waitForScreens()
        assertTrue(server.requests().toString(),
            server.requests().any { it.startsWith("POST /v1/cards/manage/") && "replacementAction=REPLACE_LOST" in it })
        val cards = server.customer("demo@wallet.test").prepaidCards
        // The new card is listed first and the lost one second, with its status kept as LOST.
        assertEquals(listOf("ISSUED", "LOST"), cards.map { it["status"] })
        // The lost card's replacedBy points at the new card's id, linking the two entries.
        assertEquals(cards[0]["cardId"], cards[1]["replacedBy"])
        // The EUR balance after the fee must be exactly 245.00. BigDecimal equality also compares
        // scale, so 245.0 would fail.
        assertEquals(BigDecimal("245.00"), server.balance("demo@wallet.test", "EUR"))
        // back to the Card tab: the new card is on its way
        assertEquals(DashboardActivity::class.java.name, next.single().component?.className)
        val newCardTab = Robolectric.buildActivity(DashboardActivity::class.java, next.single()).setup().get()
        waitForScreens(30)
        val onTheWay = newCardTab.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(onTheWay.toString(), onTheWay is PrepaidCardIsOnTheWayFragment)
    }

    /**
     * The lost card's replacement information refused by the server: the spinner goes and the error dialog shows,
     * nothing opens; once the server answers, replacing it again opens the replacement screen.
     */
    @Test
    fun aRefusedReplacementLookupShowsTheErrorAndCanBeTriedAgain() {
        // Removing the active card leaves the lost card as the only one, so the Card tab shows the
        // lost-card fragment.
        server.customer("demo@wallet.test").prepaidCards.clear()
        val cardId = server.lostPrepaidCard("demo@wallet.test")
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val lost = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(lost.toString(), lost is PrepaidCardLostFragment)
        // While this refusal is set, the replacement-information lookup for this card answers 500
        // with SERVER_ERROR.
        server.refuse("GET", "v2/cards/$cardId/replacement-information", 500, "SERVER_ERROR")
        val replaceButton = lost.requireView().findViewById<View>(R.id.replaceCardButton)
        assertTrue(replaceButton.isEnabled)
        replaceButton.performClick()
        // An empty list means the failed lookup started no screen.
        assertEquals(emptyList<Any>(), waitForScreens(50))
        assertTrue(server.requests().toString(),
            server.requests().any { it.startsWith("GET ") && "v2/cards/$cardId/replacement-information" in it })
        // The progress dialog must be gone, not left spinning over the error dialog.
        assertEquals(null, lost.childFragmentManager.findFragmentByTag("progress_dialog"))
        assertTrue(lost.childFragmentManager.fragments.toString(),
            lost.childFragmentManager.findFragmentByTag("general_error_dialog") != null)
        // The refusal is reset with 0 and null. The successful open that follows shows the lookup
        // is answered again.
        server.refuse("GET", "v2/cards/$cardId/replacement-information", 0, null)
        (lost.childFragmentManager.findFragmentByTag("general_error_dialog") as DialogFragment).dismissNow()
        replaceButton.performClick()
        val replaceIntent = waitForScreens().single()
        assertEquals(PrepaidCardReplaceLostActivity::class.java.name, replaceIntent.component?.className)
    }
}
