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
import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.risk.ui.kyc.restrictions.AddressLockedFragment
import com.fenretia.wallet.risk.ui.kyc.restrictions.AddressRestrictionActivity
import com.fenretia.wallet.risk.ui.kyc.restrictions.RestrictionMultidocFragment
import com.ixrerex.defaultui.IxrerexActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
 * From the app's start: a customer whose account compliance has locked while a case is reviewed logs in; the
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

    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * The dashboard's restriction asking a proof of address opens its steps: what the lock asks, then (two documents
     * accepted) the document choice, whose document picked opens its scan; the document sent is in review.
     */
    @Test
    fun addressRestrictionSendsTheDocumentPicked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val customer = server.customer("demo@wallet.test")
        customer.restriction = "SUBMIT_AD"
        customer.addressVerification = "INCOMPLETE"
        val opened = mutableListOf<Intent>()
        openDashboard(opened)
        val restrictionIntent = opened.single()
        assertEquals(AddressRestrictionActivity::class.java.name, restrictionIntent.component!!.className)
        val restriction = Robolectric.buildActivity(AddressRestrictionActivity::class.java, restrictionIntent).setup().get()
        waitForScreens(20)
        val locked = allFragments(restriction.supportFragmentManager).filterIsInstance<AddressLockedFragment>().single()
        locked.requireView().findViewById<View>(R.id.balance_primary_button).performClick()
        waitForScreens(10)
        val multidoc = allFragments(restriction.supportFragmentManager).filterIsInstance<RestrictionMultidocFragment>().single()
        multidoc.requireView().findViewById<SelectView>(R.id.selector).selectedItemPosition = 1 // the bank statement
        multidoc.requireView().findViewById<View>(R.id.submitButton).performClick()
        waitForScreens(10)
        // what a bank statement must show, then on to its scan
        val info = allFragments(restriction.supportFragmentManager).filterIsInstance<MessageDialogFragment>().single()
        withText(info.requireView(), restriction.getString(com.fenretia.wallet.gui.components.R.string.continue_button))!!.performClick()
        val capture = waitForScreens().singleOrNull() ?: error(server.requests().toString())
        assertEquals(IxrerexActivity::class.java.name, capture.component!!.className)
        val sdk = Robolectric.buildActivity(IxrerexActivity::class.java, capture).setup().get()
        shadowOf(restriction).receiveResult(capture, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitForScreens(20)
        assertTrue(server.requests().toString(), "POST /v1/verifications/ixrerex/kyx/address" in server.requests())
        assertEquals("IN_REVIEW", customer.addressVerification)
    }
}
