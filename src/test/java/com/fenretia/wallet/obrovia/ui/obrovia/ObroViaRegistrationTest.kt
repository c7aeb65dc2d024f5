package com.fenretia.wallet.obrovia.ui.obrovia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.TextView
import app.ui.binding4.ButtonBarBinding
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.listitem.GenericListItemView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.obrovia.ui.group.ObroViaGroupActivity
import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchActivity
import com.fenretia.wallet.obrovia.ui.select.ObroViaSelectActivity
import com.fenretia.wallet.obrovia.ui.web.ObroViaWebActivity
import com.fenretia.wallet.activation.ui.obrovia.ObroViaFaqActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.waitForScreens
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import walletstub.WalletStubServer

/**
 * From the app's start: the onboarding's sign-up (consents given) opens the server-driven registration; its
 * steps come from the stand-in, the user fills and submits them (on the last, the address on its group's screen and the
 * occupation on a select picker; its terms on the web step, its help on an FAQ article), and at the end a customer
 * exists with what was given and can log in.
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
        assertTrue(button(registration, "Next").isEnabled)
        button(registration, "Next").performClick()
        waitForScreens(20)
        assertEquals("This e-mail is already registered", inputs(registration)[0].error.toString())
        // a new e-mail on the same form drops the server's error: Next comes on again
        inputs(registration)[0].setText("robin.new@wallet.test")
        waitForScreens(5)
        assertTrue("Next on with a new e-mail", button(registration, "Next").isEnabled)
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
        assertTrue(shown(picker).toString(), shown(picker).containsAll(listOf("Your currency", "British Pound", "Euro")))
        all(picker.findViewById(R.id.toolbar_recycler_view)).filterIsInstance<GenericListItemView>()
            .single { row -> all(row).any { it is TextView && it.text.toString() == "Euro" } }.performClick()
        waitForScreens(5)
        shadowOf(registration).receiveResult(pickerScreen, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(10)
        assertEquals("Euro", inputs(registration)[3].getText())
        button(registration, "Next").performClick()
        waitForScreens(20)

        // third step: the address (a group: its own screen) and the occupation (a select picker)
        assertTrue(shown(registration).toString(), "Where you live" in shown(registration))
        // the step's note (image, title and description) is filled in its row
        assertTrue(shown(registration).toString(), shown(registration).containsAll(
            listOf("Your address stays private", "We only use it to confirm who you are")))
        assertFalse("nothing picked yet", button(registration, "Next").isEnabled)
        // the step's terms open on the web step, its help on the FAQ article the server names
        button(registration, "Terms and conditions").performClick()
        val webScreen = waitForScreens().single()
        assertEquals(ObroViaWebActivity::class.java.name, webScreen.component!!.className)
        val web = Robolectric.buildActivity(ObroViaWebActivity::class.java, webScreen).setup().get()
        assertEquals(server.url() + "legal/registration/terms",
            shadowOf(all(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
        button(registration, "Help with your details").performClick()
        val faqScreen = waitForScreens().single()
        Robolectric.buildActivity(ObroViaFaqActivity::class.java, faqScreen).setup()
        assertEquals(FaqArticleActivity::class.java.name, waitForScreens().single().component!!.className)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /faq/public/contents/103?") })
        // the occupation from the select picker: one option ticked, back returns it
        inputs(registration).single().etInputText.performClick()
        val selectScreen = waitForScreens().single()
        assertEquals(ObroViaSelectActivity::class.java.name, selectScreen.component!!.className)
        val select = Robolectric.buildActivity(ObroViaSelectActivity::class.java, selectScreen).setup().get()
        waitForScreens(5)
        assertEquals(listOf("Your occupation", "Employed", "Self-employed", "Student"), shown(select).filter { it.isNotEmpty() })
        all(select.window.decorView).filterIsInstance<CheckedTextView>().single { it.text.toString() == "Self-employed" }.performClick()
        waitForScreens(5)
        select.onBackPressedDispatcher.onBackPressed()
        waitForScreens(5)
        shadowOf(registration).receiveResult(selectScreen, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        waitForScreens(10)
        assertEquals("Self-employed", inputs(registration).single().getText())
        // the address on the group's own screen
        button(registration, "Enter your address").performClick()
        val groupScreen = waitForScreens().single()
        assertEquals(ObroViaGroupActivity::class.java.name, groupScreen.component!!.className)
        val group = Robolectric.buildActivity(ObroViaGroupActivity::class.java, groupScreen).setup().get()
        waitForScreens(5)
        assertTrue(shown(group).toString(), "Home address" in shown(group))
        inputs(group).zip(listOf("2 Test Road", "Leeds", "LS1 4AP")).forEach { (field, text) -> field.setText(text) }
        waitForScreens(5)
        group.onBackPressedDispatcher.onBackPressed()
        waitForScreens(5)
        shadowOf(registration).receiveResult(groupScreen, shadowOf(group).resultCode, shadowOf(group).resultIntent)
        waitForScreens(10)
        button(registration, "Next").performClick()
        waitForScreens(20)

        // the last step: the account is created; continue ends the registration signed in
        val done = ShadowDialog.getLatestDialog()
        val doneTexts = all(done.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(doneTexts.toString(), "Your account is ready" in doneTexts)
        // the localized title is the dialog's title, the localized description its description
        val doneHeader = all(done.window!!.decorView).filterIsInstance<ImageWithDescriptionView>().single()
        assertEquals(listOf("Your account is ready", "You can log in with your e-mail and password"),
            listOf(R.id.description, R.id.subtitle).map { doneHeader.findViewById<TextView>(it).text.toString() })
        all(done.window!!.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Continue" }.performClick()
        waitForScreens(20)
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
        shadowOf(onboarding).receiveResult(registrationScreen, shadowOf(registration).resultCode, shadowOf(registration).resultIntent)
        assertEquals(BiometricsSetupActivity::class.java.name, waitForScreens().single().component!!.className)
        // the sign-in's spinner is gone from the onboarding once the biometrics set-up opens
        assertEquals(null, onboarding.supportFragmentManager.findFragmentByTag("progress_dialog"))

        val customer = server.customer("robin.new@wallet.test")
        assertEquals(listOf("Robin", "Newman", "GBR", "EUR", "Sunshine42", "2 Test Road", "Leeds", "LS1 4AP", "SELF_EMPLOYED"),
            listOf(customer.firstName, customer.lastName, customer.countryId, customer.currency, customer.password,
                customer.addressLine1, customer.city, customer.postalCode, customer.occupation))
        val requests = server.requests()
        assertEquals(2, requests.count { it == "POST /unified-onboarding/v2/registrations" })
        assertTrue(requests.any { it.startsWith("PUT /unified-onboarding/v1/registrations/reg-") })
        // the new customer's own session: the app loads the account with the token the registration gave
        assertTrue(requests.last { it.startsWith("PUT ") }.let { requests.indexOf(it) } <
            requests.indexOfFirst { it.startsWith("GET /v2/customers/me") })
    }
}
