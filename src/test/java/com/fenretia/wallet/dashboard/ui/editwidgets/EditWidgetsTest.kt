/*
 * Drives the widget editor against a local stub server that setUp starts fresh for each test and
 * tearDown stops. Robolectric only records the activities the app starts, so the test takes each
 * intent from waitForScreens, builds that activity itself and clicks views by id, and it hands the
 * editor's result back to the dashboard by hand. The checks cover the lists' counts, the widget
 * lists the server stores and its request log.
 */
package com.fenretia.wallet.dashboard.ui.editwidgets

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.dashboard.databinding.FragmentHomeBinding
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the home screen's "edit widgets" button opens the widget editor with the server's
 * widgets; hiding the transactions widget and saving stores the new lists on the server, and the home screen rebuilds
 * without it.
 */
@RunWith(RobolectricTestRunner::class)
class EditWidgetsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the system property wallet.stub.port, or 0 when it is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun hidingAWidgetIsSavedOnTheServerAndLeavesTheHomeScreen() {
        val dashboard = openDashboard().get()
        // The home screen is the only child of the dashboard's only fragment; single() fails the
        // test if either level holds more or fewer.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(home.childFragmentManager.fragments.any { it is TransactionsWidgetFragment })
        FragmentHomeBinding.bind(home.requireView()).button.performClick()
        val opened = waitForScreens().single()
        assertEquals(EditWidgetsActivity::class.java.name, opened.component!!.className)
        // The captured intent is not launched by itself, so the editor is built from it and taken
        // through its lifecycle here.
        val edit = Robolectric.buildActivity(EditWidgetsActivity::class.java, opened).setup().get()
        waitForScreens(20)
        val enabled = edit.findViewById<RecyclerView>(R.id.secondList)
        assertEquals(1, enabled.adapter!!.itemCount)
        // Clicking the only row's icon moves the widget out of the enabled list: its count drops
        // from 1 to 0, and the hidden list then holds 1.
        enabled.getChildAt(0).findViewById<View>(R.id.item).findViewById<View>(R.id.icon).performClick()
        waitForScreens(10)
        assertEquals(0, enabled.adapter!!.itemCount)
        assertEquals(1, edit.findViewById<RecyclerView>(R.id.firstList).adapter!!.itemCount)
        edit.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val customer = server.customer("demo@wallet.test")
        assertEquals(listOf<String>(), customer.activeWidgets)
        assertEquals(listOf("TRN_HISTORY"), customer.removedWidgets)
        assertTrue(server.requests().toString(), "POST /v1/widgets" in server.requests())
        // Delivering the result under the same intent is what makes the dashboard rebuild the home
        // screen checked below.
        shadowOf(dashboard).receiveResult(opened, Activity.RESULT_OK, null)
        waitForScreens(20)
        assertTrue(home.childFragmentManager.fragments.none { it is TransactionsWidgetFragment })
    }
}
