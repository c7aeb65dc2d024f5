package com.fenretia.wallet.helpcenter.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.network.AuthTokenCallbackConfig
import app.resourceids.ContactUsStrings
import app.resourceids.ResourceIds
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.presentation.ChatFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerActivity
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import com.fenretia.chatbot.internal.presentation.view.bottomsheet.TwoOptionsBottomSheet
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: contact us (from an FAQ article) -> the chatbot option opens the chat container,
 * which hands the chat SDK the signed-in customer (e-mail, the wallet server's session token, the chatbot's base
 * URL under the wallet server's) and shows the SDK's chat screen; its conversation opens with the chatbot's greeting,
 * and a message the customer types reaches the chatbot, whose answer shows in the conversation. A document to send
 * opens the chatbot's attachment form, whose file, picked from the device's documents, reaches the server. Asked for a person,
 * the chatbot offers a live agent; its button has the server hand the chat to the agent on duty, whose message shows
 * in the conversation, and the customer's next message reaches the agent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatbotTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the row showing [text]: the nearest view above that text with a click listener. */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var row: View = found.first { (it as TextView).text.toString() == text }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun chatOptionOpensTheChatForTheSignedInCustomer() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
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
        page.findViewById<View>(R.id.card_view).performClick()
        val contactUs = Robolectric.buildActivity(ContactUsDashboardActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        contactUs.findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(0)!!.select()
        waitForScreens(10)

        // the chatbot option opens the chat container
        tap(contactUs.window.decorView, contactUs.getString(ContactUsStrings.chatbotButton))
        val opened = waitForScreens().single()
        assertEquals(ChatbotContainerActivity::class.java.name, opened.component!!.className)
        val chat = Robolectric.buildActivity(ChatbotContainerActivity::class.java, opened).setup().get()
        waitForScreens(20)

        // the SDK's chat screen is shown in the container
        val fragment = chat.supportFragmentManager.findFragmentByTag("TAG_CHAT_FRAGMENT")
        assertTrue(fragment.toString(), fragment is ChatFragment && fragment.isResumed)
        assertEquals(ResourceIds.chatFragmentContainer, fragment!!.id)
        assertTrue(fragment.requireView().isShown)

        // the chat SDK got the signed-in customer, the chatbot's address under the wallet server's and a session token
        // the wallet server accepts
        val sdk = ChatbotSdk.getInstance()
        assertEquals("demo@wallet.test", sdk.userConfig.email)
        assertEquals("http://127.0.0.1:${server.port()}/chatbot-mobile/", sdk.networkConfig.baseUrl)
        val token = runBlocking { (sdk.authTokenCallbackConfig as AuthTokenCallbackConfig.MultiToken).getAuthToken() }
        val me = URL("http://127.0.0.1:${server.port()}/me").openConnection() as HttpURLConnection
        me.setRequestProperty("Authorization", token)
        assertEquals(token, 200, me.responseCode)
        assertTrue(me.inputStream.bufferedReader().readText().contains("demo@wallet.test"))

        // the chat opens the conversation: the chatbot's greeting for the customer
        val conversation = fragment.childFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertEquals("SessionFragment", conversation.javaClass.simpleName)
        waitForScreens(30)
        val chatView = conversation.requireView()
        assertTrue(texts(chatView).toString(), texts(chatView).contains("Hi Alex, how can I help you?"))

        // a message typed by the customer goes to the chatbot, and its answer shows in the conversation
        chatView.findViewById<EditText>(R.id.edit_text).setText("How can I change my PIN?")
        chatView.findViewById<View>(R.id.send_button).performClick()
        waitForScreens(30)
        assertEquals(
            listOf("bot: Hi Alex, how can I help you?", "customer: How can I change my PIN?",
                "bot: Open your profile, then Security, then Change PIN."),
            server.chatbotConversation("demo@wallet.test"),
        )
        assertTrue(texts(chatView).toString(), texts(chatView).containsAll(listOf("How can I change my PIN?",
            "Open your profile, then Security, then Change PIN.")))

        // a document to send: the chatbot's attachment form; its add item offers the files, one picked from the device's
        // documents is sent to the server
        Robolectric.setupContentProvider(DeviceDocuments::class.java, "device.documents")
        chatView.findViewById<EditText>(R.id.edit_text).setText("I have a document to send")
        chatView.findViewById<View>(R.id.send_button).performClick()
        waitForScreens(30)
        val form = views(chatView).single { it.javaClass.simpleName == "AttachmentView" }
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        form.layout(0, 0, 1080, form.measuredHeight)
        press(views(form).single { it.javaClass.simpleName == "AttachmentItemView" })
        waitForScreens(5)
        val sources = conversation.parentFragmentManager.findFragmentByTag(TwoOptionsBottomSheet.TAG)!!.requireView() as ViewGroup
        sources.getChildAt(0).performClick() // the files
        val filePicker = waitForScreens().single()
        assertEquals(Intent.ACTION_GET_CONTENT, filePicker.action)
        val document = Uri.parse("content://device.documents/receipt.pdf")
        shadowOf(chat.contentResolver).registerInputStream(document, "%PDF-1.4\n".byteInputStream())
        shadowOf(chat).receiveResult(filePicker, Activity.RESULT_OK, Intent().setData(document))
        waitForScreens(20)
        press(form.findViewById(R.id.btnSendAttachments))
        waitForScreens(30)
        assertEquals(listOf("receipt.pdf"), server.chatFiles("demo@wallet.test"))

        // asked for a person, the chatbot offers a live agent; the offer's button hands the chat to the agent on duty
        chatView.findViewById<EditText>(R.id.edit_text).setText("Can I talk to an agent?")
        chatView.findViewById<View>(R.id.send_button).performClick()
        waitForScreens(30)
        val offer = generateSequence(chatView.findViewWithText("An agent can take over this chat.")) { it.parent as? View }
            .first { it.parent is RecyclerView }
        press(offer.findViewById(R.id.button))
        waitForScreens(40)
        assertTrue(server.requests().toString(), "POST /chatbot-mobile/v1/init-live-agent-session" in server.requests())
        server.agentSays("demo@wallet.test", "Hello, this is Sam. How can I help?")
        waitForScreens(40)
        assertTrue(texts(chatView).toString(), "Hello, this is Sam. How can I help?" in texts(chatView))
        chatView.findViewById<EditText>(R.id.edit_text).setText("My PIN is blocked")
        chatView.findViewById<View>(R.id.send_button).performClick()
        waitForScreens(20)
        assertTrue(server.chatbotConversation("demo@wallet.test").toString(), "customer: My PIN is blocked" in server.chatbotConversation("demo@wallet.test"))
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The device's documents (what a file picker offers): one PDF, receipt.pdf (its content registered by the test). */
    class DeviceDocuments : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, 9)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    /** Finds the view under [root] showing exactly [text]. */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { (it as TextView).text.toString() == text }
    }

    /** Presses [v]: the view itself or, for a compound view, its inner view that takes the click. */
    private fun press(v: View) {
        if (v.hasOnClickListeners() || v !is ViewGroup) v.performClick()
        else press((0 until v.childCount).map { v.getChildAt(it) }.first { it.hasOnClickListeners() || it is ViewGroup })
    }

    /** The texts the views under [root] show, in order. */
    private fun texts(root: View): List<String> =
        if (root is TextView) listOf(root.text.toString())
        else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
}
