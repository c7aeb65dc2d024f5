/*
 * Checks how the deposit and card screens react when the stub server fails one chosen request.
 * Each test seeds the customer, arms a failure with server.refuse, and walks the real screens by
 * building each captured intent into its activity. Then it asserts three things: the general error
 * dialog, controls that stay disabled or rows that stay listed, and a server whose balance, cards
 * or top-ups are unchanged. The helpers share one path: openDeposit reaches the amount screen,
 * cardDepositOf120 goes on from there to the preview, and dialogShown and texts read what is on
 * screen.
 */
package com.fenretia.wallet.deposit.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedActivity
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexFragment
import com.fenretia.wallet.deposit.ui.torvidex.list.TorviDexListFragment
import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.input.CreditCardInputView
import com.fenretia.wallet.gui.legacycomponents.input.ExpiryDateInputView
import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.logIn
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Year
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletstub.WalletStubServer

/**
 * The deposit's and the saved cards' refusals, from the app's start: the deposit's limits failing to load leave the amount screen with the
 * error and no way on; a card deposit whose preview the server refuses shows the error and charges nothing; a card the
 * server declines at the upload (expired since it was saved) opens the failure screen with the server's reason, the
 * balance unchanged; the bank transfer details failing to load show the error; an automatic top-up whose stop the
 * server refuses shows the error and stays listed; the accepted card brands (the deposit options) failing to load on the
 * add-card step show the error, and no card is sent.
 */
@RunWith(RobolectricTestRunner::class)
class DepositErrorsTest {

    /**
     * A fresh server for each test, so seeded cards, deposits and armed failures never carry over.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Gathers the text of every TextView depth-first, hidden ones included; views that are neither
     * groups nor text add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The texts of the one dialog shown on the screen of [fm] (or of its fragments). */
    private fun dialogShown(fm: FragmentManager): List<String> {
        // Collects DialogFragments from this manager and, recursively, from every fragment's child
        // manager, so a dialog shown by a nested fragment is found too.
        fun dialogs(fm: FragmentManager): List<DialogFragment> =
            fm.fragments.filterIsInstance<DialogFragment>() + fm.fragments.flatMap { dialogs(it.childFragmentManager) }
        // single() fails unless exactly one dialog is open anywhere in the tree, and requireDialog
        // throws if that fragment has not created its dialog yet.
        return texts(dialogs(fm).single().requireDialog().window!!.decorView)
    }

    /** Dashboard → Add: the deposit on its amount screen. */
    private fun openDeposit(): DepositActivity {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        // waitForScreens() yields the intent the Add button started; the deposit is built from it,
        // because it is not launched by itself.
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        return deposit
    }

    /**
     * Fails unless the deposit holds exactly one amount fragment with its view created.
     */
    private fun amountScreen(deposit: DepositActivity) =
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()

