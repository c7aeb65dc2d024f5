package com.fenretia.wallet.risk.ui.kyc.id

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.platform.app.InstrumentationRegistry
import app.res.ids.IdResources
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinExchangeActivity
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusActivity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.activation.ui.sca.CodeVerificationActivity
import com.fenretia.wallet.components.radiobutton.RadioGroupView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.risk.ui.quaririx.QuariRixEscalationActivity
import com.fenretia.wallet.risk.ui.quaririx.QuariRixStartActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixOccupationSsnActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchActivity
import com.ixrerex.defaultui.IxrerexActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.openDashboard
import host.waitForScreens
import com.fenretia.wallet.risk.ui.kyc.attestinformation.AttestInformationActivity
import com.fenretia.wallet.risk.ui.kyc.status.KycInReviewActivity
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
 * From the app's start: a US customer whose mobile number is not verified yet logs in; after the PIN the login
 * sets up the second factor the server asks for (the number typed with the US dial prefix, the SMS code), which enables
 * the session's flows, so the dashboard starts the US verification with QuariRix: its start screen, QuariRix's check
 * escalated to its questions, answered wrongly: not verified, so the full SSN is to attest. A malformed SSN is refused
 * by the form (Continue stays off), a good one attested reaches the server, and the ID document choice comes next:
 * the ID card picked, the ID-scanning SDK's capture is sent and the identity goes to review: the dashboard then opens the
 * in-review screen, which closes once the server has approved the identity.
 */
@RunWith(RobolectricTestRunner::class)
class UsaKycTest {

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

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Hands [screen]'s result to [caller], which started it with [intent]. */
    private fun returnResult(screen: Activity, caller: Activity, intent: Intent) {
        assertTrue(screen.isFinishing)
        shadowOf(caller).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun usCustomerFailsQuariRixAttestsSsnAndSendsTheIdCard() {
        val customer = server.addUsQuariRixCustomer()
        prepareHost()
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())

        // e-mail and password, biometrics "not now", the PIN
        val login = open<PasswordLoginActivity>(Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity::class.java))
        login.findViewById<InputView>(R.id.firstInput).setText("uskyc@wallet.test")
        login.findViewById<InputView>(R.id.ivPassword).setText("Passw0rd!")
        login.findViewById<View>(R.id.primaryButton).performClick()
        val setupIntent = waitForScreens().single()
        val setup = open<BiometricsSetupActivity>(setupIntent)
        setup.findViewById<View>(R.id.ack_button).performClick()
        returnResult(setup, login, setupIntent)
        val pin = open<PinExchangeActivity>(waitForScreens().single())
        waitForScreens(20)
        listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
            .forEach { pin.findViewById<View>(it).performClick() }

        // the second factor to set up: the mobile number, with the dial prefix of the customer's country, then its SMS code
        val mobileIntent = waitForScreens().single()
        val mobile = open<MobileVerificationActivity>(mobileIntent)
        waitForScreens(20)
        assertEquals("+1", mobile.findViewById<InputView>(R.id.firstInput).getText())
        mobile.findViewById<InputView>(R.id.secondInput).setText("2025550143")
        mobile.findViewById<View>(R.id.btnConfirm).performClick()
        val codeIntent = waitForScreens().single()
        val code = open<CodeVerificationActivity>(codeIntent)
        assertEquals("+1 2025550143", customer.mobileNumber)
        code.findViewById<InputView>(R.id.input).setText(customer.smsCode)
        code.findViewById<View>(R.id.confirmButton).performClick()
        val statusIntent = waitForScreens().single()
        assertTrue(customer.mobileNumberVerified)
        val status = open<CodeVerificationStatusActivity>(statusIntent)
        status.findViewById<View>(R.id.button).performClick()
        returnResult(status, code, statusIntent)
        returnResult(code, mobile, codeIntent)
        returnResult(mobile, pin, mobileIntent)

