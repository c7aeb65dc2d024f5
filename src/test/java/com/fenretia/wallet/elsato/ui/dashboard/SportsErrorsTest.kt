/*
 * Drives the Sports screens from the app's start against a local WalletStubServer, making chosen
 * endpoints fail and checking what each screen shows. Each test opens the football dashboard
 * through footballDashboard and calls server.refuse for a method and path before the request that
 * should fail. It then checks the error texts, lifts the refusal, taps the retry found by its
 * label through tap, and checks the loaded content. The views walk feeds texts, tap and
 * dialogTexts. Other screens are built with Robolectric from the intents waitForScreens returns,
 * since activities started in a test are only recorded.
 */
package com.fenretia.wallet.elsato.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment
import com.fenretia.wallet.elsato.ui.league.LeagueActivity
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * The Sports tab's error paths from the app's start: the day's matches, a vote, a match's more votes and a
 * league refused by the server show the error (a retry that loads them once the server answers again; a dialog for a
 * refused vote on the more votes screen), and a refused vote is not counted.
 */
@RunWith(RobolectricTestRunner::class)
class SportsErrorsTest {

    /**
     * A new server is made in setUp for each test and stopped in tearDown, so each test starts
     * from its own server and only the refusals it sets.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the wallet.stub.port system property, or 0 when it is unset or not a
        // number.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Pre-order list of the visible views under v, v included; a view that is not VISIBLE drops
     * out with its whole subtree. For example, a visible layout holding a TextView and a GONE
     * button gives [layout, TextView].
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * Text of every visible TextView in walk order, which also takes buttons, since they are
     * TextViews.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the shown text [label] (or the clickable view holding it). */
    private fun tap(root: View, label: String): List<android.content.Intent> {
        // Exact, case-sensitive match on the first such view; first throws when the label isn't
        // shown.
        var v: View = views(root).filterIsInstance<TextView>().first { it.text.toString() == label }
        // Climbs from the label to the nearest ancestor with a click listener, since the label
        // itself is often not the clickable view; some view at or above the label must have one.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Returns the screens the tap launched, so a caller can build the next activity from them.
        return waitForScreens(30)
    }

    /** The football dashboard of the Sports tab, opened from the app's start. */
    private fun footballDashboard(): View {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_sports).performClick()
        waitForScreens(30)
        // The activity holds one fragment, whose single child is the Sports container; single
        // throws if there is not exactly one at either level.
        val sports = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        return sports.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()
    }

    /**
     * Text shown in each open DialogFragment: its dialog window's views when it has a dialog, else
     * the fragment's own view, else nothing.
     */
    private fun dialogTexts(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().flatMap { d -> d.dialog?.window?.decorView?.let { texts(it) } ?: d.view?.let { texts(it) } ?: emptyList() }

    @Test
    fun matchesRefusedShowTheErrorUntilRetried() {
        // Set before the dashboard opens, so the very first fixtures load fails with 503.
        server.refuse("GET", "sports-data/v2/soccer/leagues/fixtures", 503, "SERVICE_UNAVAILABLE")
        val football = footballDashboard()
        val error = football.context.getString(R.string.error_title)
        val retry = football.context.getString(R.string.retry_button_text)
        // Arsenal being absent shows the error replaces the matches rather than sitting beside
        // them.
        assertTrue(texts(football).toString(), texts(football).containsAll(listOf(error, retry)) && "Arsenal" !in texts(football))
        // Code 0 with no error code is the call made before the retry, which the next assertion
        // expects to load the matches.
        server.refuse("GET", "sports-data/v2/soccer/leagues/fixtures", 0, null)
        tap(football, retry)
        // The error title must be gone too, so the retry replaced the error view rather than
        // adding the list under it.
        assertTrue(texts(football).toString(), texts(football).containsAll(listOf("Premier League", "Arsenal", "Chelsea")) && error !in texts(football))
    }

    @Test
    fun voteRefusedShowsTheErrorAndKeepsNoVote() {
        val football = footballDashboard()
        // Set only after the matches have loaded, so just the vote fails.
        server.refuse("POST", "sports-data/v2/vote", 400, "VOTING_CLOSED")
        football.findViewById<View>(R.id.card1).performClick() // the first match's home win
        waitForScreens(30)
        // The request reaching the server shows the app did send the vote and the server refused
        // it.
        assertTrue(server.requests().toString(), "POST /sports-data/v2/vote" in server.requests())
        assertTrue(server.footballMatches[0].votes.isEmpty())
        val shown = texts(football)
        // No 100% share means the app did not count the refused vote on screen.
        assertTrue(shown.toString(), football.context.getString(R.string.error_title) in shown && "100%" !in shown)
    }

    @Test
    fun moreVotesRefusedThenRetriedThenAVoteRefused() {
        val football = footballDashboard()
        // A path prefix, so the more-votes request fails whatever follows it until the refusal is
        // lifted.
        server.refuse("GET", "sports-data/v1/more-votes/", 500, "SERVER_ERROR")
        // label5 on the first match's voting view opens that match's more votes.
        views(football).filterIsInstance<MatchVotingView>().first().findViewById<View>(R.id.label5).performClick()
        // Built from the one launched intent; single throws if the click launched none or several.
        val moreVotes = Robolectric.buildActivity(MoreVotesActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val screen = moreVotes.window.decorView
        val retry = moreVotes.getString(R.string.retry_button_text)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(moreVotes.getString(R.string.error_title), retry)))
        server.refuse("GET", "sports-data/v1/more-votes/", 0, null)
        tap(screen, retry)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Who will win?", "Will both teams score?")) && retry !in texts(screen))
        // a vote the server refuses: the markets stay, a dialog says so, nothing is counted
        server.refuse("POST", "sports-data/v2/vote", 400, "VOTING_CLOSED")
        // The second voting view's first choice; the check below reads the BOTH_TEAMS_SCORE
        // market's votes, which must stay empty.
        views(screen).filterIsInstance<MatchVotingView>()[1].findViewById<View>(R.id.card1).performClick()
        waitForScreens(30)
        assertTrue(server.footballMatches[0].votes("BOTH_TEAMS_SCORE").isEmpty())
        // On this screen the refusal is reported in a dialog titled with ok_dialog_title.
        assertTrue(dialogTexts(moreVotes).toString(), moreVotes.getString(R.string.ok_dialog_title) in dialogTexts(moreVotes))
        assertTrue("100%" !in texts(screen) && "Will both teams score?" in texts(screen))
    }

    @Test
    fun leagueRefusedShowsTheErrorUntilRetried() {
        val football = footballDashboard()
        // Refused after the dashboard loaded, so only the league screen's load fails.
        server.refuse("GET", "sports-data/v1/soccer/leagues/", 500, "SERVER_ERROR")
        // tap returns the screens the header opened; the league activity is built from the single
        // one.
        val league = Robolectric.buildActivity(LeagueActivity::class.java, tap(football, "Premier League").single()).setup().get()
        waitForScreens(30)
        val screen = league.window.decorView
        val retry = league.getString(R.string.retry_button_text)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(league.getString(R.string.error_title), retry)))
        server.refuse("GET", "sports-data/v1/soccer/leagues/", 0, null)
        tap(screen, retry)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Premier League", "Arsenal", "Liverpool")) && retry !in texts(screen))
    }
}
