/*
 * Drives the app's risk, verification and compliance screens under Robolectric against a local
 * WalletStubServer, makes single endpoints fail with server.refuse, then checks what the screens
 * show and what the server recorded. setUp builds a new server with the demo customers before each
 * test and tearDown stops it, so customers, refusals and the request log do not carry over between
 * tests. Each screen is built from the intent that waitForScreens reports, and results are handed
 * back by hand with receiveResult, so the test itself plays the activity stack. The helpers read
 * only visible views. Assertions pair those strings with server.requests() and the stub's customer
 * records, which tests also change mid-flow to play a change made on another device.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.IdResources
import app.resources3.ResourceIds
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinExchangeActivity
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusActivity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.activation.ui.sca.CodeVerificationActivity
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsActivity
import com.fenretia.wallet.risk.ui.bav.saltedge.SaltEdgeActivity
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormActivity
import com.fenretia.wallet.risk.ui.kyc.id.dialog.ConsentDialogFragment
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.LimitsAndVerificationActivity
import com.fenretia.wallet.risk.ui.kyc.restrictions.ComplianceDetailsRestrictionActivity
import com.fenretia.wallet.risk.ui.kyc.widgets.KycWidgetFragment
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import java.net.URL
import java.time.Duration
import com.fenretia.wallet.exchange.ui.ExchangeActivity
import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.risk.ui.riskprovider.RiskProviderErrorActivity
import java.math.BigDecimal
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * The error paths of the KYC, verification and compliance part from the app's start: the home KYC
 * widget's action with its status refused shows the general error and opens nothing; an identity session the server
 * refuses because the documents went in meanwhile shows the conflict and starts no capture; an SSN the server finds
 * malformed is marked on its field, one attested meanwhile shows the general error; the compliance form failing to load
 * and its answers refused show the general error, the form and the restriction kept; a bank verification the server
 * won't start opens no provider page, and one the provider rejects for another holder's name says so and leaves the
 * account to verify; limits that fail to load show the general error and no list; an exchange the risk provider
 * declines opens its error screen with the provider's advice and moves no money.
 */
@RunWith(RobolectricTestRunner::class)
class RiskErrorsTest {

