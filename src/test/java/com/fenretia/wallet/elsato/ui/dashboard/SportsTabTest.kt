package com.fenretia.wallet.elsato.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment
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
 * Job 64 from the app's start: the bottom navigation's Sports tab opens the football dashboard with the server's
 * matches of the day; a vote on a match's result is sent and its share comes back.
 */
@RunWith(RobolectricTestRunner::class)
class SportsTabTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun sportsTabShowsTheMatchesAndTakesAVote() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_sports).performClick()
        waitForScreens(30)
        val sports = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(sports is DashboardContainerFragment)
        val football = sports.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()
        assertTrue(texts(football).toString(), texts(football).containsAll(listOf("Premier League", "Arsenal", "Chelsea")))
        football.findViewById<View>(R.id.card1).performClick() // the first match's home win
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /sports-data/v2/vote" in server.requests())
        assertEquals("1", server.footballMatches[0].votes.values.single())
        assertTrue(texts(football).toString(), "100%" in texts(football))
    }
}