    @Test
    fun limitsFailingToLoadShowTheErrorAndNoWayOn() {
        // A past bank wire deposit gives the customer a last method, so only the missing limits
        // can keep the amount screen from going on.
        server.deposit("demo@wallet.test", "EUR", BigDecimal("50.00"), "BANKWIRE")
        // Armed before the deposit opens, so the very first limits request fails with 503.
        server.refuse("GET", "v2/payment-options/limits", 503, "SERVICE_UNAVAILABLE")
        val deposit = openDeposit()
        assertTrue(dialogShown(deposit.supportFragmentManager).contains(deposit.getString(R.string.skp_web_error_key_general_error)))
        val amount = amountScreen(deposit)
        amount.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        // Even with a valid amount typed, the continue button stays disabled.
        assertFalse(amount.findViewById<View>(R.id.button).isEnabled)
        // without the limits no method is offered: the last deposit's is not even asked for
        assertFalse(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/last-successful-deposit-method") })
    }

    /** The amount screen on the saved card of the last deposit: 120 typed, continued to the preview. */
    private fun cardDepositOf120(expired: Boolean = false, beforePreview: () -> Unit = {}): DepositActivity {
        // The card is saved with an expiry two years ahead, so the deposit seeded below is
        // accepted.
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        // Example: in year Y the expiry becomes Y-1 only after the seeding deposit, so the saved
        // card looks valid to the app but is out of date for the server's upload.
        if (expired) card["expiryYear"] = (Year.now().value - 1).toString() // the card ran out since it was saved
        val deposit = openDeposit()
        val amount = amountScreen(deposit)
        amount.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        // Runs after the amount screen has loaded and 120 is typed but before continuing, so a
        // failure armed here hits only the preview request.
        beforePreview()
        amount.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        return deposit
    }

    @Test
    fun cardDepositWhosePreviewIsRefusedChargesNothing() {
        // Only the preview is refused; the limits and the last method load normally before it.
        val deposit = cardDepositOf120 { server.refuse("POST", "v4/me/fund-uploads/preview", 400, "AMOUNT_OUT_OF_LIMITS") }
        assertTrue(server.requests().toString(), "POST /v4/me/fund-uploads/preview" in server.requests())
        assertTrue(dialogShown(deposit.supportFragmentManager).contains(deposit.getString(R.string.skp_web_error_key_general_error)))
        val preview = deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
        // The total would be 120 plus the card's 1% fee of 1.20, giving 121.20; no view may show
        // it.
        assertFalse(texts(preview).toString(), texts(preview).any { it.endsWith("121.20") }) // no total to confirm
        // The in check matches whole entries, so the preview path does not count as the upload
        // request.
        assertFalse("POST /v4/me/fund-uploads" in server.requests())
        // Compared with a fixed figure, not a value read before the flow.
        assertEquals(BigDecimal("300.00"), server.balance("demo@wallet.test", "EUR"))
    }

    @Test
    fun cardDeclinedAtTheUploadOpensTheFailureScreen() {
        val deposit = cardDepositOf120(expired = true)
        // Read after the preview has loaded, so the comparison at the end covers only the confirm
        // step.
        val before = server.balance("demo@wallet.test", "EUR")
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single()
            .requireView().findViewById<View>(R.id.button).performClick()
        // single() requires that confirming starts exactly one screen.
        val failed = waitForScreens(30).single()
        assertTrue(server.requests().toString(), "POST /v4/me/fund-uploads" in server.requests())
        assertEquals(DepositFailedActivity::class.java.name, failed.component!!.className)
        assertEquals("The card has expired", failed.getStringExtra("EXTRA_DEPOSIT_FAILED_ERROR_MESSAGE"))
        // The title is the card brand and the last four digits of 4111111111111111.
        assertEquals("VISA *1111", failed.getStringExtra("EXTRA_TITLE"))
        // The failure extras say the deposit may be retried (defaulting to false if the extra is
        // missing).
        assertTrue(failed.getBooleanExtra("EXTRA_DEPOSIT_FAILED_CAN_TRY_AGAIN", false))
        assertEquals(before, server.balance("demo@wallet.test", "EUR"))
    }

    @Test
    fun bankTransferDetailsFailingToLoadShowTheError() {
        // With a bank wire as the last method, continuing from the amount screen leads to the
        // manual transfer screen and not to a preview.
        server.deposit("demo@wallet.test", "EUR", BigDecimal("50.00"), "BANKWIRE")
        val deposit = openDeposit()
        // No amount is typed: this path does not need one.
        amountScreen(deposit).findViewById<View>(R.id.button).performClick()
        // Armed after the click but before the transfer activity is built, so only its details
        // request fails.
        server.refuse("POST", "me/bank-transfer-details", 503, "SERVICE_UNAVAILABLE")
        val opened = waitForScreens().single()
        assertEquals(ManualBankTransferActivity::class.java.name, opened.component!!.className)
        val transfer = Robolectric.buildActivity(ManualBankTransferActivity::class.java, opened).setup().get()
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /me/bank-transfer-details" in server.requests())
        assertTrue(dialogShown(transfer.supportFragmentManager).contains(transfer.getString(R.string.skp_web_error_key_general_error)))
        // When the details fail, no transfer fragment is ever added.
        assertTrue(transfer.supportFragmentManager.fragments.filterIsInstance<ManualBankTransferFragment>().isEmpty())
    }

    /**
     * Depth-first search for the first MaterialButton. runCatching turns a subtree without one
     * into null, so firstNotNullOf moves on to the next child; the search throws
     * NoSuchElementException if the whole tree has none.
     */
    private fun materialButton(v: View): View = when (v) {
        is MaterialButton -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOf { runCatching { materialButton(v.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    @Test
    fun autoTopUpWhoseStopIsRefusedStaysListed() {
        // The customer must be eligible, or the auto top-up flow has no list to show.
        server.customer("demo@wallet.test").autoTopUpEligible = true
        server.addAutoTopUp("demo@wallet.test", "EUR", "20.00", "50.00", "Visa •••• 4242")
        // GBP is added second, and its returned id is what the cancel request must name.
        val gbp = server.addAutoTopUp("demo@wallet.test", "GBP", "10.00", "30.00", "Visa •••• 4242")
        prepareHost()
        val app = RuntimeEnvironment.getApplication()
        // The manage auto-deposit link enters the app through the deep-link dispatcher instead of
        // the dashboard.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.test/wallet/ng/deposit/auto-deposit-manage"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link).setup()
        // The dispatcher's started intent goes through logIn before the dashboard is built from
        // it.
        Robolectric.buildActivity(DashboardActivity::class.java, logIn(waitForScreens().single())).setup()
        // last() takes the most recent started screen, which is the deposit opened by the link.
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens(30).last()).setup().get()
        waitForScreens(20)
        val flow = deposit.supportFragmentManager.fragments.filterIsInstance<TorviDexFragment>().single()
        // The onboarding step has to be passed before the list fragment replaces it.
        flow.childFragmentManager.fragments.filterIsInstance<TorviDexOnboardingFragment>().single()
            .requireView().findViewById<View>(R.id.actionButton).performClick()
        waitForScreens(30)
        val list = flow.childFragmentManager.fragments.filterIsInstance<TorviDexListFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        server.refuse("POST", "v1/auto-top-ups/cancel", 503, "SERVICE_UNAVAILABLE")
        // Position 1 is the second row, the GBP top-up. The !! fails if that row is not laid out,
        // and the row's button id is a container, so its MaterialButton is searched for inside it.
        materialButton(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.button)).performClick()
        waitForScreens(10)
        // The stop asks for confirmation in a dialog tagged with the list fragment's name; its
        // positive button sends the cancel.
        val confirmation = list.childFragmentManager.findFragmentByTag("TorviDexListFragment") as DialogFragment
        (confirmation.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().contains("POST /v1/auto-top-ups/cancel/$gbp"))
        assertTrue(dialogShown(deposit.supportFragmentManager).contains(deposit.getString(R.string.skp_web_error_key_general_error)))
        // Both top-ups remain on the server, in the order they were added.
        assertEquals(listOf("EUR", "GBP"), server.customer("demo@wallet.test").autoTopUps.map { it["currency"] })
        assertEquals(2, rows.adapter!!.itemCount)
        // The refused row is still shown under its currency name.
        assertTrue(texts(list.requireView()).toString(), "British Pound" in texts(list.requireView()))
    }

    @Test
    fun acceptedCardsFailingToLoadShowTheErrorOnTheAddCardStep() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        // The second quick action opens transfers; its second card opens sending money.
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.secondCard).performClick() // send
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // Armed only once the recipient screen has loaded, so the earlier loads succeed and only
        // the add-card step's request fails.
        server.refuse("GET", "v3/payment-options-decorated", 503, "SERVICE_UNAVAILABLE")
        recipient.findViewById<View>(R.id.secondary_button).performClick() // add a card
        val addCard = Robolectric.buildActivity(SendMoneyAddCardActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v3/payment-options-decorated") })
        assertTrue(dialogShown(addCard.supportFragmentManager).contains(addCard.getString(R.string.skp_web_error_key_general_error)))

        // The card fields are filled as a user would fill them, to show that the form stays
        // blocked without the accepted card brands.
        addCard.findViewById<CreditCardInputView>(R.id.j).setText("4111111111111111")
        addCard.findViewById<ExpiryDateInputView>(R.id.h).setText("1230")
        addCard.findViewById<InputView>(R.id.g).setText("123")
        waitForScreens(20)
        // With the brands missing, the submit button stays disabled even with all fields filled.
        assertFalse(addCard.findViewById<Button>(R.id.b).isEnabled)
        assertFalse(server.requests().toString(), "POST /v1/payment-instruments" in server.requests())
        // No card request reaches the server and the customer keeps no saved card.
        assertTrue(server.customer("demo@wallet.test").paymentCards.isEmpty())
    }
}
