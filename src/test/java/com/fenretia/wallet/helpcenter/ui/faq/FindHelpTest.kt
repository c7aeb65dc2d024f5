/*
 * Covers the help centre reached from the profile, with contact us turned on and the demo customer
 * set to VIP level GOLD on WalletStubServer before each test. The single test runs in this order:
 * the FAQ categories and the additional-support request, the call-us screen, a search and one of
 * its results, a category's topic, and finally an article rendered in a WebView together with its
 * related list. After each click, the single Intent from waitForScreens is built by hand into the
 * next activity. views, texts and tap walk the view tree to find what to check or click.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.widget.SearchView
import com.fenretia.wallet.helpcenter.ui.callus.container.CallUsContainerActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the profile's help row opens the help centre with the server's FAQ categories and, as
 * the server turns contact us on in the help centre, the additional support for a VIP customer, whose call-us item
 * opens the call-us screen with the server's lines; a search lists the server's matching articles, one opens;
 * a category's topic lists its articles, and an article opens with its answer and the topic's other article as related.
 */
@RunWith(RobolectricTestRunner::class)
class FindHelpTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // Set after start and before the app is opened, so the help centre's first requests
        // already see contact us on and the GOLD level that the additional-support checks below
        // rely on.
        server.helpCentreContactUs = true
        server.customer("demo@wallet.test").vipLevel = "GOLD"
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Unlike texts, this keeps every view, hidden ones included, as a flat depth-first list with
     * the root first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Taps the row showing [text]: the nearest view above that text with a click listener. */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches partial, case-insensitive hits, so the exact comparison
        // narrows them to the view showing just this text.
        var row: View = found.first { (it as TextView).text.toString() == text }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun profileHelpShowsFaqCategoriesAndOpensAnArticle() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        profile.findViewById<View>(R.id.itemRow4).performClick()
        val opened = waitForScreens().single()
        assertEquals(HelpCenterContainerActivity::class.java.name, opened.component!!.className)
        val help = Robolectric.buildActivity(HelpCenterContainerActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val shown = texts(help.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Account", "Payments")))
        assertTrue(server.requests().toString(), "GET /v1/user/cases/additional-support" in server.requests())
        // The started screen is built directly as CallUsContainerActivity without first checking
        // the Intent's class.
        tap(help.window.decorView, help.getString(R.string.call_us_header))
        val callUsScreen = waitForScreens().single()
        val callUs = Robolectric.buildActivity(CallUsContainerActivity::class.java, callUsScreen).setup().get()
        waitForScreens(20)
        // Uses containment, so a line passes even when its country is part of a longer text.
        assertTrue(texts(callUs.window.decorView).toString(), texts(callUs.window.decorView).any { "United Kingdom" in it })

        val search = views(help.window.decorView).filterIsInstance<SearchView>().single()
        // Passing true submits the query, as if the user had pressed search.
        search.setQuery("PIN", true)
        waitForScreens(20)
        // The results fragment is matched by its simple class name.
        val results = help.supportFragmentManager.fragments.single { it.javaClass.simpleName == "FaqSearchResultsFragment" }.requireView()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /faq/search") })
        tap(results, "How do I change my PIN?")
        // Only the started Intent is checked; this article is not built, and the test continues in
        // the help centre.
        assertEquals(FaqArticleActivity::class.java.name, waitForScreens().single().component!!.className)
        tap(help.window.decorView, "Account")
        waitForScreens(10)
        tap(help.window.decorView, "Login and password")
        waitForScreens(20)
        // The check uses startsWith, so the recorded request may carry more after the path.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /faq/categories/2/contents") })
        tap(help.window.decorView, "How do I change my PIN?")
        val article = waitForScreens().single()
        assertEquals(FaqArticleActivity::class.java.name, article.component!!.className)
        val page = Robolectric.buildActivity(FaqArticleActivity::class.java, article).setup().get()
        waitForScreens(20)
        // The article is read as the HTML last passed to loadDataWithBaseURL and recorded by the
        // WebView's shadow, not as rendered text.
        val html = shadowOf(views(page.window.decorView).filterIsInstance<WebView>().single()).lastLoadDataWithBaseURL.data
        assertTrue(html, "How do I change my PIN?" in html && "Open your profile, then Security, then Change PIN." in html)
        // the other article of the topic is offered as related
        assertEquals(1, page.findViewById<RecyclerView>(R.id.detail_recycler_view).adapter!!.itemCount)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /faq/contents/102/related") })
    }
}
