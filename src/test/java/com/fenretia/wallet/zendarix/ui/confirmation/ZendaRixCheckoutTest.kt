package com.fenretia.wallet.zendarix.ui.confirmation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.activation.ui.sca.ScaPinVerificationActivity
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.zendarix.ui.selectbalance.ZendaRixSelectBalanceActivity
import com.fenretia.wallet.zendarix.ui.status.ZendaRixStatusActivity
import com.fenretia.wallet.zendarix.ui.status.rennenix.RenneNixAddSuccessActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: on the signed-in app, a merchant's checkout link (wallet/checkout/options/mobile-login)
 * goes through the dashboard to the checkout's confirmation, showing the session the server holds (merchant, amount);
 * the customer picks the pound balance; while it is too low the server refuses the payment and the status says so,
 * nothing moved; with the money there the payment goes through: the status shows the success, the pound balance is
 * down and the merchant paid on the server. The server then offers to trust the merchant: the customer enrols it, the
 * server's SCA challenge is confirmed on the PIN screen (a wrong PIN refused, then the right one), the success screen
 * names the merchant and the server lists it among the customer's trusted merchants.
 */
@RunWith(RobolectricTestRunner::class)
class ZendaRixCheckoutTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString().replace('\u00a0', ' '))
        else -> emptyList()
    }.filter { it.isNotEmpty() }

    private fun className(intent: Intent) = intent.component!!.className

    @Test
    fun checkoutLinkPaysTheMerchantFromTheChosenBalance() {
        val sid = server.createCheckoutSession("601", "Gamebox", "EUR", BigDecimal("25.00"))
        openDashboard()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.wallet.test/wallet/checkout/options/mobile-login?sid=$sid&redirectId=r-1"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link).setup()
        val dashboardIntent = waitForScreens().last()
        assertEquals(DashboardActivity::class.java.name, className(dashboardIntent))
        Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        val confirmationIntent = waitForScreens(30).last()
        assertEquals(ZendaRixConfirmationActivity::class.java.name, className(confirmationIntent))

        // the session as the server holds it
        val confirmation = Robolectric.buildActivity(ZendaRixConfirmationActivity::class.java, confirmationIntent).setup().get()
        waitForScreens(30)
        val root = confirmation.window.decorView
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /wco/v1/session-data?sid=$sid") })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /wco/v1/payment-options?sid=$sid") })
        val shown = texts(root)
        assertTrue(shown.toString(), shown.any { "Gamebox" in it } && "EUR 25.00" in shown && "€250.00" in shown)

        // the balance picker: the pound balance chosen
        click(root, confirmation.getString(R.string.retry_label))
        val pickerIntent = waitForScreens().single()
        assertEquals(ZendaRixSelectBalanceActivity::class.java.name, className(pickerIntent))
        val picker = Robolectric.buildActivity(ZendaRixSelectBalanceActivity::class.java, pickerIntent).setup().get()
        waitForScreens(10)
        click(picker.window.decorView, "£100.00")
        assertTrue(picker.isFinishing)
        shadowOf(confirmation).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(10)
        assertTrue(texts(root).toString(), "£100.00" in texts(root))

        // meanwhile the pounds were spent: the server refuses, the status says the balance is too low, nothing moved
        server.setBalance("demo@wallet.test", "GBP", BigDecimal("5.00"))
        root.findViewById<View>(R.id.primary_button).performClick()
        val refusedIntent = waitForScreens(30).last()
        assertEquals(ZendaRixStatusActivity::class.java.name, className(refusedIntent))
        val refused = Robolectric.buildActivity(ZendaRixStatusActivity::class.java, refusedIntent).setup().get()
        waitForScreens(10)
        val refusal = texts(refused.window.decorView)
        assertTrue(refusal.toString(), refused.getString(R.string.wco_not_enough_balance) in refusal)
        assertEquals(null, server.checkoutSession(sid)["status"])
        assertEquals(BigDecimal("5.00"), server.balance("demo@wallet.test", "GBP"))
        assertEquals(BigDecimal.ZERO, server.merchantReceived("601", "EUR"))
        refused.findViewById<View>(R.id.button).performClick()
        assertTrue(refused.isFinishing)

        // with the pounds back the payment goes through: success shown, the pound balance down, the merchant paid
        server.setBalance("demo@wallet.test", "GBP", BigDecimal("100.00"))
        root.findViewById<View>(R.id.primary_button).performClick()
        val statusIntent = waitForScreens(30).last()
        assertEquals(ZendaRixStatusActivity::class.java.name, className(statusIntent))
        val status = Robolectric.buildActivity(ZendaRixStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(10)
        val success = texts(status.window.decorView)
        assertTrue(success.toString(), status.getString(R.string.payment_transaction_status_success_description) in success)
        val paid = server.checkoutSession(sid)
        assertEquals("PROCESSED", paid["status"])
        assertEquals("GBP", paid["paidFrom"])
        assertTrue(server.balance("demo@wallet.test", "GBP") < BigDecimal("100.00"))
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal("25.00"), server.merchantReceived("601", "EUR"))
        assertEquals(2, server.requests().count { it.startsWith("POST /wco/v1/pay") })

        // the server offers the merchant as trusted: enrolling asks for an SCA challenge, its confirmation adds the merchant
        waitForScreens(20)
        val sheet = status.supportFragmentManager.findFragmentByTag("BottomSheetMerchantEnrollmentDialogFragment")!!
        sheet.requireView().findViewById<View>(R.id.second_button).performClick()
        val scaIntent = waitForScreens(30).last()
        assertEquals(ScaPinVerificationActivity::class.java.name, className(scaIntent))
        val trusted = { server.customer("demo@wallet.test").trustedMerchants.filter { it["merchantId"] == BigDecimal("601") } }
        assertTrue(trusted().isEmpty())
        // the PIN screen with the challenge's info: a wrong PIN is refused, nothing enrolled; cleared, the right one confirms
        val pin = Robolectric.buildActivity(ScaPinVerificationActivity::class.java, scaIntent).setup().get()
        assertEquals(pin.getString(R.string.renne_nix_sca_info), pin.findViewById<TextView>(R.id.titleText).text.toString())
        enterPin(pin, "111111")
        repeat(100) { if (pin.supportFragmentManager.findFragmentByTag("ok_dialog") == null) waitForScreens(1) }
        val wrongPin = (pin.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment).dialog!!.window!!.decorView
        assertTrue(texts(wrongPin).toString(), pin.getString(R.string.pin_attempt_failure_message) in texts(wrongPin))
        assertTrue(trusted().isEmpty())
        click(wrongPin, "Ok")
        repeat(6) { pin.findViewById<View>(R.id.secureKeyboard).findViewById<View>(R.id.keyboard_cell_backspace).performClick() }
        enterPin(pin, "123456")
        repeat(100) { if (!pin.isFinishing) waitForScreens(1) }
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        assertEquals(2, server.requests().count { it.startsWith("POST /api/2fa/v1/transaction-pin-verify") })
        shadowOf(status).receiveResult(scaIntent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        val addedIntent = waitForScreens(30).last()
        assertEquals(RenneNixAddSuccessActivity::class.java.name, className(addedIntent))
        val added = Robolectric.buildActivity(RenneNixAddSuccessActivity::class.java, addedIntent).setup().get()
        val addedTexts = texts(added.window.decorView)
        assertTrue(addedTexts.toString(), added.getString(R.string.trusted_merchant_add_success_title, "Gamebox") in addedTexts)
        assertEquals(listOf(mapOf("merchantId" to BigDecimal("601"), "name" to "Gamebox", "currency" to "GBP")), trusted())
        assertEquals(2, server.requests().count { it.startsWith("POST /wco/v1/trusted-merchants") })
    }

    /** A balance row bound again to another balance (as a recycled row is) shows only that balance's disclaimer. */
    @Test
    fun aReboundBalanceRowDropsTheDisclaimerOfTheBalanceItShowedBefore() {
        // 200 euros: the pound balance can't pay them and says so, the euro balance can
        val sid = server.createCheckoutSession("601", "Gamebox", "EUR", BigDecimal("200.00"))
        openDashboard()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.wallet.test/wallet/checkout/options/mobile-login?sid=$sid&redirectId=r-1"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link).setup()
        Robolectric.buildActivity(DashboardActivity::class.java, waitForScreens().last()).setup()
        val confirmation = Robolectric.buildActivity(ZendaRixConfirmationActivity::class.java, waitForScreens(30).last()).setup().get()
        waitForScreens(30)
        click(confirmation.window.decorView, confirmation.getString(R.string.retry_label))
        val picker = Robolectric.buildActivity(ZendaRixSelectBalanceActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val rows = picker.findViewById<RecyclerView>(R.id.recycler_view)
        fun shown(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString()?.replace('\u00a0', ' '))
        val holders = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!! }
        val pounds = holders.single { "£100.00" in texts(it.itemView) }
        val euros = holders.single { "€250.00" in texts(it.itemView) }
        val tooLow = picker.getString(R.string.insufficient_balance_error)
        assertTrue(shown(pounds.itemView).toString(), tooLow in shown(pounds.itemView))
        // the pound row bound to the euro balance: the euro balance without the pounds' disclaimer
        @Suppress("UNCHECKED_CAST")
        (rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(pounds, euros.bindingAdapterPosition)
        assertTrue(shown(pounds.itemView).toString(), "€250.00" in shown(pounds.itemView) && tooLow !in shown(pounds.itemView))
    }

    private fun enterPin(screen: Activity, digits: String) = digits.forEach {
        screen.findViewById<View>(keypad[it - '0']).performClick()
    }

    private val keypad = listOf(R.id.keyboard_cell_0, R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4,
        R.id.keyboard_cell_5, R.id.keyboard_cell_6, R.id.keyboard_cell_7, R.id.keyboard_cell_8, R.id.keyboard_cell_9)

    /** Clicks the nearest clickable view around the one showing [text]. */
    private fun click(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view: View? = found.first()
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }
}
