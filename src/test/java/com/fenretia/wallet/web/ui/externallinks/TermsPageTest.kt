/*
 * Follows one tap path from the dashboard to the terms page against a stub wallet server started
 * before the test and stopped after it. Each next screen is built by Robolectric from the intent
 * that waitForScreens returns. The terms row is found by its title text, then climbed to its
 * clickable ancestor. No page is rendered: the checks read the URL recorded by Robolectric's
 * WebView shadow and the stub's request log.
 */
package com.fenretia.wallet.web.ui.externallinks

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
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
import strings.StringResourceIds
import walletstub.WalletStubServer

/** From the app's start: the profile's terms row opens the terms page the wallet's external links name, in-app. */
@RunWith(RobolectricTestRunner::class)
class TermsPageTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Lists the view, then all its descendants depth first, whether visible or not.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun profileTermsRowShowsTermsPageInApp() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val titles = ArrayList<View>()
        profile.window.decorView.findViewsWithText(titles, profile.getString(StringResourceIds.itemRow16Title), View.FIND_VIEWS_WITH_TEXT)
        // Climbs from the title to the first view with a click listener, the title included, and
        // taps it.
        generateSequence(titles.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val opened = waitForScreens().single()
        assertEquals(ExternalLinksActivity::class.java.name, opened.component!!.className)
        val terms = Robolectric.buildActivity(ExternalLinksActivity::class.java, opened).setup().get()
        waitForScreens(30)
        // Exactly one WebView must be in the screen's tree.
        val webView = views(terms.window.decorView).filterIsInstance<WebView>().single()
        // The shadow records the URL handed to the WebView: the stub's base URL plus
        // legal/user-profiles/terms.
        assertEquals(server.url() + "legal/user-profiles/terms", shadowOf(webView).lastLoadedUrl)
        // The app must have asked the stub's external-links endpoint about user-profiles.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /external-links/") && "/user-profiles" in it })
    }
}
