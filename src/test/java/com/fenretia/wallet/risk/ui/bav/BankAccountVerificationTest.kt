package com.fenretia.wallet.risk.ui.bav

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceIds
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsActivity
import com.fenretia.wallet.risk.ui.bav.saltedge.SaltEdgeActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import java.net.URL
import android.Manifest
import android.app.Activity
import com.fenretia.wallet.risk.ui.bav.BankAccountVerificationActivity
import com.ixrerex.defaultui.IxrerexActivity
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: Transfer hub → Withdraw → the saved bank account that the server says needs verifying
 * opens the verification options of its country; open banking is chosen, the server starts the verification and the
 * provider's page (the stand-in) answers and sends the user back to the app, which gets the verified status; or the ID
 * scan is chosen: the server opens a scanning session, the scanning SDK's capture is sent and the account's verification
 * is in progress.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountVerificationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").bankAccounts.single()["bankAccountStatus"] = "VERIFICATION_REQUIRED"
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Dashboard → Transfer → Withdraw: the saved bank account to verify opens its country's verification options. */
    private fun openVerificationOptions(): Pair<BankVerificationOptionsActivity, List<View>> {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val withdraw = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val items = withdraw.findViewById<RecyclerView>(R.id.items)
        val bank = (0 until items.childCount).map { items.getChildAt(it) }.first { "Demo Bank 555555" in texts(it) }
        views(bank).first { it.hasOnClickListeners() }.performClick()

        val opened = waitForScreens().single()
        assertEquals(BankVerificationOptionsActivity::class.java.name, opened.component!!.className)
        val options = Robolectric.buildActivity(BankVerificationOptionsActivity::class.java, opened).setup().get()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().contains("GET /v1/bank-account-verification/bav-country-vendors?country=GBR"))
        val list = laidOut(options.findViewById(R.id.recyclerView))
        val saltEdge = options.getString(ResourceIds.bav_saltedge_title)
        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        val titles = listOf(saltEdge, options.getString(ResourceIds.bav_ixrerex_title)) // the country's vendors, in order
        assertEquals(titles, cards.map { card -> titles.single { it in texts(card) } })
        return options to cards
    }

    @Test
    fun savedBankAccountVerifiedThroughOpenBanking() {
        val (options, cards) = openVerificationOptions()
        views(cards.first()).first { it.hasOnClickListeners() }.performClick()

        val verifying = shadowOf(options).nextStartedActivityForResult.intent
        assertEquals(SaltEdgeActivity::class.java.name, verifying.component!!.className)
        val controller = Robolectric.buildActivity(SaltEdgeActivity::class.java, verifying).setup()
        waitForScreens(20)
        val start = views(controller.get().window.decorView).filter { it.hasOnClickListeners() && it.isClickable }.last()
        start.performClick()
        val link = waitForScreens(30).single { it.action == Intent.ACTION_VIEW }.data.toString()
        assertEquals("VERIFICATION_IN_PROGRESS", server.customer("demo@wallet.test").bankAccounts.single()["bankAccountStatus"])

        // the provider's page, as the browser opens it: the bank answers, the page sends the user back to the app
        val page = URL(link).readText()
        assertTrue(page, "walletapp://account.wallet.example/wallet/risk/salt-edge" in page)
        controller.pause().stop().restart().start().resume()
        waitForScreens(30)

        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/bank-account-verification/bank-account-status?verificationId=") })
        val shown = controller.get().supportFragmentManager.fragments.flatMap { f -> f.view?.let { texts(it) } ?: emptyList() }
        assertTrue(shown.toString(), controller.get().getString(ResourceIds.dialog_success_title) in shown)
        assertEquals("VERIFIED", server.customer("demo@wallet.test").bankAccounts.single()["bankAccountStatus"])
    }

    @Test
    fun savedBankAccountSentForVerificationByIdScan() {
        val (_, cards) = openVerificationOptions()
        views(cards.last()).first { it.hasOnClickListeners() }.performClick()
        val verifying = waitForScreens().single()
        assertEquals(BankAccountVerificationActivity::class.java.name, verifying.component!!.className)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(BankAccountVerificationActivity::class.java, verifying).setup().get()
        // start: the server opens an ID-scanning session for the account, the scanning SDK captures the documents
        val start = ArrayList<View>()
        screen.window.decorView.findViewsWithText(start, screen.getString(ResourceIds.startVerificationButton), View.FIND_VIEWS_WITH_TEXT)
        start.single().performClick()
        val capture = waitForScreens(30).let { started ->
            assertTrue(server.requests().toString(), "POST /v1/bank-account-verification/initiate-kyx-bav-session" in server.requests())
            started.single()
        }
        assertEquals(IxrerexActivity::class.java.name, capture.component!!.className)
        val sdk = Robolectric.buildActivity(IxrerexActivity::class.java, capture).setup().get()
        shadowOf(screen).receiveResult(capture, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitForScreens(20)
        // the documents are in: the server has the account's verification in progress, the screen says it is pending
        assertTrue(server.requests().toString(), "POST /v1/bank-account-verification/document-upload-status" in server.requests())
        assertEquals("VERIFICATION_IN_PROGRESS", server.customer("demo@wallet.test").bankAccounts.single()["bankAccountStatus"])
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
