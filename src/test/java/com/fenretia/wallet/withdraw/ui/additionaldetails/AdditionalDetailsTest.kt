package com.fenretia.wallet.withdraw.ui.additionaldetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import walletstub.WalletStubServer

/**
 * From the app's start: the customer's saved bank account is blocked by the server until its details are
 * updated (ACCOUNT_DETAILS_UPDATE_NEEDED): Transfer hub → Withdraw → the account opens the additional-details screen
 * with the server's fields; one left empty keeps the form from being sent; filled in, they are stored on the server
 * and the account opens its withdrawal again. An account blocked for the customer's personal details
 * (PERSONAL_DETAILS_UPDATE_NEEDED) opens the same screen with the server's personal-details fields: a nationality that
 * is no ISO code keeps the form from being sent; good ones are stored on the customer and the account is withdrawable.
 */
@RunWith(RobolectricTestRunner::class)
class AdditionalDetailsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun tapTheBankAccount(options: android.app.Activity) {
        val list = options.findViewById<RecyclerView>(R.id.items)
        val bank = (0 until list.childCount).map { list.getChildAt(it) }.first { "Demo Bank 555555" in texts(it) }
        views(bank).first { it.hasOnClickListeners() }.performClick()
    }

    /** Dashboard → Transfer → Withdraw, the saved bank account blocked as [status]: the options, and the screen it opens. */
    private fun openBlockedAccount(status: String): Pair<ActivityController<WithdrawOptionsContainerActivity>, AdditionalDetailsActivity> {
        server.customer("demo@wallet.test").bankAccounts[0]["status"] = status
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val optionsScreen = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup()
        waitForScreens(30)
        tapTheBankAccount(optionsScreen.get())

        val intent = waitForScreens().single()
        assertEquals(AdditionalDetailsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AdditionalDetailsActivity::class.java, intent).setup().get()
        waitForScreens(30)
        return optionsScreen to screen
    }

    @Test
    fun blockedBankAccountDetailsSentThenWithdrawable() {
        val (optionsScreen, screen) = openBlockedAccount("ACCOUNT_DETAILS_UPDATE_NEEDED")
        val inputs = views(screen.window.decorView).filterIsInstance<InputView>()
        assertEquals(2, inputs.size) // the server's two fields: the holder's name and the SWIFT code
        val submit = screen.findViewById<View>(R.id.button)

        // the SWIFT code left empty: the form is not sent
        inputs[0].etInputText.setText("Alex Demo")
        waitForScreens(30)
        assertFalse(submit.isEnabled)
        assertEquals(0, server.requests().count { it.startsWith("PUT /v1/payment-instruments/bank-account/") })

        inputs[1].etInputText.setText("BUKBGB22")
        waitForScreens(30)
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitForScreens(30)
        val account = server.customer("demo@wallet.test").bankAccounts[0]
        assertEquals("Alex Demo", account["holderName"])
        assertEquals("BUKBGB22", account["swift"])
        assertNull(account["status"]) // no longer blocked
        assertTrue(screen.isFinishing)

        // back on the options (they reload on start), the account opens its withdrawal
        optionsScreen.pause().stop().restart().start().resume()
        waitForScreens(30)
        tapTheBankAccount(optionsScreen.get())
        assertEquals(WithdrawOptionActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    @Test
    fun personalDetailsSentThenWithdrawable() {
        val (optionsScreen, screen) = openBlockedAccount("PERSONAL_DETAILS_UPDATE_NEEDED")
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/personal-details/bank-withdrawal/metadata/") })
        val inputs = views(screen.window.decorView).filterIsInstance<InputView>()
        assertEquals(2, inputs.size) // the server's two fields: the place of birth and the nationality
        val submit = screen.findViewById<View>(R.id.button)
        inputs[0].etInputText.setText("Leeds")
        inputs[1].etInputText.setText("British")
        waitForScreens(30)
        assertFalse(submit.isEnabled)
        inputs[1].etInputText.setText("GBR")
        waitForScreens(30)
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitForScreens(30)
        assertEquals(mapOf("placeOfBirth" to "Leeds", "nationality" to "GBR"), server.customer("demo@wallet.test").personalDetails)
        assertNull(server.customer("demo@wallet.test").bankAccounts[0]["status"])
        assertTrue(screen.isFinishing)
        optionsScreen.pause().stop().restart().start().resume()
        waitForScreens(30)
        tapTheBankAccount(optionsScreen.get())
        assertEquals(WithdrawOptionActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    /**
     * A Kenyan customer's mobile wallet blocked for their personal details opens the same screen with the personal-details
     * fields the server gives for mobile withdrawals (the wallet's profile, country and operator); filled in, they are
     * stored on the customer and the wallet opens its withdrawal.
     */
    @Test
    fun mobileWalletPersonalDetailsSentThenWithdrawable() {
        server.mobileWallets("kenya@wallet.test").add(mutableMapOf("id" to "9001", "mobileNumber" to "+254712345678", "country" to "KEN",
            "status" to "PERSONAL_DETAILS_UPDATE_NEEDED"))
        val dashboard = openDashboard(email = "kenya@wallet.test")
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val optionsScreen = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup()
        waitForScreens(30)
        fun tapTheWallet() {
            val list = optionsScreen.get().findViewById<RecyclerView>(R.id.items)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.top + 10_000)
            val wallet = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { "*****5678" in it } }
            views(wallet).first { it.hasOnClickListeners() }.performClick()
        }
        tapTheWallet()
        val intent = waitForScreens().single()
        assertEquals(AdditionalDetailsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AdditionalDetailsActivity::class.java, intent).setup().get()
        waitForScreens(30)
        assertTrue(server.requests().toString(),
            "GET /v1/personal-details/mobile-withdrawal/metadata?profile=MOBILE_MONEY&countryId=KEN&operator=MNO" in server.requests())
        val inputs = views(screen.window.decorView).filterIsInstance<InputView>()
        assertEquals(2, inputs.size) // the place of birth and the nationality
        inputs[0].etInputText.setText("Nairobi")
        inputs[1].etInputText.setText("KEN")
        val submit = screen.findViewById<View>(R.id.button)
        repeat(30) { if (!submit.isEnabled) waitForScreens(1) }
        submit.performClick()
        waitForScreens(30)
        assertTrue("POST /v1/personal-details/mobile-withdrawal" in server.requests())
        assertEquals(mapOf("placeOfBirth" to "Nairobi", "nationality" to "KEN"), server.customer("kenya@wallet.test").personalDetails)
        assertNull(server.mobileWallets("kenya@wallet.test").single()["status"])
        assertTrue(screen.isFinishing)
        optionsScreen.pause().stop().restart().start().resume()
        waitForScreens(30)
        tapTheWallet()
        assertEquals(WithdrawOptionActivity::class.java.name, waitForScreens().single().component!!.className)
    }
}
