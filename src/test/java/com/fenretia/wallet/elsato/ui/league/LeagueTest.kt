/*
 * Follows a path through the league and team screens from the football dashboard against a local
 * WalletStubServer. The test finds each next tap by its text, climbs to the clickable ancestor,
 * takes the single launched intent, builds that activity with Robolectric and reads its texts.
 * Tabs are switched through the screen's single TabLayout, and each tab's fragment is found on the
 * activity's fragment manager. The last checks confirm that each team request carried the picked
 * team's id.
 */
package com.fenretia.wallet.elsato.ui.league

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment
import com.fenretia.wallet.elsato.ui.league.standings.TortaRelFragment
import com.fenretia.wallet.elsato.ui.team.TeamActivity
import com.fenretia.wallet.elsato.ui.league.matches.CydeToFragment
import com.fenretia.wallet.elsato.ui.team.matches.TeamMatchesFragment
import com.google.android.material.tabs.TabLayout
import host.openDashboard
import host.waitForScreens
import com.solvibex.skrillpayments.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer
import java.util.Collections

/**
 * From the app's start: on the Sports tab, the football dashboard's league header opens the league's screen,
 * which shows the league from the server and, on its overview tab, the league's matches; a team picked on its
 * standings tab opens the team's screen with the team, its match card, its stats and its place in its league (overview
 * tab), its matches under their league (matches tab, one page) and its squad (players tab).
 */
@RunWith(RobolectricTestRunner::class)
class LeagueTest {

    /**
     * A new server is made in setUp for each test and stopped in tearDown.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Pre-order list of visible views, v included; a view that is not VISIBLE drops out with its
     * whole subtree.
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * Texts of visible TextViews in walk order; the sublist check below relies on that order.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun leagueHeaderOpensTheLeagueAndItsStandingsOpenATeam() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_sports).performClick()
        waitForScreens(30)
        val sports = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val football = sports.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()
        var header: View = views(football).filterIsInstance<TextView>().first { it.text.toString() == "Premier League" }
        // Climbs from the league name to the nearest ancestor with a click listener.
        while (!header.hasOnClickListeners()) header = header.parent as View
        header.performClick()
        val opened = waitForScreens().single()
        assertEquals(LeagueActivity::class.java.name, opened.component!!.className)
        val league = Robolectric.buildActivity(LeagueActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val shown = texts(league.window.decorView)
        // The league screen lists all four of the league's teams.
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier League", "Arsenal", "Chelsea", "Liverpool", "Everton")))
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /sports-data/v1/soccer/leagues/overview") })
        // the Matches tab: the league's matches under their round
        views(league.window.decorView).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        waitForScreens(30)
        // CydeToFragment is looked up on the activity's own fragment manager, where the tabs'
        // fragments are; single requires exactly one.
        val leagueMatches = texts(league.supportFragmentManager.fragments.filterIsInstance<CydeToFragment>().single().requireView())
        assertTrue(leagueMatches.toString(), leagueMatches.containsAll(listOf("Round 1", "Arsenal", "Chelsea", "Liverpool", "Everton")))

        views(league.window.decorView).filterIsInstance<TabLayout>().single().getTabAt(2)!!.select()
        waitForScreens(30)
        val standings = league.supportFragmentManager.fragments.filterIsInstance<TortaRelFragment>().single().requireView()
        // The standings row is found by the team's name; the climb below reaches the clickable
        // row.
        var row: View = views(standings).filterIsInstance<TextView>().first { it.text.toString() == "Liverpool" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val openedTeam = waitForScreens().single()
        assertEquals(TeamActivity::class.java.name, openedTeam.component!!.className)
        val team = Robolectric.buildActivity(TeamActivity::class.java, openedTeam).setup().get()
        waitForScreens(30)
        val overview = texts(team.window.decorView)
        // #3 is the team's place in its league; Everton and 21:00 come from its match card.
        assertTrue(overview.toString(), overview.containsAll(listOf("Liverpool", "#3", "Premier League", "Everton", "21:00", "Matches", "Fans' votes")))
        // Upcoming must be directly followed by 1 in text order, so the value shown next to that
        // label is 1.
        assertTrue(overview.toString(), Collections.indexOfSubList(overview, listOf("Upcoming", "1")) >= 0)
        // Chelsea being absent shows the overview lists only Liverpool's own match, not the
        // league's other matches.
        assertTrue(overview.toString(), "Chelsea" !in overview)
        views(team.window.decorView).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        waitForScreens(30)
        val matches = texts(team.supportFragmentManager.fragments.filterIsInstance<TeamMatchesFragment>().single().requireView())
        // Everton appears exactly once, so the one match is shown on a single page and not
        // repeated.
        assertEquals(1, matches.count { it == "Everton" })
        assertTrue(matches.toString(), matches.containsAll(listOf("Premier League", "Liverpool", "21:00")))
        views(team.window.decorView).filterIsInstance<TabLayout>().single().getTabAt(2)!!.select()
        waitForScreens(30)
        // The players tab is read from the whole window, since no players fragment is looked up.
        val players = texts(team.window.decorView)
        assertTrue(players.toString(), players.containsAll(listOf("Alisson", "Mohamed Salah")))
        // Each team request must carry the picked row's name as teamId; the prefix match lets
        // further query parameters still count.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /sports-data/v1/soccer/teams/info?teamId=Liverpool") })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /sports-data/v1/soccer/teams/overview?teamId=Liverpool") })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /sports-data/v1/soccer/teams/matches?teamId=Liverpool") })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /sports-data/v1/soccer/teams/players?teamId=Liverpool") })
    }
}