    /**
     * Replaced in every setUp, so each test mutates its own customers and request log.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Integer.getInteger gives 0 when the wallet.stub.port property is unset or not an
        // integer.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Flattens the tree in pre-order, parent before children, and drops a view that is not VISIBLE
     * together with its whole subtree, so INVISIBLE and GONE content never reaches the assertions.
     */
    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * Only visible TextViews count, because it is built on views.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Depth-first over each fragment and then its child fragment manager, so nested dialogs and
     * widgets are found as well as top-level ones.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The texts of the dialogs (and dialog-like fragments) shown over [activity]. */
    private fun dialogs(activity: FragmentActivity) = all(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
        .flatMap { d -> (d.dialog?.window?.decorView ?: d.view)?.let { texts(it) } ?: emptyList() }

    /**
     * The single expected message for every generic failure, compared as text against what dialogs
     * collects.
     */
    private fun generalError(activity: Activity) = activity.getString(R.string.skp_web_error_key_general_error)

    /**
     * Ten rounds of idling the main looper by 50 ms and sleeping 50 ms of real time, about half a
     * second of each. The sleep gives work that idling the looper alone does not advance time to
     * complete before the next idle drains the callbacks it posted.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /**
     * The status refusal is checked on the first click and lifted for the second, and the
     * server-side change is made after the KYC screen has loaded but before the consent, so only
     * the session request is refused.
     */
    @Test
    fun identitySessionRefusedOnceTheDocumentsAreInStartsNoCapture() {
        server.addCustomer("kyc@wallet.test", "Passw0rd!", "123456", "Kim", "Kyc", "GBR", "EUR").apply {
            idVerification = "INCOMPLETE"
            addressVerification = "INCOMPLETE"
            activeWidgets.add(0, "KYC")
        }
        val dashboard = openDashboard(email = "kyc@wallet.test").get()
        waitForScreens(20)
        val widget = all(dashboard.supportFragmentManager.fragments).filterIsInstance<KycWidgetFragment>().single()
        // Kept and clicked twice, once refused and once allowed.
        val action = widget.requireView().findViewById<TextView>(R.id.subtitle)
        // the fresh KYC status the action starts with is refused: the general error, no verification screen
        server.refuse("GET", "v1/kyc-attributes", 503, "SERVICE_UNAVAILABLE")
        action.performClick()
        // An empty list after 20 waits means the refused status call launched no screen at all.
        assertEquals(emptyList<Intent>(), waitForScreens(20))
        assertTrue(dialogs(dashboard).toString(), generalError(dashboard) in dialogs(dashboard))
        // single also proves that only one dialog was raised. dismissNow removes it at once, so it
        // cannot cover the retry.
        all(dashboard.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().single().dismissNow()
        // A status of 0 with no code lets the call through again, as the successful retry below
        // requires.
        server.refuse("GET", "v1/kyc-attributes", 0, null)
        action.performClick()
        // Granted before the KYC screen is built, as in the successful flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val kyc = Robolectric.buildActivity(KycActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        kyc.findViewById<View>(R.id.button).performClick()
        waitForScreens(10)
        // meanwhile the documents went in from another device: the server refuses a second session (409)
        server.customer("kyc@wallet.test").idVerification = "IN_REVIEW"
        // The consent dialog exists only after the start prompt's button was clicked, so the
        // session request it triggers is made after idVerification was set to IN_REVIEW.
        val consent = kyc.supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().single()
        consent.requireView().findViewById<View>(R.id.acknowledge_button).findViewById<View>(IdResources.checkboxButton).performClick()
        // Thirty waits with nothing opened: the refused session leaves the capture activity
        // unstarted.
        assertEquals(emptyList<Intent>(), waitForScreens(30))
        assertTrue(dialogs(kyc).toString(), kyc.getString(ResourceIds.kycConflictError) in dialogs(kyc))
        // The session was asked for and refused, and the upload-status call is absent, so nothing
        // was submitted.
        assertTrue(server.requests().toString(), server.requests().contains("POST /v1/verifications/ixrerex/kyx/identity"))
        assertFalse(server.requests().toString(), server.requests().any { it.startsWith("PUT /v2/verifications/kyc/netverify/upload-status") })
    }

    /**
     * The load is refused first and the submission later, with the restriction screen reused for
     * both attempts.
     */
    @Test
    fun complianceAnswersRefusedKeepTheFormAndTheRestriction() {
        server.addComplianceCustomer()
        val opened = mutableListOf<Intent>()
        // The compliance customer's start launches one screen, collected into opened, which must
        // hold exactly that intent.
        openDashboard(opened, "compliance@wallet.test").pause()
        val restriction = Robolectric.buildActivity(ComplianceDetailsRestrictionActivity::class.java, opened.single()).setup().get()
        waitForScreens(10)
        // the form the server describes fails to load: the general error, nothing to fill or send
        server.refuse("GET", "v1/compliance/dynamic-form", 503, "SERVICE_UNAVAILABLE")
        restriction.findViewById<View>(R.id.button).performClick()
        val failed = Robolectric.buildActivity(ComplianceFormActivity::class.java, waitForScreens().single()).setup().get()
        // settle rather than waitForScreens, since the form's fields arrive asynchronously and no
        // new screen is expected.
        settle()
        assertTrue(dialogs(failed).toString(), generalError(failed) in dialogs(failed))
        // views prunes hidden views, so this holds whether the input rows are absent or only
        // hidden.
        assertTrue(views(failed.findViewById<RecyclerView>(R.id.firstList)).none { it is EditText })
        assertFalse(failed.findViewById<View>(R.id.button).isShown) // submit shows once the fields are in
        // Finished so the retry below builds a fresh form activity instead of reusing the failed
        // one.
        failed.finish()

        server.refuse("GET", "v1/compliance/dynamic-form", 0, null)
        restriction.findViewById<View>(R.id.button).performClick()
        val form = Robolectric.buildActivity(ComplianceFormActivity::class.java, waitForScreens().single()).setup().get()
        settle()
        val fields = form.findViewById<RecyclerView>(R.id.firstList)
        // The hint and the radio label come from the form the server describes. single fails if
        // either field is missing or repeated.
        views(fields).filterIsInstance<EditText>().single { it.hint == "Occupation" }.setText("Engineer")
        settle()
        // Each settle lets the form react to an answer before the next one is given.
        views(fields).filterIsInstance<RadioButton>().single { it.text == "No" }.performClick()
        settle()
        val submit = form.findViewById<View>(R.id.button)
        // Both answers are in and submit is enabled, so the failure below comes from the server's
        // refusal, not from validation.
        assertTrue(submit.isEnabled)

        server.refuse("POST", "v1/compliance/dynamic-form", 503, "SERVICE_UNAVAILABLE")
        submit.performClick()
        waitForScreens(20)
        assertTrue(dialogs(form).toString(), generalError(form) in dialogs(form))
        // The form stays open after the refusal so the answers can be sent again.
        assertFalse(form.isFinishing)
        assertTrue(server.requests().toString(), server.requests().contains("POST /v1/compliance/dynamic-form"))
        val customer = server.customer("compliance@wallet.test")
        // The restriction remains and no answers were stored, so the refused POST changed nothing
        // on the server.
        assertEquals("COMPLIANCE_DETAILS", customer.restriction)
        assertTrue(customer.complianceAnswers.toString(), customer.complianceAnswers.isEmpty())
    }

    /**
     * One account goes through a refused start and then a started run the provider ends with
     * another holder's name, and stays VERIFICATION_REQUIRED after both.
     */
    @Test
    fun bankVerificationNotStartedOrRejectedByTheProviderLeavesTheAccountToVerify() {
        // single requires the demo customer to have exactly one bank account. The map is the
        // server's own record, so the writes here and the reads in the assertions below go through
        // the same object.
        val account = server.customer("demo@wallet.test").bankAccounts.single()
        account["bankAccountStatus"] = "VERIFICATION_REQUIRED"
        account["holderName"] = "Someone Else" // the bank will name another holder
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
        // Picks the first visible row whose texts include the account's label. first throws if no
        // row matches.
        val bank = (0 until items.childCount).map { items.getChildAt(it) }.first { "Demo Bank 555555" in texts(it) }
        // The first clickable view in pre-order, which is the row itself when it has a listener,
        // otherwise a descendant.
        views(bank).first { it.hasOnClickListeners() }.performClick()
        val options = Robolectric.buildActivity(BankVerificationOptionsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // A RecyclerView only creates its children during layout. Measuring and laying it out at
        // 1080 by 1920 makes getChildAt(0) return a row.
        val list = options.findViewById<RecyclerView>(R.id.recyclerView).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        views(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick() // open banking
        // The options screen starts the provider screen for a result, so its intent is read from
        // the shadow's next started-for-result activity. The controller is kept to drive the
        // lifecycle later.
        val controller = Robolectric.buildActivity(SaltEdgeActivity::class.java, shadowOf(options).nextStartedActivityForResult.intent).setup()
        val saltEdge = controller.get()
        waitForScreens(20)
        // The last visible clickable view of the screen. It is captured once and clicked on both
        // attempts.
        val start = views(saltEdge.window.decorView).filter { it.hasOnClickListeners() && it.isClickable }.last()

        // the server won't start the verification: the general error, no provider page
        server.refuse("POST", "v1/bank-account-verification/process-saltedge-verification", 503, "SERVICE_UNAVAILABLE")
        start.performClick()
        // No intents means no browser was opened for a provider page.
        assertEquals(emptyList<Intent>(), waitForScreens(30))
        assertTrue(dialogs(saltEdge).toString(), generalError(saltEdge) in dialogs(saltEdge))
        // The refused start left the server's account record unchanged.
        assertEquals("VERIFICATION_REQUIRED", account["bankAccountStatus"])

        // started, the provider's bank names another holder: the name mismatch is shown, the account still to verify
        server.refuse("POST", "v1/bank-account-verification/process-saltedge-verification", 0, null)
        (saltEdge.supportFragmentManager.findFragmentByTag("general_error_dialog") as? DialogFragment)?.dismissNow()
        // The first attempt's error dialog was dismissed just above, so the dialog texts read
        // below come only from this attempt.
        start.performClick()
        // The provider page goes out as a VIEW intent. single with a predicate needs exactly one
        // such intent among those started.
        val link = waitForScreens(30).single { it.action == Intent.ACTION_VIEW }.data.toString()
        // Fetching the link makes the visit a browser would make, so the provider side has
        // finished before the app comes back.
        URL(link).readText()
        // The lifecycle a return from the browser goes through. The waits after it let the screen
        // pick up the outcome.
        controller.pause().stop().restart().start().resume()
        waitForScreens(30)
        val shown = dialogs(saltEdge)
        assertTrue(shown.toString(), saltEdge.getString(ResourceIds.dialog_name_mismatch_description) in shown)
        assertFalse(shown.toString(), saltEdge.getString(ResourceIds.dialog_success_title) in shown)
        assertEquals("VERIFICATION_REQUIRED", account["bankAccountStatus"])
        // Two posts: the refused one and the accepted one. Coming back from the browser sent no
        // further post.
        assertEquals(2, server.requests().count { it == "POST /v1/bank-account-verification/process-saltedge-verification" })
    }

    /**
     * The refusal is set before the dashboard opens, so the first request for the limits already
     * fails.
     */
    @Test
    fun limitsThatFailToLoadShowTheGeneralError() {
        server.customer("demo@wallet.test").countryId = "GUM" // the menu row is for US-territory customers
        server.refuse("GET", "v1/kyc/target/limits/available", 503, "SERVICE_UNAVAILABLE")
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        // Matches by content description rather than visible text. single needs exactly one view
        // carrying the profile action's description.
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        profile.findViewById<View>(R.id.itemRow8).performClick()
        val screen = Robolectric.buildActivity(LimitsAndVerificationActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/kyc/target/limits/available") })
        assertTrue(dialogs(screen).toString(), generalError(screen) in dialogs(screen))
        val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().single()
        // A missing adapter counts as an empty list.
        assertEquals(0, list.adapter?.itemCount ?: 0)
    }

    /**
     * The decline is set on the customer before the dashboard opens, and the exchange is started
     * from the dashboard's third button.
     */
    @Test
    fun exchangeTheRiskProviderDeclinesOpensItsErrorAndMovesNoMoney() {
        server.customer("demo@wallet.test").riskProviderDecline = "RS_USE_REGULAR_IP"
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.third_button).performClick()
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // The cast fails unless the only fragment is the instant exchange.
        val instant = exchange.supportFragmentManager.fragments.single() as InstantExchangeFragment
        // The amount goes into the inner amountView of the base-currency field. The short wait
        // lets the screen take up the entry before the swap is clicked.
        instant.requireView().findViewById<AmountInputView>(R.id.amountViewBaseCurrency).amountView.setText("100")
        waitForScreens(5)
        instant.requireView().findViewById<View>(R.id.swapImageView).performClick()
        // the risk provider's error screen with its outcome's advice; its button leaves for the dashboard
        val errorIntent = waitForScreens(30).single()
        assertEquals(RiskProviderErrorActivity::class.java.name, errorIntent.component!!.className)
        val error = Robolectric.buildActivity(RiskProviderErrorActivity::class.java, errorIntent).setup().get()
        assertTrue(texts(error.window.decorView).toString(), error.getString(R.string.use_regular_ip) in texts(error.window.decorView))
        // The server-side balances read after the decline. Any movement of money would change one
        // of them.
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal("100.00"), server.balance("demo@wallet.test", "GBP"))
    }

    /**
     * The same typed number is attested twice: first refused as malformed with a field error, then
     * refused because a number was stored meanwhile.
     */
    @Test
    fun ssnRefusedByTheServerIsMarkedOnTheFieldOneAttestedMeanwhileShowsTheError() {
        // The returned record stays live: its email and smsCode are read during login and its ssn
        // is set later.
        val customer = server.addUsKycCustomer()
        prepareHost()
        // Marking onboarding as shown makes startApp open only the password login, which the next
        // assertion requires.
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
        // the login and the second factor the server asks for (as UsaKycTest), then the dashboard's US verification
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity::class.java)).setup().get()
        login.findViewById<InputView>(R.id.firstInput).setText(customer.email)
        login.findViewById<InputView>(R.id.ivPassword).setText("Passw0rd!")
        login.findViewById<View>(R.id.primaryButton).performClick()
        val setupIntent = waitForScreens().single()
        val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
        setup.findViewById<View>(R.id.ack_button).performClick()
        // The biometrics setup's result is handed back to the login that started it, which then
        // moves on to the PIN.
        shadowOf(login).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        val pin = Robolectric.buildActivity(PinExchangeActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // Six keypad cells clicked in order, one per digit.
        listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
            .forEach { pin.findViewById<View>(it).performClick() }
        val mobileIntent = waitForScreens().single()
        val mobile = Robolectric.buildActivity(MobileVerificationActivity::class.java, mobileIntent).setup().get()
        waitForScreens(20)
        mobile.findViewById<InputView>(R.id.secondInput).setText("2025550143")
        mobile.findViewById<View>(R.id.btnConfirm).performClick()
        val codeIntent = waitForScreens().single()
        val code = Robolectric.buildActivity(CodeVerificationActivity::class.java, codeIntent).setup().get()
        code.findViewById<InputView>(R.id.input).setText(customer.smsCode)
        code.findViewById<View>(R.id.confirmButton).performClick()
        val statusIntent = waitForScreens().single()
        val status = Robolectric.buildActivity(CodeVerificationStatusActivity::class.java, statusIntent).setup().get()
        status.findViewById<View>(R.id.button).performClick()
        // Results are delivered from the innermost screen outward: status to code, code to mobile,
        // mobile to PIN. Each goes to the screen that started it, unwinding the login stack.
        shadowOf(code).receiveResult(statusIntent, shadowOf(status).resultCode, shadowOf(status).resultIntent)
        shadowOf(mobile).receiveResult(codeIntent, shadowOf(code).resultCode, shadowOf(code).resultIntent)
        shadowOf(pin).receiveResult(mobileIntent, shadowOf(mobile).resultCode, shadowOf(mobile).resultIntent)
        // Only built, not kept: its start launches the SSN attestation screen, read from the next
        // waitForScreens.
        Robolectric.buildActivity(DashboardActivity::class.java, waitForScreens(30).single()).setup()
        val ssn = Robolectric.buildActivity(QuariRixAttestFullSsnActivity::class.java, waitForScreens(30).single()).setup().get()
        val input = ssn.findViewById<InputView>(R.id.input)
        ssn.findViewById<CheckboxView>(R.id.cbCertification).setChecked(true)
        // Nine digits with no separators.
        input.setText("123456789")
        waitForScreens(15) // the form checks a field once typing pauses
        val attest = ssn.findViewById<View>(R.id.button)
        assertTrue(attest.isEnabled)

        // No error before submitting, so the error checked below can only come from the server's
        // answer.
        assertNull(input.error)
        // the server finds the number malformed: the field says so, nothing stored, no next screen
        server.refuse("POST", "v1/kyc/attestation/ssn", 400, "SSN_CODE_FIELD_FORMAT_MESSAGE")
        attest.performClick()
        assertEquals(emptyList<Intent>(), waitForScreens(20))
        // The 400 and its code become the field's own error text, with no general error dialog.
        assertEquals(ssn.getString(R.string.ssn_input_error), input.error?.toString())
        assertFalse(dialogs(ssn).toString(), generalError(ssn) in dialogs(ssn))

        // attested meanwhile elsewhere: the server refuses a second one (409), the general error, the number kept
        server.refuse("POST", "v1/kyc/attestation/ssn", 0, null)
        // Set straight on the server record, so the second attestation finds a number already
        // stored.
        customer.ssn = "987-65-4321"
        attest.performClick()
        assertEquals(emptyList<Intent>(), waitForScreens(20))
        assertTrue(dialogs(ssn).toString(), generalError(ssn) in dialogs(ssn))
        // The stored number is the one set above, not the typed 123456789.
        assertEquals("987-65-4321", customer.ssn)
        // One request per click, with no retries after either refusal.
        assertEquals(2, server.requests().count { it == "POST /v1/kyc/attestation/ssn" })
    }
}
