/*
 * Checks that tapping a match on the football dashboard opens the web screen on the match-details
 * page, and that the server serves that page. setUp installs an enabled system WebView package in
 * Robolectric's package manager before the app starts. The test walks the fragment nesting to the
 * dashboard and finds the card from its team's text. It then builds WebActivity from the launched
 * intent and reads the last URL its WebView loaded.
 */
package com.fenretia.wallet.elsato.ui.detailswebview

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment
import com.fenretia.wallet.web.ui.WebActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: on the Sports tab, a match's card opens the match details in the in-app web view, on
 * the page the server's matchViewUrl names for that match.
 */
@RunWith(RobolectricTestRunner::class)
class ElsaToMatchDetailsWebViewTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // the phone's system WebView is installed and enabled, as on a device
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.webview"; enabled = true }
        })
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Pre-order list of visible views, v included; a view that is not VISIBLE hides its subtree.
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    @Test
    fun matchCardOpensTheMatchDetailsPage() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_sports).performClick()
        waitForScreens(30)
        val sports = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val football = sports.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().requireView()
        var card: View = views(football).filterIsInstance<TextView>().first { it.text.toString() == "Arsenal" }
        // Climbs from the team name to the nearest ancestor with a click listener, the card
        // itself.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()

        val opened = waitForScreens().single()
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, opened).setup().get()
        waitForScreens(30)
        // lastLoadedUrl, read through Robolectric's shadow of the single WebView, is the page the
        // screen asked to load.
        val loaded = Uri.parse(shadowOf(views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
        // The query is cleared first so this check covers scheme, host and path only; the query is
        // checked separately.
        assertEquals("https://account.wallet.example/wallet/ng/sports/1/lmt/fx-1001", loaded.buildUpon().clearQuery().build().toString())
        // mobile=Android must be among the query parameters.
        assertEquals("Android", loaded.getQueryParameter("mobile"))
        // the stand-in serves that page: the match the card showed
        val page = URL(server.url() + loaded.path!!.removePrefix("/") + "?" + loaded.encodedQuery).readText()
        // The page must name the match the card showed.
        assertTrue(page, "Arsenal v Chelsea" in page)
    }
}
