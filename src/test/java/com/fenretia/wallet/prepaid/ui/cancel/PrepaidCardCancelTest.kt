/*
 * Cancels an active prepaid card end to end under Robolectric, against a WalletStubServer started
 * afresh with one active card for the demo customer. The test goes from the Card tab's manage
 * fragment to the card's settings, then to the cancellation reasons, building each started
 * activity from its intent. It checks the server's requests, the reasons and message the server
 * recorded, and that the Card tab then shows the education screen. The checkBox helper finds the
 * checkbox inside a reason row.
 */
package com.fenretia.wallet.prepaid.ui.cancel

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.message.MessageBoxView
import com.fenretia.wallet.prepaid.ui.cancel.view.PrepaidCardAddTextBottomSheet
import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: the active card's settings (Card tab, manage) cancel it; the reasons come from the
 * server, cancelling stays off until one is chosen, "other" takes a message; the card is cancelled with the reasons
 * and the message, and the Card tab offers a new card.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardCancelTest {

    private lateinit var server: WalletStubServer
    /**
     * The active card's id from setUp, used in the request paths the test expects.
     */
    private lateinit var cardId: String

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        cardId = server.activePrepaidCard("demo@wallet.test")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun cancelCardWithReason() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val manage = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        // containerFirst opens the card's settings.
        manage.requireView().findViewById<View>(R.id.containerFirst).performClick()
        val settingsIntent = waitForScreens().single()
        val settings = Robolectric.buildActivity(PrepaidCardSettingsActivity::class.java, settingsIntent).setup().get()
        waitForScreens(10)
        val actions = settings.findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) measures without limits, and layout then gives a 1080 by 1920 frame, so
        // the view holders exist for findViewHolderForAdapterPosition.
        actions.measure(0, 0)
        actions.layout(0, 0, 1080, 1920)
        // report lost, replace damaged, cancel
        actions.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val cancelIntent = waitForScreens().single()
        assertEquals(PrepaidCardCancellationReasonActivity::class.java.name, cancelIntent.component?.className)
        // The reasons are requested for this card before the reason screen is built.
        assertTrue(server.requests().toString(), "GET /v1/cards/$cardId/cancellation-reasons" in server.requests())
        val cancel = Robolectric.buildActivity(PrepaidCardCancellationReasonActivity::class.java, cancelIntent).setup().get()
        waitForScreens(15)
        assertTrue(cancel.findViewById<Toolbar>(R.id.sectionHeader).title.contains("Wallet Prepaid Mastercard"))
        // the server's reasons for a physical card; no reason chosen yet: cancelling is off
        val reasons = cancel.findViewById<RecyclerView>(R.id.recyclerView)
        reasons.measure(0, 0)
        reasons.layout(0, 0, 1080, 1920)
        // Five reasons, with FEES at position 0 and OTHER at position 4.
        assertEquals(5, reasons.adapter!!.itemCount)
        val button = cancel.findViewById<View>(R.id.btnCancelCard)
        assertFalse(button.isEnabled)
        // "fees" chosen; "other" asks for a message, shown in the message box
        checkBox(reasons.findViewHolderForAdapterPosition(0)!!.itemView).performClick()
        waitForScreens(15)
        assertTrue(button.isEnabled)
        checkBox(reasons.findViewHolderForAdapterPosition(4)!!.itemView).performClick()
        waitForScreens(5)
        // Choosing OTHER opens the add-text sheet, which is expected to be the screen's only
        // fragment.
        val sheet = cancel.supportFragmentManager.fragments.single() as PrepaidCardAddTextBottomSheet
        sheet.requireDialog().findViewById<EditText>(R.id.search_input).setText("Moving abroad")
        sheet.requireDialog().findViewById<View>(R.id.ivConfirm).performClick()
        waitForScreens(15)
        val message = cancel.findViewById<MessageBoxView>(R.id.messageBox)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Moving abroad", message.text.toString())
        button.performClick()
        val next = waitForScreens()
        assertTrue(server.requests().toString(), "POST /v2/cards/manage/$cardId/cancel" in server.requests())
        // The server recorded the reasons in the order they were chosen, together with the typed
        // message.
        assertEquals(mapOf("cancellationReasons" to listOf("FEES", "OTHER"), "additionalInfo" to "Moving abroad"),
            server.prepaidCardCancellation(cardId))
        // The cancelled card is removed from the customer.
        assertTrue(server.customer("demo@wallet.test").prepaidCards.isEmpty())
        // back to the Card tab: no card any more, a new one is offered
        assertEquals(DashboardActivity::class.java.name, next.single().component?.className)
        val cardTab = Robolectric.buildActivity(DashboardActivity::class.java, next.single()).setup().get()
        waitForScreens(30)
        val education = cardTab.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(education.toString(), education is PrepaidCardEducationFragment)
    }

    /**
     * Returns the first CompoundButton at or below view, depth-first. A branch without one throws,
     * runCatching turns that into null, and firstNotNullOf moves on to the next child; if no child
     * has one, firstNotNullOf throws NoSuchElementException itself. For a row holding a TextView
     * and a FrameLayout with a CheckBox, the TextView yields null and the CheckBox is returned.
     */
    private fun checkBox(view: View): CompoundButton = when (view) {
        is CompoundButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { checkBox(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
