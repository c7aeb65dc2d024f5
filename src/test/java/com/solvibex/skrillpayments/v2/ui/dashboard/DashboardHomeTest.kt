/*
 * Opens the dashboard against a fresh WalletStubServer and checks the home tab. It reads the shown
 * texts through a walk of visible views, then the fragment tree, the requests the server received
 * and the selected bottom navigation item.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.dashboard.ui.home.HomeFragment
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: after login the dashboard shows the home tab with the current balance, the quick
 * actions the account may use, the server's widgets (transaction history) and the bottom navigation.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardHomeTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects only TextView leaves; any view not VISIBLE, containers included, contributes
     * nothing, and its children are never visited.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun homeShowsBalanceQuickActionsWidgetsAndTabs() {
        val dashboard = openDashboard().get()
        val shown = texts(dashboard.window.decorView)
        assertTrue(shown.toString(), "€250.00" in shown) // the default account's balance
        assertTrue(shown.toString(), shown.containsAll(listOf("Add", "Transfer", "Exchange", "Home", "Card", "Sports")))
        // single() at both levels requires exactly one fragment in the activity and exactly one
        // child in it.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(home is HomeFragment)
        // view != null shows the widget fragment created its view, not only that it was added.
        assertTrue(home.childFragmentManager.fragments.any { it is TransactionsWidgetFragment && it.view != null })
        // The history line must match exactly, query included: the home widget asks for the first
        // page with three entries per page.
        assertTrue(server.requests().toString(), server.requests().containsAll(listOf("GET /v1/widgets", "GET /v2/transactions-history?page=1&countPerPage=3&count=false")))
        assertEquals(R.id.navigation_dashboard, dashboard.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId)
    }
}
