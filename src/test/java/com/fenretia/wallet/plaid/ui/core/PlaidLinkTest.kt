package com.fenretia.wallet.plaid.ui.core

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.plaid.ui.accountaddedsuccessfully.PlaidBankAccountAddedSuccessfullyActivity
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentActivity
import com.fenretia.wallet.plaid.ui.manualverification.PlaidManualVerificationActivity
import com.fenretia.wallet.plaid.ui.peldara.EftPeldaRaActivity
import com.fenretia.wallet.plaid.ui.onboarding.PlaidOnboardingFragment
import java.math.BigDecimal
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountNativeActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.pelleza.link.OpenPlaidLink
import com.pelleza.link.result.LinkSuccessMetadata
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: a US customer's Transfer hub → Withdraw → "add a bank account" opens the bank linking
 * (PlaidActivity): the server's link session, the provider's flow (played by the test as the user picks an account at
 * the bank), the account saved on the server and the session polled to its end; withdraw then lists the new account.
 */
@RunWith(RobolectricTestRunner::class)
class PlaidLinkTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").countryId = "US_" // a US customer links a bank account through the provider
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private lateinit var withdrawIntent: Intent

    private fun openWithdrawOptions(): Activity {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        withdrawIntent = waitForScreens().single()
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, withdrawIntent).setup().get()
        waitForScreens(30)
        return options
    }

    private fun rows(options: Activity): List<View> {
        val list = options.findViewById<RecyclerView>(R.id.items)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Add a bank account from the withdraw [options]: the linking screen gets a link session from the server and opens
     * the provider's flow with its link token; [provider] answers as the user's session at the bank does (result code
     * and data). Returns the linking screen's intent and screen once the provider's answer reached it.
     */
    private fun linkAtTheProvider(options: Activity, provider: (linkToken: String) -> Pair<Int, Intent?>): Pair<Intent, PlaidActivity> {
        // the option to add a bank account follows the saved one
        val add = rows(options)[rows(options).indexOfFirst { "Demo Bank 555555" in texts(it) } + 1]
        views(add).first { it.hasOnClickListeners() }.performClick()
        val plaidIntent = waitForScreens().single()
        assertEquals(PlaidActivity::class.java.name, plaidIntent.component!!.className)
        val plaid = Robolectric.buildActivity(PlaidActivity::class.java, plaidIntent).setup().get()
        val nativeIntent = waitForScreens().single()
        val native = Robolectric.buildActivity(PlaidAddAccountNativeActivity::class.java, nativeIntent).setup().get()
        waitForScreens(10)
        val link = shadowOf(native).nextStartedActivityForResult.intent
        assertEquals(OpenPlaidLink.ACTION_LINK, link.action)
        val (code, data) = provider(link.getStringExtra(OpenPlaidLink.EXTRA_LINK_TOKEN)!!)
        shadowOf(native).receiveResult(link, code, data)
        waitForScreens(10)
        assertTrue(native.isFinishing)
        shadowOf(plaid).receiveResult(nativeIntent, shadowOf(native).resultCode, shadowOf(native).resultIntent)
        waitForScreens(40)
        return plaidIntent to plaid
    }

    /** The [deposit]'s amount of 120, then its payment option: the options, scrolled to the bank account group below the card group. */
    private fun depositOptions(deposit: DepositActivity): View {
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.depositInstrumentView).findViewById<View>(R.id.payment_option_action_button).performClick()
        waitForScreens(30)
        val options = deposit.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DepositOptionsGroupFragment>().single().requireView()
        views(options).filterIsInstance<RecyclerView>().forEach { r -> r.adapter?.let { r.scrollToPosition(it.itemCount - 1) } }
        waitForScreens(10)
        return options
    }

    /**
     * [email]'s deposit: the options' bank account group opens the bank linking on its intro step (the server's bank
     * account option has no account yet); returns the linking screen, the intro's view and the deposit.
     */
    private fun bankLinkingFromTheDeposit(email: String, currency: String): Triple<PlaidActivity, View, DepositActivity> {
        server.deposit(email, currency, BigDecimal("50.00"), "BANKWIRE")
        val dashboard = openDashboard(email = email)
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        val options = depositOptions(deposit)
        views(options).filterIsInstance<TextView>().single { it.text.toString() == deposit.getString(R.string.BankTransferAddBankAccount) }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        val plaidIntent = waitForScreens(30).single()
        assertEquals(PlaidActivity::class.java.name, plaidIntent.component!!.className)
        val plaid = Robolectric.buildActivity(PlaidActivity::class.java, plaidIntent).setup().get()
        waitForScreens(10)
        val intro = plaid.supportFragmentManager.fragments.filterIsInstance<PlaidOnboardingFragment>().single().requireView()
        assertTrue(texts(intro).toString(), plaid.getString(R.string.plaid_onboarding_message) in texts(intro))
        views(intro).filterIsInstance<TextView>().first { it.text.toString() == plaid.getString(R.string.continue_button) }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        return Triple(plaid, intro, deposit)
    }

    /**
     * After the intro's continue: the provider's flow, where the user picks [bank]'s checking account; its result goes
     * back to the linking screen [plaid], which goes on with the server's session.
     */
    private fun pickAtTheProvider(plaid: PlaidActivity, bank: String) {
        val nativeIntent = waitForScreens().single()
        val native = Robolectric.buildActivity(PlaidAddAccountNativeActivity::class.java, nativeIntent).setup().get()
        waitForScreens(10)
        val link = shadowOf(native).nextStartedActivityForResult.intent
        val picked = LinkSuccessMetadata(
            "link-session-3", LinkSuccessMetadata.Institution("ins_3", bank), listOf(LinkSuccessMetadata.Account("acc-3", "Checking", "3333"))
        )
        shadowOf(native).receiveResult(link, Activity.RESULT_OK, Intent()
            .putExtra(OpenPlaidLink.EXTRA_PUBLIC_TOKEN, WalletStubServer.plaidPublicTokenFor(link.getStringExtra(OpenPlaidLink.EXTRA_LINK_TOKEN)!!))
            .putExtra(OpenPlaidLink.EXTRA_METADATA, picked))
        waitForScreens(10)
        shadowOf(plaid).receiveResult(nativeIntent, shadowOf(native).resultCode, shadowOf(native).resultIntent)
    }

    /** A US customer's (ACH): the intro's continue goes on to adding the account at the provider. */
    @Test
    fun depositBankAccountGroupOpensTheIntro() {
        bankLinkingFromTheDeposit("demo@wallet.test", "EUR")
        assertEquals(PlaidAddAccountNativeActivity::class.java.name, waitForScreens().single().component!!.className)
        assertEquals(1, server.requests().count { it == "POST /me/payment-instruments/bank-account/plaid/create" })
    }

    /**
     * A Canadian customer's (EFT): the intro's continue first asks for the EFT legal consent, then goes on to adding the
     * account at the provider; the account linked, its pre-authorised debit agreement opens with the account's and the
     * customer's details, and accepted, it is signed on the server and the account is added.
     */
    @Test
    fun eftAsksForTheLegalConsentAndTheDebitAgreement() {
        val (plaid, _) = bankLinkingFromTheDeposit("interac@wallet.test", "CAD")
        val consentIntent = waitForScreens().single()
        assertEquals(EftLegalConsentActivity::class.java.name, consentIntent.component!!.className)
        val consent = Robolectric.buildActivity(EftLegalConsentActivity::class.java, consentIntent).setup().get()
        waitForScreens(10)
        consent.findViewById<View>(R.id.button).performClick()
        assertTrue(consent.isFinishing)
        shadowOf(plaid).receiveResult(consentIntent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)

        // the provider's flow: a chequing account picked
        val nativeIntent = waitForScreens().single()
        assertEquals(PlaidAddAccountNativeActivity::class.java.name, nativeIntent.component!!.className)
        val native = Robolectric.buildActivity(PlaidAddAccountNativeActivity::class.java, nativeIntent).setup().get()
        waitForScreens(10)
        val link = shadowOf(native).nextStartedActivityForResult.intent
        val picked = LinkSuccessMetadata(
            "link-session-2", LinkSuccessMetadata.Institution("ins_2", "Maple Bank"), listOf(LinkSuccessMetadata.Account("acc-2", "Chequing", "7777"))
        )
        shadowOf(native).receiveResult(link, Activity.RESULT_OK, Intent()
            .putExtra(OpenPlaidLink.EXTRA_PUBLIC_TOKEN, WalletStubServer.plaidPublicTokenFor(link.getStringExtra(OpenPlaidLink.EXTRA_LINK_TOKEN)!!))
            .putExtra(OpenPlaidLink.EXTRA_METADATA, picked))
        waitForScreens(10)
        shadowOf(plaid).receiveResult(nativeIntent, shadowOf(native).resultCode, shadowOf(native).resultIntent)

        // the pre-authorised debit agreement of the linked account, accepted
        val agreementIntent = waitForScreens(40).single()
        assertEquals(EftPeldaRaActivity::class.java.name, agreementIntent.component!!.className)
        val agreement = Robolectric.buildActivity(EftPeldaRaActivity::class.java, agreementIntent).setup().get()
        waitForScreens(20)
        val shown = texts(agreement.window.decorView)
        assertTrue(shown.toString(), "Maple Bank" in shown && "Chloe Tremblay" in shown)
        val account = server.customer("interac@wallet.test").bankAccounts.single { it["name"] == "Maple Bank" }
        assertEquals("CONSENT_PENDING", account["padAgreement"])
        agreement.findViewById<View>(R.id.primary_button).performClick()
        waitForScreens(20)
        assertEquals("CONSENT_GRANTED", account["padAgreement"])
        assertTrue(agreement.isFinishing)
        shadowOf(plaid).receiveResult(agreementIntent, shadowOf(agreement).resultCode, shadowOf(agreement).resultIntent)
        waitForScreens(20)
        assertTrue(plaid.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(plaid).resultCode)
    }

    /**
     * A US customer whose bank confirms accounts by micro-deposits: the account linked through the provider stays
     * unverified while the linking screen polls its session, which then ends unverified; the deposit opens the manual
     * verification, whose pages lead to the e-mail to the ACH team.
     */
    @Test
    fun unverifiedAchAccountOpensTheManualVerification() {
        server.customer("demo@wallet.test").plaidMicroDeposits = true
        val (plaid, _, deposit) = bankLinkingFromTheDeposit("demo@wallet.test", "EUR")
        pickAtTheProvider(plaid, "Micro Bank")
        repeat(400) { if (!plaid.isFinishing) waitForScreens(1) } // polled every 2 s until the screen stops waiting
        assertTrue(plaid.isFinishing)
        assertEquals(false, shadowOf(plaid).resultIntent.getBooleanExtra("IS_VERIFIED_EXTRA", true))
        val account = server.customer("demo@wallet.test").bankAccounts.single { it["name"] == "Micro Bank" }
        assertEquals("VERIFICATION_REQUIRED", account["bankAccountStatus"])

        shadowOf(deposit).receiveResult(plaid.intent, shadowOf(plaid).resultCode, shadowOf(plaid).resultIntent)
        val manualIntent = waitForScreens(20).single()
        assertEquals(PlaidManualVerificationActivity::class.java.name, manualIntent.component!!.className)
        val manual = Robolectric.buildActivity(PlaidManualVerificationActivity::class.java, manualIntent).setup().get()
        waitForScreens(10)
        assertTrue(texts(manual.window.decorView).toString(), manual.getString(R.string.verifyAccountTitle) in texts(manual.window.decorView))
        val button = manual.findViewById<View>(R.id.button)
        repeat(2) { button.performClick(); waitForScreens(5) } // the ID scan's and the mobile ID's pages
        button.performClick()
        val chooser = waitForScreens(10).single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(manual.getString(R.string.button_send_email_address_ach), email.data!!.schemeSpecificPart)

        // a new deposit: the bank account group warns that the account is to be verified; its link opens the manual verification
        val options = depositOptions(Robolectric.buildActivity(DepositActivity::class.java, deposit.intent).setup().get())
        val warning = views(options).filterIsInstance<TextView>().single { deposit.getString(R.string.ach_bank_verification_link) in it.text }
        (warning.text as Spanned).getSpans(0, warning.text.length, ClickableSpan::class.java).single().onClick(warning)
        assertEquals(PlaidManualVerificationActivity::class.java.name, waitForScreens(20).single().component!!.className)
    }

    /**
     * A US customer whose session the app has not marked valid (the server's restriction held back the KYC load): the
     * verified account added from the deposit opens the account-added screen, whose continue asks to verify the mobile
     * number; the user leaves that, and the linking screen ends with the account, the number not verified.
     */
    @Test
    fun accountAddedWithoutAValidSessionAsksForTheMobileNumber() {
        server.customer("demo@wallet.test").restriction = "COMPLIANCE_DETAILS"
        val (plaid, _, _) = bankLinkingFromTheDeposit("demo@wallet.test", "EUR")
        pickAtTheProvider(plaid, "Added Bank")
        val addedIntent = waitForScreens(40).single()
        assertEquals(PlaidBankAccountAddedSuccessfullyActivity::class.java.name, addedIntent.component!!.className)
        val added = Robolectric.buildActivity(PlaidBankAccountAddedSuccessfullyActivity::class.java, addedIntent).setup().get()
        waitForScreens(10)
        val shown = texts(added.window.decorView)
        assertTrue(shown.toString(), added.getString(R.string.accountAddedTitle) in shown)
        views(added.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == added.getString(R.string.unverifiedContinueButton) }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        val verifyIntent = waitForScreens(10).single()
        assertEquals(MobileVerificationActivity::class.java.name, verifyIntent.component!!.className)
        shadowOf(added).receiveResult(verifyIntent, Activity.RESULT_CANCELED, null) // the user leaves the verification
        assertTrue(added.isFinishing)
        shadowOf(plaid).receiveResult(addedIntent, shadowOf(added).resultCode, shadowOf(added).resultIntent)
        waitForScreens(10)
        assertTrue(plaid.isFinishing)
        val account = server.customer("demo@wallet.test").bankAccounts.single { it["name"] == "Added Bank" }
        assertEquals(account["id"], shadowOf(plaid).resultIntent.getStringExtra("INSTRUMENT_ID_EXTRA"))
        assertTrue(shadowOf(plaid).resultIntent.getBooleanExtra("IS_VERIFIED_EXTRA", false))
        assertEquals(false, shadowOf(plaid).resultIntent.getBooleanExtra("IS_MOBILE_VERIFIED_EXTRA", true))
    }

    @Test
    fun usBankAccountLinkedThroughTheProviderIsListed() {
        val options = openWithdrawOptions()

        // the user leaves the provider's flow: nothing is linked, the linking screen closes as cancelled
        val (_, left) = linkAtTheProvider(options) { Activity.RESULT_CANCELED to null }
        assertEquals(1, server.requests().count { it == "POST /me/payment-instruments/bank-account/plaid/create" })
        assertEquals(0, server.requests().count { it == "POST /me/payment-instruments/bank-account/plaid/link" })
        assertTrue(left.isFinishing)
        assertEquals(333, shadowOf(left).resultCode)

        // again: the user signs in at the bank and picks a checking account; the server exchanges the public token the
        // provider gave for this session and saves the account, the linking screen ends with it verified
        val picked = LinkSuccessMetadata(
            "link-session-1", LinkSuccessMetadata.Institution("ins_1", "First Platypus Bank"),
            listOf(LinkSuccessMetadata.Account("acc-1", "Plaid Checking", "0000"))
        )
        val (plaidIntent, plaid) = linkAtTheProvider(options) { linkToken ->
            Activity.RESULT_OK to Intent().putExtra(OpenPlaidLink.EXTRA_PUBLIC_TOKEN, WalletStubServer.plaidPublicTokenFor(linkToken))
                .putExtra(OpenPlaidLink.EXTRA_METADATA, picked)
        }
        assertEquals(2, server.requests().count { it == "POST /me/payment-instruments/bank-account/plaid/create" })
        assertEquals(1, server.requests().count { it == "POST /me/payment-instruments/bank-account/plaid/link" })
        assertTrue(server.requests().any { it.startsWith("GET /me/payment-instruments/bank-account/plaid/") })
        assertTrue(plaid.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(plaid).resultCode)
        assertTrue(shadowOf(plaid).resultIntent.getBooleanExtra("IS_VERIFIED_EXTRA", false))
        shadowOf(options).receiveResult(plaidIntent, shadowOf(plaid).resultCode, shadowOf(plaid).resultIntent)

        // withdraw again: the linked account is listed with the saved one
        val again = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, withdrawIntent).setup().get()
        waitForScreens(30)
        val shown = rows(again).flatMap { texts(it) }
        assertTrue(shown.toString(), shown.any { "First Platypus Bank" in it })
        assertTrue(shown.toString(), shown.any { "Demo Bank 555555" in it })
    }

    /**
     * The server refuses the link session (its create fails): the linking screen does not keep waiting, it closes as
     * cancelled, as when the user leaves the provider's flow.
     */
    @Test
    fun refusedLinkSessionClosesTheLinkingScreen() {
        val options = openWithdrawOptions()
        server.refuse("POST", "me/payment-instruments/bank-account/plaid/create", 500, "SERVER_ERROR")
        val add = rows(options)[rows(options).indexOfFirst { "Demo Bank 555555" in texts(it) } + 1]
        views(add).first { it.hasOnClickListeners() }.performClick()
        val plaidIntent = waitForScreens().single()
        assertEquals(PlaidActivity::class.java.name, plaidIntent.component!!.className)
        val plaid = Robolectric.buildActivity(PlaidActivity::class.java, plaidIntent).setup().get()
        waitForScreens(20)
        assertTrue(server.requests().toString(), "POST /me/payment-instruments/bank-account/plaid/create" in server.requests())
        assertTrue(plaid.isFinishing)
        assertEquals(333, shadowOf(plaid).resultCode)
    }
}
