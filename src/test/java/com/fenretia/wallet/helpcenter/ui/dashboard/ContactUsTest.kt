/*
 * Walks from the dashboard's profile button through the help centre's Account category and its
 * Login and password topic to an FAQ article, then opens contact us. It checks the tabs, the
 * call-us lines and waiting time fetched from WalletStubServer, and that the chatbot option starts
 * ChatbotContainerActivity. After each click, the single Intent returned by waitForScreens is
 * built by hand into the next activity, so the steps depend on this order. texts reads every
 * TextView in a tree, and tap clicks the clickable row that holds an exact text.
 */
package com.fenretia.wallet.helpcenter.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotContainerActivity
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerActivity
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.google.android.material.tabs.TabLayout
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
 * From the app's start: an FAQ article's contact-us card opens contact us with the chatbot, call-us and
 * message-us options (call us only because the server has support lines); call us lists the server's lines with the
 * waiting time, and the chatbot option starts the chat.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Visibility is not checked, so a text counts if its TextView is anywhere in the tree, shown
     * or not.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Taps the row showing [text]: the nearest view above that text with a click listener. */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also returns views that merely contain the text, ignoring case, so the
        // exact comparison picks the view showing just that text. The cast assumes every hit is a
        // TextView.
        var row: View = found.first { (it as TextView).text.toString() == text }
        // Climbs to the nearest ancestor with a click listener. If none has one, the cast fails
        // once it reaches the root, whose parent is not a View.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun articleContactUsListsCallUsLinesAndStartsTheChat() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        // Searches by content description rather than text, and single() requires exactly one view
        // described by action_profile.
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        profile.findViewById<View>(R.id.itemRow4).performClick()
        val help = Robolectric.buildActivity(HelpCenterContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        tap(help.window.decorView, "Account")
        waitForScreens(10)
        tap(help.window.decorView, "Login and password")
        waitForScreens(20)
        tap(help.window.decorView, "How do I change my PIN?")
        val page = Robolectric.buildActivity(FaqArticleActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)

        // the article's contact-us card
        val card = page.findViewById<View>(R.id.card_view)
        // Visibility is checked first because performClick would also run the listener on a hidden
        // card.
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        val opened = waitForScreens().single()
        assertEquals(ContactUsDashboardActivity::class.java.name, opened.component!!.className)
        val contactUs = Robolectric.buildActivity(ContactUsDashboardActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val tabs = contactUs.findViewById<TabLayout>(R.id.tl_tab_layout)
        // There are three tabs, and call us sits at index 1; its label is checked before the tab
        // is selected.
        assertEquals(3, tabs.tabCount)
        val callUs = contactUs.getString(ContactUsStrings.tabCallUs)
        assertEquals(callUs, tabs.getTabAt(1)!!.text)

        // call us: the server's lines and waiting time
        tabs.getTabAt(1)!!.select()
        waitForScreens(30)
        // Selecting tab 1 must also move the ViewPager2 to page 1.
        assertEquals(1, contactUs.findViewById<ViewPager2>(R.id.pager).currentItem)
        val shown = texts(contactUs.window.decorView)
        // Each line's country and number, and the waitingTimeFormat string filled with
        // server.supportWaitingMinutes, must appear as exact texts.
        assertTrue(shown.toString(), shown.containsAll(listOf("United Kingdom", "+442038085000", "Germany", "+4930300150")))
        assertTrue(shown.toString(), contactUs.getString(ContactUsStrings.waitingTimeFormat, server.supportWaitingMinutes) in shown)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/user/cases/phone-numbers") })

        // the chatbot option starts the chat
        tabs.getTabAt(0)!!.select()
        waitForScreens(10)
        // Only the class of the started Intent is checked; the chat container itself is not built
        // here.
        tap(contactUs.window.decorView, contactUs.getString(ContactUsStrings.chatbotButton))
        assertEquals(ChatbotContainerActivity::class.java.name, waitForScreens().single().component!!.className)
    }
}
