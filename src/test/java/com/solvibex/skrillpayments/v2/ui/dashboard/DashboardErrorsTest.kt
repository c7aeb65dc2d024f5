/*
 * Drives the dashboard's screens in Robolectric against a WalletStubServer started fresh for every
 * test. A test scripts a failure with refuse, then opens the screens through openDashboard, or
 * through prepareHost, startApp and logIn, and reads what is shown through helpers that walk only
 * visible views. A refuse with status 0 and no code is how each test lets the server answer again;
 * a pause and resume of the dashboard, or a retry button, must then load the data. The request
 * lines in server.requests show which calls were made and how often.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.dashboard.databinding.FragmentHomeBinding
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.dashboard.ui.editwidgets.EditWidgetsActivity
import com.fenretia.wallet.dashboard.ui.home.HomeFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.merchants.ui.MerchantsFragment
import com.fenretia.wallet.transactions.databinding.FragmentTransactionsWidgetBinding
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.fenretia.wallet.web.ui.externallinks.ExternalLinksActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.logIn
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.StringResourceIds
import walletstub.WalletStubServer

/**
 * The dashboard's error paths from the app's start: the balances the server fails leave the home
 * screen without balance or quick actions until it is shown again; the transactions widget whose history the server
 * refuses offers a retry, a second failure leaves it without one, the home screen shown again loads them; an empty
 * history leaves the widget without content or error; the whole history refused shows its empty state and stops
 * refreshing, its retry loads it; a widget change the server refuses keeps the editor and the server's widgets, the
 * retry of a failing save saves it; merchants failing hide their widget until the home screen loads them; the terms
 * link the server refuses opens the app's own terms page; a link to a page the app no longer has logs in, then stays on
 * the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardErrorsTest {

    /**
     * Set anew before each test and stopped after it, so no refusal, customer change or recorded
     * request carries over to the next test.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the wallet.stub.port system property, and is 0 when that property is
        // absent or not a number.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Depth-first, parent before children. A view that is not VISIBLE returns nothing before its
     * children are visited, so a hidden or gone container drops its whole subtree.
     */
    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Buttons are TextViews too, so their labels are part of the result.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Clicks the first visible view in that order that has a click listener, which is v itself
     * when it has one; throws NoSuchElementException when none does.
     */
    private fun click(v: View) = views(v).first { it.hasOnClickListeners() }.performClick()

    /**
     * single() on both levels fails the lookup unless the dashboard holds exactly one fragment
     * with exactly one child.
     */
    private fun home(dashboard: DashboardActivity) =
        dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()

    /**
     * Binds the view of the only TransactionsWidgetFragment under the home fragment; requireView
     * throws if that fragment has no view yet.
     */
    private fun transactionsWidget(dashboard: DashboardActivity) = FragmentTransactionsWidgetBinding.bind(
        home(dashboard).childFragmentManager.fragments.filterIsInstance<TransactionsWidgetFragment>().single().requireView()
    )

    /**
     * Counts by prefix, so request lines carrying any query string are counted too.
     */
    private fun historyRequests() = server.requests().count { it.startsWith("GET /v2/transactions-history") }

    /**
     * Puts a deposit and then a transfer to the friend's demo account into the demo customer's EUR
     * history, for the tests that need entries to show.
     */
    private fun sendToFriend() {
        server.deposit("demo@wallet.test", "EUR", BigDecimal("40.00"))
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("12.50"), "lunch")
    }

    @Test
    fun transactionsWidgetFailingOffersARetryThenLoadsThemOnTheHomeScreen() {
        sendToFriend()
        server.refuse("GET", "v2/transactions-history", 500, "SERVER_ERROR")
        // The refusal is set before the dashboard opens, so its first history load already fails;
        // the controller is kept for the pause and resume below.
        val dashboard = openDashboard()
        // Bound once and reused after the resume, so the last checks rely on the same widget view
        // staying in place.
        val widget = transactionsWidget(dashboard.get())
        val app = dashboard.get()
        assertEquals(View.VISIBLE, widget.cvErrorView.visibility)
        assertEquals(View.GONE, widget.rvTransactionsPreview.visibility)
        // The assertion message is the widget's visible texts, so a failure shows what was there
        // instead.
        assertTrue(texts(widget.emptyStateImage).toString(), app.getString(R.string.all_transactions_error) in texts(widget.emptyStateImage))
        assertEquals(View.VISIBLE, widget.btnTryAgain.visibility)

        // tried again while the server still fails: the blocking error, no more retry
        val before = historyRequests()
        click(widget.btnTryAgain)
        waitForScreens(20)
        assertEquals(before + 1, historyRequests())
        assertEquals(View.GONE, widget.btnTryAgain.visibility)
        assertTrue(texts(widget.emptyStateImage).toString(), app.getString(R.string.default_error_message) in texts(widget.emptyStateImage))

        // the server answers again: the home screen shown again loads the transactions
        server.refuse("GET", "v2/transactions-history", 0, null)
        // Pausing and resuming stands for the home screen being shown again; the test expects this
        // to start a new history load.
        dashboard.pause().resume()
        waitForScreens(20)
        assertEquals(View.GONE, widget.cvErrorView.visibility)
        assertEquals(2, widget.rvTransactionsPreview.adapter!!.itemCount)
    }

    @Test
    fun emptyHistoryLeavesTheWidgetWithoutContentOrError() {
        val widget = transactionsWidget(openDashboard().get())
        // The history was asked for, so the hidden content and skeleton below come from an answer
        // with no entries, not from a load that never started.
        assertTrue(server.requests().toString(), historyRequests() > 0)
        assertEquals(View.GONE, widget.clTransactionsContent.visibility)
        assertEquals(View.GONE, widget.skeleton.visibility)
    }

    @Test
    fun historyFailingShowsItsEmptyStateAndItsRetryLoadsIt() {
        sendToFriend()
        val dashboard = openDashboard().get()
        // The dashboard has loaded with the server answering; the section header's button opens
        // the full history, whose intent waitForScreens returns.
        transactionsWidget(dashboard).sectionHeader.findViewById<View>(R.id.button).performClick()
        val opened = waitForScreens().single()
        // Refused only after the dashboard's own load and before the history screen is built, so
        // only that screen's requests fail.
        server.refuse("GET", "v2/transactions-history", 500, "SERVER_ERROR")
        val history = Robolectric.buildActivity(AllTransactionsActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val list = history.findViewById<RecyclerView>(R.id.list_recycler_view)
        val refresh = history.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.group).visibility)
        assertEquals(0, list.childCount)
        // The swipe indicator must stop after a failed load, just as after one that succeeds.
        assertFalse("still refreshing", refresh.isRefreshing)

        server.refuse("GET", "v2/transactions-history", 0, null)
        // click picks the first clickable view at or under the history screen's button view.
        click(history.findViewById(R.id.button))
        waitForScreens(30)
        assertEquals(View.GONE, history.findViewById<View>(R.id.group).visibility)
        assertTrue(texts(list).toString(), texts(list).any { "Sam Friend" in it })
        assertFalse("still refreshing", refresh.isRefreshing)
    }

    /** The dialog shown under [tag], its texts; dismissed. */
    private fun dialogTexts(screen: FragmentActivity, tag: String): List<String> {
        // Returns the texts of the visible views in the dialog's window. The cast gives null when
        // no fragment has the tag, which the next line reports with the screen's class name. The
        // dialog stays shown; the caller dismisses it or clicks one of its buttons.
        val dialog = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        assertNotNull("no $tag on ${screen.javaClass.simpleName}", dialog)
        assertTrue(dialog!!.dialog!!.isShowing)
        return texts(dialog.dialog!!.window!!.decorView)
    }

    @Test
    fun widgetChangeTheServerRefusesKeepsTheEditorThenItsRetrySavesIt() {
        val dashboard = openDashboard().get()
        // The home fragment's button opens the widget editor, which is built here from the intent
        // the dashboard started.
        FragmentHomeBinding.bind(home(dashboard).requireView()).button.performClick()
        val edit = Robolectric.buildActivity(EditWidgetsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        val enabled = edit.findViewById<RecyclerView>(R.id.secondList)
        // Clicking the icon of the first row in the enabled list is the change being saved; the
        // checks at the end show it moves TRN_HISTORY from the active to the removed widgets.
        enabled.getChildAt(0).findViewById<View>(R.id.item).findViewById<View>(R.id.icon).performClick()
        waitForScreens(10)
        // The same object is read after each save, so the checks rely on its lists following the
        // server's later state.
        val customer = server.customer("demo@wallet.test")

        // a widget code the server doesn't know: the server error with an OK, nothing saved
        server.refuse("POST", "v1/widgets", 400, "INVALID_WIDGET_CODE")
        edit.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        // Proves the save reached the server, so the unchanged widgets below come from a refused
        // save, not from a save never sent.
        assertTrue(server.requests().toString(), "POST /v1/widgets" in server.requests())
        val ok = dialogTexts(edit, "ok_dialog")
        assertTrue(ok.toString(), edit.getString(R.string.server_error_title) in ok && edit.getString(R.string.server_error_message) in ok)
        // The editor stays open on a failure, which is what lets the next save be tried from it.
        assertFalse(edit.isFinishing)
        assertEquals(listOf("TRN_HISTORY"), customer.activeWidgets)
        (edit.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment).dismissNow()

        // the server failing: the server error offers a retry, which saves once the server answers
        server.refuse("POST", "v1/widgets", 500, "SERVER_ERROR")
        // The same save button again, now refused with 500 instead of 400; this time the dialog
        // offers a retry rather than just an OK.
        edit.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        val failed = dialogTexts(edit, "confirmation_dialog")
        assertTrue(failed.toString(), edit.getString(R.string.server_error_title) in failed && edit.getString(R.string.retry) in failed)
        assertFalse(edit.isFinishing)
        assertEquals(listOf("TRN_HISTORY"), customer.activeWidgets)
        assertEquals(listOf<String>(), customer.removedWidgets)

        server.refuse("POST", "v1/widgets", 0, null)
        // The refusal is lifted before the retry, which is the dialog's positive button, so this
        // request is answered.
        val dialog = edit.supportFragmentManager.findFragmentByTag("confirmation_dialog") as DialogFragment
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(20)
        // Only a successful save closes the editor, and only then does the server hold the change.
        assertTrue(edit.isFinishing)
        assertEquals(listOf<String>(), customer.activeWidgets)
        assertEquals(listOf("TRN_HISTORY"), customer.removedWidgets)
    }

    @Test
    fun merchantsFailingHideTheirWidgetUntilTheHomeScreenLoadsThem() {
        // Added before the dashboard opens, so the home screen builds a merchants widget from the
        // server's widget list.
        server.customer("demo@wallet.test").activeWidgets.add("MERCHANT")
        server.refuse("GET", "v3/merchants/pay-online-merchants", 500, "SERVER_ERROR")
        val dashboard = openDashboard()
        waitForScreens(10)
        // single() requires exactly one MerchantsFragment; its root view is the one hidden on
        // failure.
        val widget = home(dashboard.get()).childFragmentManager.fragments.filterIsInstance<MerchantsFragment>().single().requireView()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v3/merchants/pay-online-merchants") })
        assertEquals(View.GONE, widget.visibility)

        server.refuse("GET", "v3/merchants/pay-online-merchants", 0, null)
        // Showing the home screen again must reload the merchants and make that same widget view
        // visible.
        dashboard.pause().resume()
        waitForScreens(10)
        assertEquals(View.VISIBLE, widget.visibility)
        assertEquals(2, widget.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun termsPageWhoseLinkTheServerRefusesOpensTheAppsOwnTermsPage() {
        val dashboard = openDashboard().get()
        // The profile button is found by its content description rather than a text; single()
        // requires exactly one match.
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // Refused once the profile screen is open, so only the request made for the row's link
        // fails.
        server.refuse("GET", "external-links/", 500, "SERVER_ERROR")
        val titles = ArrayList<View>()
        profile.window.decorView.findViewsWithText(titles, profile.getString(StringResourceIds.itemRow16Title), View.FIND_VIEWS_WITH_TEXT)
        // The title is a TextView inside the row, so the walk goes up through the parents to the
        // first view with a click listener.
        generateSequence(titles.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val terms = Robolectric.buildActivity(ExternalLinksActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // The app did ask the server for the link, so the page shown is what the app opens after
        // the refusal.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /external-links/") })
        // the page the app knows for the terms, not the server's
        val webView = views(terms.window.decorView).filterIsInstance<WebView>().single()
        // The shadow's lastLoadedUrl is the URL the WebView was last told to load.
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://www.wallet.example/") && "terms" in url)
    }
    @Test
    fun balancesTheServerFailsShowNoBalanceUntilTheHomeScreenLoadsThem() {
        prepareHost()
        // Marking onboarding as shown makes the launcher route to password login; check throws if
        // it opens anything else.
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
        check(startApp() == listOf(PasswordLoginActivity::class.java.name))
        val dashboardIntent = logIn(Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity::class.java))
        // Refused only after login, with the accounts requests so far counted, so the next check
        // proves the dashboard itself asked again and was refused.
        server.refuse("GET", "v2/accounts", 500, "SERVER_ERROR")
        val asked = server.requests().count { it == "GET /v2/accounts" }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        waitForScreens(30)
        var shown = texts(dashboard.get().window.decorView)
        assertTrue(server.requests().toString(), server.requests().count { it == "GET /v2/accounts" } > asked)
        // no balance, and no quick action on a balance not known; the tabs stay
        assertTrue(shown.toString(), shown.none { "€" in it } && shown.none { it in listOf("Add", "Transfer", "Exchange") })
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Card", "Sports")))

        server.refuse("GET", "v2/accounts", 0, null)
        // Showing the dashboard again must reload the balances: the euro balance and the quick
        // actions return.
        dashboard.pause().resume()
        waitForScreens(30)
        shown = texts(dashboard.get().window.decorView)
        assertTrue(shown.toString(), "€250.00" in shown && shown.containsAll(listOf("Add", "Transfer", "Exchange")))
    }

    @Test
    fun linkToAPageTheAppNoLongerHasLogsInThenStaysOnTheHomeScreen() {
        prepareHost()
        val app = RuntimeEnvironment.getApplication()
        // Checked next through resolveActivity to reach the deep-link dispatcher, then given to
        // the dispatcher as an explicit intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/wallet/ng/no-longer-here"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(UriDeepLinkDispatcherActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link.setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)).setup()
        // The one screen the dispatcher opens goes to logIn, which returns the intent it then
        // started.
        val dashboardIntent = logIn(waitForScreens().single())
        assertEquals(DashboardActivity::class.java.name, dashboardIntent.component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup().get()
        // An empty list means the dashboard started no further screen for the link it came
        // through.
        assertEquals(listOf<Intent>(), waitForScreens(30))
        assertTrue(home(dashboard) is HomeFragment)
        assertTrue(texts(dashboard.window.decorView).toString(), "€250.00" in texts(dashboard.window.decorView))
    }
}
