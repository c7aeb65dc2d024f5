/*
 * Starts a wallet stub server whose demo customer has the MERCHANT widget switched on, opens the
 * dashboard and reaches the merchants widget's list through the fragment tree: the activity's only
 * fragment, that fragment's only child, then the MerchantsFragment among the home's children. It
 * checks that the list holds two merchants, lays the list out by hand so its rows exist, taps the
 * first row and checks that the details sheet shows "Gamebox" and that the server was asked for
 * the pay-online merchants.
 */
package com.fenretia.wallet.merchants.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
 * From the app's start: the home screen's merchants widget lists the server's merchants, and tapping one
 * opens its details sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the wallet.stub.port system property, or 0 when that property is
        // unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The customer's widget list is changed before the dashboard opens, so the profile the app
        // loads already carries it.
        server.customer("demo@wallet.test").activeWidgets.add("MERCHANT")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView below the view, depth first, whether or not it is
     * visible.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun widgetListsMerchantsAndOpensOnesDetails() {
        val dashboard = openDashboard().get()
        // Each single() call throws unless exactly one fragment sits at that level.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<MerchantsFragment>().single().requireView()
        val list = widget.findViewById<RecyclerView>(R.id.recyclerView)
        waitForScreens(10)
        // The server's request log is the failure message, so a wrong count shows what the app
        // asked for.
        assertEquals(server.requests().toString(), 2, list.adapter!!.itemCount)
        // Without this measure and layout the list has no rows, and
        // findViewHolderForAdapterPosition(0) returns null, which fails the !! on the next line.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitForScreens(10)
        // The sheet is looked up in the activity's fragment manager, not in the widget's.
        val sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<BottomSheetMerchantDialogFragment>().single()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.any { "Gamebox" in it })
        // startsWith lets any query string follow the path.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v3/merchants/pay-online-merchants") })
    }
}