        // the dashboard starts the US verification with QuariRix (the identity documents missing): its start screen;
        // without an SSN on file QuariRix's check escalates to its questions about the customer's records
        Robolectric.buildActivity(DashboardActivity::class.java, waitForScreens(30).single()).setup()
        val start = open<QuariRixStartActivity>(waitForScreens(30).single())
        assertTrue(texts(start.window.decorView).toString(), start.getString(R.string.quaririx_start_button) in texts(start.window.decorView))
        start.findViewById<View>(IdResources.l2).performClick() // the button bar's first button
        val escalationIntent = waitForScreens(30).single()
        assertEquals("ESCALATION", customer.quariRixStatus)
        val escalation = open<QuariRixEscalationActivity>(escalationIntent)
        val questions = escalation.findViewById<ViewGroup>(R.id.contentLayout)
        assertTrue(texts(questions).toString(), texts(questions).containsAll(listOf("Which street have you lived on?", "Elm Street", "Oak Avenue")))
        // answered (wrongly: the first choice of each; Submit off until all three are), submitted: QuariRix fails the customer
        (0 until questions.childCount).map { questions.getChildAt(it) }.filterIsInstance<RadioGroupView>().forEach {
            assertFalse(escalation.findViewById<View>(R.id.button).isEnabled)
            it.getChildAt(0).performClick()
        }
        waitForScreens(10)
        assertTrue(escalation.findViewById<View>(R.id.button).isEnabled)
        escalation.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        assertEquals(2, server.requests().count { it == "POST /me/verifications/kyc" })
        assertEquals("FAILED", customer.quariRixStatus)
        returnResult(escalation, start, escalationIntent)
        // not verified by QuariRix: the full SSN is to attest next
        val ssnIntent = waitForScreens(30).single()
        assertTrue(start.isFinishing)
        val ssn = open<QuariRixAttestFullSsnActivity>(ssnIntent)
        val input = ssn.findViewById<InputView>(R.id.input)
        val attest = ssn.findViewById<View>(R.id.button)
        ssn.findViewById<CheckboxView>(R.id.cbCertification).setChecked(true)

        // a malformed SSN (no 000 area is issued) is refused by the form
        input.setText("000123456")
        waitForScreens(15) // the form checks a field once typing pauses
        assertEquals(ssn.getString(R.string.ssn_input_error), input.error?.toString())
        assertFalse(attest.isEnabled)

