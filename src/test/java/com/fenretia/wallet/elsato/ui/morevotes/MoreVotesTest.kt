/*
 * Drives the app from the dashboard to a match's more-votes screen and casts a vote, then checks
 * both the screen and the state held by WalletStubServer. A new server is started before each test
 * and stopped after it. The views and texts helpers walk only the visible view tree, so the
 * assertions read what is actually on screen. After each click, the single element returned by
 * waitForScreens is used as the Intent of the screen just started and is passed to
 * Robolectric.buildActivity, so the steps must run in this order.
 */
package com.fenretia.wallet.elsato.ui.morevotes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: on the Sports tab, a match's vote title opens the match's more votes, with its markets
 * from the server; a vote on whether both teams score is sent, and the reloaded markets show its share.
 */
@RunWith(RobolectricTestRunner::class)
class MoreVotesTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the system property wallet.stub.port, and Integer.getInteger falls
        // back to 0 when the property is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the view followed by all its descendants, depth first. A view that isn't VISIBLE is
     * dropped together with its whole subtree, so a hidden card never matches the later filters.
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * Only TextViews (subclasses included) that pass the visibility filter in views contribute
     * their text.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun matchOpensItsMoreVotesAndTakesAVote() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_sports).performClick()
        waitForScreens(30)
        // Expects exactly one fragment at each of the two levels, so single() fails the test
        // rather than picking the wrong fragment.
        val sports = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val football = sports.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()
        // Clicks the label5 view of the first visible MatchVotingView on the football dashboard.
        views(football).filterIsInstance<MatchVotingView>().first().findViewById<View>(R.id.label5).performClick()
        val opened = waitForScreens().single()
        assertEquals(MoreVotesActivity::class.java.name, opened.component!!.className)
        val moreVotes = Robolectric.buildActivity(MoreVotesActivity::class.java, opened).setup().get()
        waitForScreens(30)
        var shown = texts(moreVotes.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Arsenal", "Chelsea", "Who will win?", "Will both teams score?")))
        // Clicks card1 of the second visible MatchVotingView. The checks below expect this to be
        // stored as YES under BOTH_TEAMS_SCORE.
        views(moreVotes.window.decorView).filterIsInstance<MatchVotingView>()[1].findViewById<View>(R.id.card1).performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /sports-data/v2/vote" in server.requests())
        // The vote is the single value in the match's marketVotes under BOTH_TEAMS_SCORE, while
        // the match's votes list stays empty.
        assertEquals("YES", server.footballMatches[0].marketVotes["BOTH_TEAMS_SCORE"]!!.values.single())
        assertTrue(server.footballMatches[0].votes.isEmpty())
        // Reads the texts again after the reload. With YES as the only vote in that market, its
        // share is 1 of 1, which shows as 100%.
        shown = texts(moreVotes.window.decorView)
        assertTrue(shown.toString(), "100%" in shown)
    }
}
