/*
 * Walks the Sports features in one test against a local WalletStubServer, checking both the texts
 * shown and the requests the server logged. The steps run in a fixed order: the home widget is
 * read first, then the football dashboard takes a vote, the second tab shows that vote in the
 * history, the third lists the games, and the toolbar opens settings. Nested fragments are reached
 * through their child fragment managers, and each launched screen is taken from waitForScreens and
 * built with Robolectric.
 */
package com.fenretia.wallet.elsato.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment
import com.fenretia.wallet.elsato.ui.dashboard.games.GamesFragment
import com.fenretia.wallet.elsato.ui.settings.ElsaToSettingsActivity
import com.fenretia.wallet.elsato.ui.widget.ElsaToWidgetFragment
import com.fenretia.wallet.web.ui.WebActivity
import com.google.android.material.tabs.TabLayout
import com.solvibex.skrillpayments.R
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
 * From the app's start: the home sports widget shows the server's matches of the day; the bottom navigation's
 * Sports tab opens the football dashboard with them; a vote on a match's result is sent and its share comes back. The
 * Games tab lists the server's game, which opens its page in the session web view; the toolbar's info opens the
 * settings, whose odds switch, on as the server has it, turns the customer's odds off on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SportsTabTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // Added before the app starts, so the home screen includes the sports widget read below.
        server.customer("demo@wallet.test").activeWidgets.add("SPORTS_CORNER")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Only TextViews give text, in pre-order; any view that is not VISIBLE hides its whole
     * subtree, and other leaf views give nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun sportsTabShowsTheMatchesAndTakesAVote() {
        val dashboard = openDashboard().get()
        // Home is the single child of the activity's single fragment, the same nesting the Sports
        // container has once its tab is selected.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.single { it is ElsaToWidgetFragment }.requireView()
        assertTrue(texts(widget).toString(), texts(widget).containsAll(listOf("Arsenal", "Chelsea", "Liverpool")))
        // Prefix match, so any query on the fixtures request still counts.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /sports-data/v1/soccer/fixtures") })

        dashboard.findViewById<View>(R.id.navigation_sports).performClick()
        waitForScreens(30)
        val sports = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(sports is DashboardContainerFragment)
        val football = sports.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()
        assertTrue(texts(football).toString(), texts(football).containsAll(listOf("Premier League", "Arsenal", "Chelsea")))
        football.findViewById<View>(R.id.card1).performClick() // the first match's home win
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /sports-data/v2/vote" in server.requests())
        // Exactly one vote is recorded on the first match, with value "1"; values.single throws on
        // none or more.
        assertEquals("1", server.footballMatches[0].votes.values.single())
        // One vote out of one gives the picked result 100%.
        assertTrue(texts(football).toString(), "100%" in texts(football))

        sports.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitForScreens(30)
        // Matched by class simple name; single throws unless exactly one child fragment has it.
        val votes = sports.childFragmentManager.fragments.single { it.javaClass.simpleName == "JalraTraNewFragment" }.requireView()
        val history = votes.findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView only creates and binds rows during layout, so it is measured at an exact
        // 1080 by 4000 and laid out before its texts are read.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 1080, 4000)
        // Liverpool being absent shows the history lists only the voted match, with its count of
        // 1.
        assertTrue(texts(history).toString(), texts(history).containsAll(listOf("1 votes", "Arsenal", "Chelsea")) && "Liverpool" !in texts(history))
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /sports-data/v2/votes/history/matches") })

        sports.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        waitForScreens(20)
        val games = sports.childFragmentManager.fragments.filterIsInstance<GamesFragment>().single().requireView()
        val list = games.findViewById<RecyclerView>(R.id.recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Exactly one bound row must contain the game's title; that row is the view clicked.
        val game = (0 until list.childCount).map(list::getChildAt).single { "Guess the score" in texts(it) }
        game.performClick()
        val page = waitForScreens().single()
        assertEquals(WebActivity::class.java.name, page.component?.className)

        // Runs the info menu item's action as if it were selected, with no flags.
        sports.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.info, 0)
        val settingsScreen = waitForScreens().single()
        val settings = Robolectric.buildActivity(ElsaToSettingsActivity::class.java, settingsScreen).setup().get()
        waitForScreens(20)
        val odds = settings.findViewById<CompoundButton>(R.id.switchView)
        // On at first, as the server has the odds.
        assertTrue(odds.isChecked)
        odds.performClick()
        waitForScreens(20)
        // The server keeps the odds state by customer id; the switch tap must have set DISABLED
        // there.
        assertEquals("DISABLED", server.oddsStates[server.customer("demo@wallet.test").id])
        assertFalse(odds.isChecked)
    }
}