        // a good one attested reaches the server; the ID document choice comes next
        input.setText("123456789")
        waitForScreens(15) // the form checks a field once typing pauses
        assertNull(input.error)
        assertTrue(attest.isEnabled)
        attest.performClick()
        val next = waitForScreens(30).single()
        assertTrue(server.requests().toString(), server.requests().contains("POST /v1/kyc/attestation/ssn"))
        assertEquals("123-45-6789", customer.ssn)
        val documents = open<UsaKycActivity>(next)
        val shown = texts(documents.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(documents.getString(R.string.kyc_id_card), documents.getString(R.string.kyc_passport))))

        // the ID card picked: the ID-scanning SDK's capture (document and selfie) is sent, the identity goes to review
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        documents.findViewById<View>(R.id.firstRow).performClick()
        val capture = waitForScreens().single()
        assertEquals(IxrerexActivity::class.java.name, capture.component!!.className)
        val sdk = Robolectric.buildActivity(IxrerexActivity::class.java, capture).setup().get()
        shadowOf(documents).receiveResult(capture, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().containsAll(listOf(
            "POST /v1/verifications/ixrerex/kyx/identity", "PUT /v2/verifications/kyc/netverify/upload-status")))
        assertEquals(listOf("ID_CARD"), customer.kycDocumentTypes)
        assertEquals("IN_REVIEW", customer.idVerification)
        // the address is verified already: the US verification's document step is done and closes
        assertTrue(documents.isFinishing)

        // the dashboard shown again opens the US verification in review; once the server approves the identity, the
        // in-review screen, back in the foreground, checks the status and closes
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup()
        val review = Robolectric.buildActivity(KycInReviewActivity::class.java, waitForScreens(30).single().also {
            assertEquals(KycInReviewActivity::class.java.name, it.component!!.className)
        }).setup()
        waitForScreens(10)
        assertFalse(review.get().isFinishing)
        customer.idVerification = "COMPLETE"
        review.pause().stop().restart().start().resume()
        waitForScreens(20)
        assertTrue(review.get().isFinishing)
    }

    /**
     * A US customer with the SSN and the occupation on file (not checked by QuariRix, the SSN attestation not consented
     * yet): the dashboard opens attest information, which shows them (the SSN masked); certified and
     * submitted, the server keeps the attestation, and the dashboard then asks for the ID documents.
     */
    @Test
    fun usCustomerWithSsnOnFileAttestsTheInformation() {
        val customer = server.addUsKycCustomer()
        customer.ssn = "123-45-6789"
        customer.occupation = "Engineer"
        customer.mobileNumberVerified = true
        customer.scaMethodsRequired.clear()
        val opened = mutableListOf<Intent>()
        val dashboard = openDashboard(opened, customer.email)
        val attestIntent = opened.single()
        // as on a phone that the user touches, no field takes focus by itself (focused, the SSN field shows it whole)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val attest = open<AttestInformationActivity>(attestIntent)
        waitForScreens(20)
        val ssn = attest.findViewById<InputView>(R.id.fifthInput)
        assertEquals("***-**-6789", ssn.getText())
        assertEquals("Engineer", attest.findViewById<InputView>(R.id.fourthInput).getText())
        assertEquals("Jordan", attest.findViewById<InputView>(R.id.secondInput).getText())
        val submit = attest.findViewById<View>(R.id.submitButton)
        attest.findViewById<CheckboxView>(R.id.termsCheckbox).setChecked(true)
        waitForScreens(15) // the form checks a field once typing pauses
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().contains("POST /v1/kyc/attestation/ssn"))
        assertEquals(listOf("SSN_ATTESTATION_INC"), customer.consentEntries)
        assertEquals("123-45-6789", customer.ssn)
        assertEquals(Activity.RESULT_OK, shadowOf(attest).resultCode)
        returnResult(attest, dashboard.get(), attestIntent)

        // attested: the dashboard shown again asks for the ID documents
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup()
        open<UsaKycActivity>(waitForScreens(30).single())
    }

    /**
     * A QuariRix customer whose records QuariRix can't find without their details: QuariRix's start asks for them on
     * the occupation and SSN form (the names filled in from the profile, the SSN typed, the occupation picked from the
     * server's list, certified); sent, QuariRix verifies the customer, the server keeps the SSN and the occupation, and
     * the US limits now available are shown.
     */
    @Test
    fun quariRixAsksForTheDetailsAndVerifiesTheCustomer() {
        val customer = server.addUsQuariRixCustomer()
        customer.quariRixNeedsDetails = true
        customer.mobileNumberVerified = true
        customer.scaMethodsRequired.clear()
        val opened = mutableListOf<Intent>()
        openDashboard(opened, customer.email)
        val start = open<QuariRixStartActivity>(opened.single())
        start.findViewById<View>(IdResources.l2).performClick() // the button bar's first button
        val form = open<QuariRixOccupationSsnActivity>(waitForScreens(30).single())
        assertEquals("PERSONAL", customer.quariRixStatus)
        waitForScreens(10)
        assertEquals("Jordan", form.findViewById<InputView>(R.id.firstInput).getText())
        assertEquals("Newcomer", form.findViewById<InputView>(R.id.secondInput).getText())
        form.findViewById<InputView>(R.id.thirdInput).setText("123456789")
        form.findViewById<CheckboxView>(R.id.checkboxLabel).setChecked(true)

        // the occupation picked from the server's list
        views(form.findViewById(R.id.redirectionSelect)).first { it.hasOnClickListeners() }.performClick()
        val search = waitForScreens(10).single()
        val picker = open<OccupationSearchActivity>(search)
        waitForScreens(10)
        generateSequence(views(picker.window.decorView).first { it is TextView && it.text.toString() == "Engineer" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        shadowOf(form).receiveResult(search, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(15) // the form checks a field once typing pauses
        val send = form.findViewById<View>(R.id.button)
        assertTrue(send.isEnabled)
        send.performClick()
        waitForScreens(20)
        assertEquals("VERIFIED", customer.quariRixStatus)
        assertEquals("123-45-6789", customer.ssn)
        assertEquals("ENGINEER", customer.occupation)
        assertTrue(server.requests().toString(), server.requests().contains("GET /v1/kyc/target/limits/available"))
        assertTrue(form.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null)
    }
}
