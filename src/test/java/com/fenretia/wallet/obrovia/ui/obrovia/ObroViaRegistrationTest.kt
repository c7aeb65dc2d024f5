package com.fenretia.wallet.obrovia.ui.obrovia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding4.ButtonBarBinding
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.components.listitem.GenericListItemView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import walletstub.WalletStubServer

/**
 * Job 12 from the app's start: the onboarding's sign-up (consents given) opens the server-driven registration; its
 * steps come from the stand-in, the user fills and submits them, and at the end a customer exists who can log in.
 */
@RunWith(RobolectricTestRunner::class)
// a tall screen, so that the list lays out every field of a step
@Config(qualifiers = "h1200dp")
class ObroViaRegistrationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
    }

    @After
    fun tearDown() = server.stop()

    private fun all(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
        return out
    }

    private fun inputs(a: Activity) = all(a.findViewById(R.id.recyclerView)).filterIsInstance<InputView>()

    private fun shown(a: Activity) =
        all(a.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun button(a: Activity, text: String) =
        all(a.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == text && it.isShown }

    @Test
    fun newUserRegistersThroughServerSteps() {
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
        val onboarding = Robolectric.buildActivity(LiteOnboardingActivity::class.java).setup().get()
        onboarding.findViewById<View>(R.id.secondButton).performClick()
        val consentsScreen = waitForScreens().single()
        val consents = Robolectric.buildActivity(DataPreferencesOnboardingV2Activity::class.java, consentsScreen).setup().get()
        waitForScreens(10)
        ButtonBarBinding.bind(consents.findViewById(R.id.buttonGroup)).primaryButton.performClick()
        waitForScreens(20)
        shadowOf(onboarding).receiveResult(consentsScreen, shadowOf(consents).resultCode, shadowOf(consents).resultIntent)
        val registrationScreen = waitForScreens().single()
        assertEquals(ObroViaActivity::class.java.name, registrationScreen.component!!.className)

        val registration = Robolectric.buildActivity(ObroViaActivity::class.java, registrationScreen).setup().get()
        waitForScreens(20)
        // the stand-in's first step: e-mail and password; an e-mail already registered is refused by the server
        assertTrue("Create your account" in shown(registration))
        var fields = inputs(registration)
        assertEquals(2, fields.size)
        fields[0].setText("demo@wallet.test")
        fields[1].setText("Sunshine42")
        waitForScreens(5)
        button(registration, "Next").performClick()
        waitForScreens(20)
        assertEquals("This e-mail is already registered", inputs(registration)[0].error.toString())
        inputs(registration)[0].setText("robin.new@wallet.test")
        waitForScreens(5)
        button(registration, "Next").performClick()
        waitForScreens(20)

        // second step: name, country and currency (the country and currency come chosen from the server)
        assertTrue("About you" in shown(registration))
        fields = inputs(registration)
        assertEquals(4, fields.size)
        assertEquals(listOf("United Kingdom", ""), fields.drop(2).map { it.getText() })
        fields[0].setText("Robin")
        fields[1].setText("Newman")
        // the currency is picked from the search picker
        fields[3].etInputText.performClick()
        val pickerScreen = waitForScreens().single()
        assertEquals(ObroViaSearchActivity::class.java.name, pickerScreen.component!!.className)
        val picker = Robolectric.buildActivity(ObroViaSearchActivity::class.java, pickerScreen).setup().get()
        waitForScreens(5)
        assertTrue(shown(picker).containsAll(listOf("British Pound", "Euro")))
        all(picker.findViewById(R.id.toolbar_recycler_view)).filterIsInstance<GenericListItemView>()
            .single { row -> all(row).any { it is TextView && it.text.toString() == "Euro" } }.performClick()
        waitForScreens(5)
        shadowOf(registration).receiveResult(pickerScreen, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(10)
        assertEquals("Euro", inputs(registration)[3].getText())
        button(registration, "Next").performClick()
        waitForScreens(20)

        // the last step: the account is created; continue ends the registration signed in
        val done = ShadowDialog.getLatestDialog()
        val doneTexts = all(done.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(doneTexts.toString(), "Your account is ready" in doneTexts)
        all(done.window!!.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Continue" }.performClick()
        waitForScreens(20)
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
        shadowOf(onboarding).receiveResult(registrationScreen, shadowOf(registration).resultCode, shadowOf(registration).resultIntent)
        assertEquals(BiometricsSetupActivity::class.java.name, waitForScreens().single().component!!.className)

        val customer = server.customer("robin.new@wallet.test")
        assertEquals(listOf("Robin", "Newman", "GBR", "EUR", "Sunshine42"),
            listOf(customer.firstName, customer.lastName, customer.countryId, customer.currency, customer.password))
        val requests = server.requests()
        assertEquals(2, requests.count { it == "POST /unified-onboarding/v2/registrations" })
        assertTrue(requests.any { it.startsWith("PUT /unified-onboarding/v1/registrations/reg-") })
        // the new customer's own session: the app loads the account with the token the registration gave
        assertTrue(requests.last { it.startsWith("PUT ") }.let { requests.indexOf(it) } <
            requests.indexOfFirst { it.startsWith("GET /v2/customers/me") })
    }
}
