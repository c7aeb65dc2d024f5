package com.fenretia.wallet.risk.ui.complianceform

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.risk.ui.customercompliance.CustomerComplianceDetailsActivity
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedActivity
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.fenretia.wallet.risk.ui.highrisktransaction.KycHighRiskTransactionActivity
import com.fenretia.wallet.risk.ui.kyc.id.KycActivity
import com.fenretia.wallet.risk.ui.kyc.restrictions.ComplianceDetailsRestrictionActivity
import com.fenretia.wallet.risk.ui.kyc.widgets.KycWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: a customer whose account needs its compliance details logs in; the dashboard opens the
 * restriction screen, whose button opens the compliance details form the server describes. Submit stays off until the
 * required answers are in (the public function appears, and is needed, once the PEP answer is Yes); the sent answers
 * lift the restriction, the success message closes the screen, and the dashboard, shown again, opens nothing more. A
 * customer locked until it gives more compliance information: the lock screen's button opens the compliance details the
 * server asks for (the intent of use, picked from the server's options); the answer sent is kept, the lock is lifted and
 * the dashboard opens with nothing more to show. Money
 * held for an unverified customer shows on the home KYC widget, whose card opens the high-risk transaction check: it starts
 * the identity verification.
 */
@RunWith(RobolectricTestRunner::class)
class ComplianceFormTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.addComplianceCustomer()
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Lets the presenter's calls and the field list's updates run. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    @Test
    fun complianceDetailsSentLiftTheRestriction() {
        val opened = mutableListOf<Intent>()
        val dashboard = openDashboard(opened, "compliance@wallet.test")
        assertEquals(ComplianceDetailsRestrictionActivity::class.java.name, opened.single().component!!.className)
        dashboard.pause()
        val restriction = Robolectric.buildActivity(ComplianceDetailsRestrictionActivity::class.java, opened.single()).setup().get()
        waitForScreens(10)
        restriction.findViewById<View>(R.id.button).performClick()
        val formIntent = waitForScreens().single()
        val form = Robolectric.buildActivity(ComplianceFormActivity::class.java, formIntent).setup().get()
        settle()

        val fields = form.findViewById<RecyclerView>(R.id.firstList)
        val submit = form.findViewById<View>(R.id.button)
        fun input(hint: String) = views(fields).filterIsInstance<EditText>().single { it.hint == hint }
        assertTrue(views(fields).any { it is TextView && it.text == "Are you a politically exposed person?" })
        assertFalse(input("Public function held").isShown)
        assertFalse(submit.isEnabled)
        input("Occupation").setText("Engineer")
        settle()
        views(fields).filterIsInstance<RadioButton>().single { it.text == "Yes" }.performClick()
        settle()
        // a PEP has to name the public function before the answers can go
        assertTrue(input("Public function held").isShown)
        assertFalse(submit.isEnabled)
        input("Public function held").setText("Mayor")
        settle()
        assertTrue(submit.isEnabled)
        submit.performClick()
        settle()
        assertTrue(form.isFinishing)

        shadowOf(restriction).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        settle()
        val message = restriction.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(views(message.requireDialog().window!!.decorView).none { it is TextView && "%1\$s" in it.text })
        views(message.requireDialog().window!!.decorView).filterIsInstance<TextView>()
            .single { it.text == restriction.getString(ComponentResources.string.continue_button) }.performClick()
        assertTrue(restriction.isFinishing)
        assertEquals(
            mapOf("occupation" to "Engineer", "pep" to "YES", "pepRole" to "Mayor"),
            server.customer("compliance@wallet.test").complianceAnswers[WalletStubServer.COMPLIANCE_DETAILS_FORM]
        )

        // back on the dashboard, the account has no restriction left to show
        val before = server.requests().size
        dashboard.resume()
        assertEquals(emptyList<Intent>(), waitForScreens(30))
        assertTrue(server.requests().drop(before).contains("GET /v2/restrictions-resolution"))
    }

    @Test
    fun complianceDetailsGivenOnTheLockScreenLiftTheLock() {
        server.addComplianceDetailsCustomer()
        val opened = mutableListOf<Intent>()
        openDashboard(opened, "details@wallet.test")
        assertEquals(AccountLockedActivity::class.java.name, opened.single().component!!.className)
        val lock = Robolectric.buildActivity(AccountLockedActivity::class.java, opened.single()).setup().get()
        waitForScreens(10)
        lock.findViewById<View>(R.id.btnPrimary).performClick()
        val detailsIntent = waitForScreens().single()
        assertEquals(CustomerComplianceDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val details = Robolectric.buildActivity(CustomerComplianceDetailsActivity::class.java, detailsIntent).setup().get()
        settle()

        // the intent of use the server asks for: its options in the item selector, one picked
        views(details.findViewById(ViewIds.inputFirst)).filterIsInstance<EditText>().single().performClick()
        val selectorIntent = waitForScreens().single()
        val selector = Robolectric.buildActivity(ItemSelectorActivity::class.java, selectorIntent).setup().get()
        val rows = selector.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { r -> views(r).any { it is TextView && it.text.toString() == "Sending money to family" } }
        views(row).first { it.hasOnClickListeners() }.performClick()
        selector.findViewById<View>(R.id.recycler_screen_button).performClick()
        shadowOf(details).receiveResult(selectorIntent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        settle()
        details.findViewById<View>(ViewIds.button).performClick()

        // the answer kept, the lock lifted: the dashboard opens and opens nothing more
        val dashboardIntent = waitForScreens().single()
        assertEquals(DashboardActivity::class.java.name, dashboardIntent.component!!.className)
        assertEquals(mapOf("intentOfUse" to "TRANSFERS"),
            server.customer("details@wallet.test").complianceAnswers[WalletStubServer.CUSTOMER_COMPLIANCE_DETAILS])
        Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        assertEquals(emptyList<Intent>(), waitForScreens(30))
    }

    @Test
    fun moneyHeldForVerificationStartsTheHighRiskTransactionCheck() {
        server.addCustomer("held@wallet.test", "Passw0rd!", "123456", "Hal", "Held", "GBR", "EUR").apply {
            idVerification = "INCOMPLETE"
            addressVerification = "INCOMPLETE"
            activeWidgets.add(0, "KYC")
            heldForVerification = java.math.BigDecimal("300.00")
        }
        val dashboard = openDashboard(email = "held@wallet.test").get()
        waitForScreens(20)
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // the KYC widget shows the money held; its card opens the high-risk transaction check, which starts the
        // identity verification with the customer's KYC status
        val widget = fragments(dashboard.supportFragmentManager).filterIsInstance<KycWidgetFragment>().single()
        assertTrue(views(widget.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.toString(),
            views(widget.requireView()).filterIsInstance<TextView>().any { "300.00" in it.text })
        widget.requireView().findViewById<View>(R.id.cvKycWidget).performClick()
        val checkIntent = waitForScreens().single()
        assertEquals(KycHighRiskTransactionActivity::class.java.name, checkIntent.component!!.className)
        Robolectric.buildActivity(KycHighRiskTransactionActivity::class.java, checkIntent).setup()
        assertEquals(KycActivity::class.java.name, waitForScreens(30).single().component!!.className)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/kyc-attributes") })
    }
}
