/*
 * Seeds two messages for the demo customer, opens the dashboard and fires the home toolbar's inbox
 * menu item. It then follows each launched intent by building that activity from the intent
 * waitForScreens returns. On the list it checks the day header's count and the titles, then taps
 * the promotion. On the details it checks the body, the read status on the server and the picture
 * fragment. Its button must open the user profile. Pausing and resuming the kept inbox controller
 * reloads the list, and the header then counts one fewer, "Today (2)" becoming "Today (1)".
 */
package com.fenretia.wallet.messagecenter.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.dashboard.databinding.FragmentHomeBinding
import com.fenretia.wallet.dashboard.ui.home.HomeFragment
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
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
 * From the app's start: the home toolbar's inbox item opens the message centre with the customer's messages
 * from the server; tapping one opens its details (a promotion with its picture, whose button opens the account menu),
 * and back on the list it counts as read.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.sendMessage("demo@wallet.test", "ANNOUNCEMENT", "New card designs", "Pick a new look", "Three new designs.")
        // Only this second message gets a multimedia type and an action. The type is what the
        // details screen's picture fragment is expected to follow. The action's destination is
        // what the primary button is expected to open.
        server.sendMessage("demo@wallet.test", "PROMO", "Welcome bonus", "Earn points this week", "Double points on deposits.").apply {
            multimediaType = "PROMO"
            actions.add(mapOf("text" to "Your account", "mobileDestination" to "NAVIGATE_TO_USER_PROFILE"))
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun inboxListsMessagesAndOpensOne() {
        val dashboard = openDashboard().get()
        // The cast to HomeFragment lets the generated FragmentHomeBinding bind the fragment's view
        // and reach its toolbar menu.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as HomeFragment
        // performIdentifierAction runs the item's action as a tap would; flag 0 asks for no extra
        // behaviour.
        FragmentHomeBinding.bind(home.requireView()).toolbar.toolbar.menu.performIdentifierAction(R.id.action_menu_item, 0)
        val opened = waitForScreens().single()
        assertEquals(MessageCenterActivity::class.java.name, opened.component!!.className)
        // The controller is kept, not just the activity, so the same inbox can be paused and
        // resumed at the end.
        val inboxScreen = Robolectric.buildActivity(MessageCenterActivity::class.java, opened).setup()
        val inbox = inboxScreen.get()
        waitForScreens(30)
        val list = inbox.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Today (2)", "Welcome bonus", "New card designs")))
        // single() throws when no row or more than one row contains "Welcome bonus".
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { "Welcome bonus" in texts(it) }
        row.performClick()
        val details = waitForScreens().single()
        assertEquals(MessageCenterDetailsActivity::class.java.name, details.component!!.className)
        val message = Robolectric.buildActivity(MessageCenterDetailsActivity::class.java, details).setup().get()
        assertTrue(texts(message.window.decorView).any { "Double points on deposits." in it })
        // After one message is opened, the server holds one READ and one UNREAD message, in the
        // order its messages call returns them.
        assertEquals(listOf("READ", "UNREAD"), server.messages("demo@wallet.test").map { it.status })
        // a promotion: its picture's fragment shown, its button opens the account menu
        val page = message.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // The fragment class is compared by simple name, as a string.
        assertEquals("MessageDetailsWithImageNarrowFragment", page.javaClass.simpleName)
        assertEquals("Welcome bonus", page.requireView().findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue("Double points on deposits." in page.requireView().findViewById<TextView>(R.id.subtitle_text).text)
        message.findViewById<View>(R.id.primary_button).performClick()
        assertEquals(UserProfileActivity::class.java.name, waitForScreens().single().component!!.className)
        // The list view found earlier is read again afterwards, because the same activity instance
        // is resumed.
        inboxScreen.pause().resume() // back on the list, it loads again: one message left unread today
        waitForScreens(30)
        assertTrue(texts(list).toString(), "Today (1)" in texts(list))
    }
}
