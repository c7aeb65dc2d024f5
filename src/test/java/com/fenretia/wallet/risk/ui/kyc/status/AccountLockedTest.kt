package com.fenretia.wallet.risk.ui.kyc.status

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentContainerView
import com.fenretia.wallet.helpcenter.ui.help.HelpContainerActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * its primary action, contact us, opens the help container under its toolbar, from which up leads back.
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

        // Contact us: the help container opens under its toolbar with the way back up; it asks the server nothing.
        val before = server.requests().size
        val help = Robolectric.buildActivity(HelpContainerActivity::class.java, helpIntent).setup().get()
        assertTrue(waitForScreens(20).isEmpty())
        val bar = help.supportActionBar!!
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertNotNull(help.findViewById<FragmentContainerView>(R.id.content_container))
        assertEquals(emptyList<String>(), server.requests().drop(before))
        help.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(help.isFinishing)
    }
}
