package com.fenretia.wallet.risk.ui.kyc.status

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.helpcenter.ui.help.HelpContainerActivity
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
import org.robolectric.fakes.RoboMenuItem
import walletstub.WalletStubServer

/**
 * Job 53 from the app's start: a customer whose account compliance has locked while a case is reviewed logs in; the
 * dashboard opens the lock screen with what to do and the server's case number (copied on a tap) and the balance, and
 * its primary action, contact us, opens the help container under its toolbar with its help page (help links and the
 * contact options the customer's profile on the server gives), whose message option opens contact us on it; up leads back.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLockedTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun lockedCustomerIsSentFromTheDashboardToContactUs() {
        val locked = server.addLockedCustomer()
        val opened = mutableListOf<Intent>()
        openDashboard(opened, locked.email)
        val lockIntent = opened.single()
        assertEquals(AccountLockedActivity::class.java.name, lockIntent.component!!.className)
        val screen = Robolectric.buildActivity(AccountLockedActivity::class.java, lockIntent).setup().get()
        waitForScreens(20)

        assertEquals(screen.getString(R.string.res_s1), screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        val caseButton = screen.findViewById<TextView>(R.id.btnText)
        assertEquals(locked.restrictionCaseId, caseButton.text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tvBalance).text.toString(), "80.00" in screen.findViewById<TextView>(R.id.tvBalance).text)
        caseButton.performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(locked.restrictionCaseId, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val primary = screen.findViewById<TextView>(R.id.btnPrimary)
        assertEquals(screen.getString(R.string.res_lower_s0), primary.text.toString())
        primary.performClick()
        val helpIntent = waitForScreens().single()
        assertEquals(HelpContainerActivity::class.java.name, helpIntent.component!!.className)
        assertTrue(server.requests().toString(), server.requests().any { "v2/restrictions-resolution" in it })

        // Contact us: the help container opens under its toolbar with the way back up and its help page: the help centre
        // link, the FAQ links and, after the server's profile of a customer outside the US/Singapore and not VIP, the
        // chat and message options (no call).
        val before = server.requests().size
        val help = Robolectric.buildActivity(HelpContainerActivity::class.java, helpIntent).setup().get()
        val contactItems = help.findViewById<LinearLayout>(R.id.llContactUsContainer)
        repeat(100) { if (contactItems.childCount == 0) assertTrue(waitForScreens(1).isEmpty()) }
        val bar = help.supportActionBar!!
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val shown = texts(help.window.decorView)
        listOf(ContactUsStrings.help_center, ContactUsStrings.faq_how_it_works, ContactUsStrings.faq_open_account,
            ContactUsStrings.faq_sign_up_problems).forEach { assertTrue(shown.toString(), help.getString(it) in shown) }
        assertEquals(2, contactItems.childCount)
        assertTrue(help.getString(ContactUsStrings.contact_us_chat) in texts(contactItems.getChildAt(0)))
        assertTrue(help.getString(ContactUsStrings.contact_us_message) in texts(contactItems.getChildAt(1)))
        assertEquals(listOf("GET /v2/customers/me?include=profile&include=primary-address&include=vip-info"),
            server.requests().drop(before))

        // A contact option opens contact us on that option.
        contactItems.getChildAt(1).performClick()
        val contactUs = waitForScreens().single()
        assertEquals(ContactUsDashboardActivity::class.java.name, contactUs.component!!.className)
        assertEquals("MESSAGE_US", contactUs.getStringExtra("selected_fragment"))
        help.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(help.isFinishing)
    }
}
