/*
 * Orders a physical and a virtual prepaid card end to end under Robolectric, against a
 * WalletStubServer started afresh for each test. No card is issued in setUp, so the Card tab first
 * shows its education screen. Each test clicks through the screens and takes each started intent
 * from waitForScreens() to build that activity itself. Where a form or picker returns to the
 * screen that opened it, the test passes the result back with receiveResult. Assertions check the
 * screens and then the server's state: the customer's address, the card map, the requests received
 * and the balance after the fee. The views and texts helpers walk the view tree to find views that
 * have no fixed id.
 */
package com.fenretia.wallet.prepaid.ui.apply.physical

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.IntentCompat
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import com.fenretia.wallet.commons.domain.repository.CountryNameRepositoryImpl
import com.fenretia.wallet.components.radiobutton.RadioLabelView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView
import com.fenretia.wallet.prepaid.ui.address.billing.PrepaidCardBillingAddressActivity
import com.fenretia.wallet.prepaid.ui.address.delivery.old.PrepaidCardDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoActivity
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchActivity
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment
import com.fenretia.wallet.prepaid.ui.apply.virtual.PrepaidCardApplyVirtualActivity
import app.cards3.AddressField
import com.fenretia.wallet.prepaid.ui.reviewanddetails.PrepaidCardReviewAndDetailsActivity
import java.math.BigDecimal
import com.solvibex.skrillpayments.R
import host.openDashboard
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
import walletstub.WalletStubServer

/** From the app's start: the Card tab's order button leads through the apply screens to the card ordered. */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardOrderTest {

    /**
     * A new server per test, created in setUp and stopped in tearDown, so a card ordered in one
     * test is not seen by the other.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is the system property wallet.stub.port, or 0 when it is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun orderPhysicalCardFromCardTab() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val cardTabBefore = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        // Without a card, the tab's single child is the education fragment, whose button starts
        // the apply flow.
        val education = cardTabBefore.childFragmentManager.fragments.single()
        education.requireView().findViewById<View>(R.id.educationButton).performClick()
        val opened = waitForScreens().single()
        // The apply information must be requested before the apply screen is shown; startsWith
        // allows any query string.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/cards/apply-information") })
        assertEquals(PrepaidCardApplyPhysicalActivity::class.java.name, opened.component!!.className)
        val apply = Robolectric.buildActivity(PrepaidCardApplyPhysicalActivity::class.java, opened).setup().get()
        waitForScreens(30)
        // the server's primary address is the offered delivery address
        val addresses = texts(apply.findViewById(R.id.listView))
        assertTrue(addresses.toString(), addresses.any { "1 Test Street" in it })
        // its row opens the delivery address form: the card goes to another address, made the primary one on the server
        val list = apply.findViewById<View>(R.id.listView)
        // The list is measured 1080 wide and at most 1920 high, then laid out at its measured
        // height, so the rows are built and their click listeners set.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The first view in the list with a click listener is taken to be the delivery address
        // row.
        views(list).first { it.hasOnClickListeners() }.performClick()
        val formIntent = waitForScreens().single()
        assertEquals(PrepaidCardDeliveryAddressActivity::class.java.name, formIntent.component!!.className)
        val form = Robolectric.buildActivity(PrepaidCardDeliveryAddressActivity::class.java, formIntent).setup().get()
        waitForScreens(10)
        // Inputs one, three and five take the street, city and post code; the others are left
        // empty.
        form.findViewById<InputView>(R.id.form_input_one).setText("2 Harbour Road")
        form.findViewById<InputView>(R.id.form_input_three).setText("Bristol")
        form.findViewById<InputView>(R.id.form_input_five).setText("BS1 4DJ")
        // The checkbox makes the new address the primary one on the server, which the assertion
        // after saving checks.
        form.findViewById<CheckboxLabelView>(R.id.form_checkbox).setChecked(true)
        waitForScreens(10)
        form.findViewById<View>(R.id.form_secondary_button).performClick()
        waitForScreens(20)
        assertEquals("2 Harbour Road", server.customer("demo@wallet.test").addressLine1)
        // The form's result is handed back by hand so that the apply screen shows the new address.
        shadowOf(apply).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitForScreens(10)
        // The same list view is read again rather than looked up anew.
        assertTrue(texts(list).toString(), texts(list).any { "2 Harbour Road" in it })
        apply.findViewById<CheckboxLabelView>(R.id.checkboxSecond).setChecked(true) // the card's terms
        waitForScreens(10)
        assertTrue(apply.findViewById<View>(R.id.button).isEnabled)
        apply.findViewById<View>(R.id.button).performClick()
        val review = waitForScreens().single()
        assertEquals(PrepaidCardReviewAndDetailsActivity::class.java.name, review.component!!.className)
        val reviewScreen = Robolectric.buildActivity(PrepaidCardReviewAndDetailsActivity::class.java, review).setup().get()
        waitForScreens(20)
        // the card's issue fee from the server
        assertEquals(View.VISIBLE, reviewScreen.findViewById<View>(R.id.secondDetailsItem).visibility)
        reviewScreen.findViewById<View>(R.id.nextButton).performClick()
        val cardTab = waitForScreens().single()
        assertEquals(DashboardActivity::class.java.name, cardTab.component!!.className)
        // ordered: the fee is charged and the dashboard lists the card on its way
        assertEquals(BigDecimal("240.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals("ISSUED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
        // The ordered card carries its delivery address as a nested map.
        assertEquals("2 Harbour Road", (server.customer("demo@wallet.test").prepaidCards.single()["deliveryAddress"] as Map<*, *>)["lineOne"])
        // back on the Card tab, GET v3/cards/dashboard returns the ordered card: it is on its way
        val shown = Robolectric.buildActivity(DashboardActivity::class.java, cardTab).setup().get()
        waitForScreens(30)
        val tab = shown.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val onTheWay = tab.childFragmentManager.fragments.single()
        // view != null also checks that the fragment's view was created, not only that the
        // fragment was added.
        assertTrue(onTheWay.toString(), onTheWay is PrepaidCardIsOnTheWayFragment && onTheWay.view != null)
    }

    @Test
    fun orderVirtualCardFromCardTab() {
        // a Brazilian customer without a card is offered the virtual card, whose order asks the personal info first
        val dashboard = openDashboard(email = "pix@wallet.test").get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val cardTab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        cardTab.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.educationButton).performClick()
        val opened = waitForScreens().single()
        // The request must name the program WALLET_VIRTUAL_BRL somewhere in its line.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/cards/apply-information") && "WALLET_VIRTUAL_BRL" in it })
        assertEquals(PrepaidCardPersonalInfoActivity::class.java.name, opened.component!!.className)
        val info = Robolectric.buildActivity(PrepaidCardPersonalInfoActivity::class.java, opened).setup().get()
        waitForScreens(10)
        // the server's fields: CPF (checked against its pattern), mother's name, nationality (the country picker), PEP
        val (cpf, mother) = views(info.window.decorView).filterIsInstance<InputView>().toList()
        // An incomplete CPF: the field shows an error and the button stays off.
        cpf.setText("123.456")
        mother.setText("Maria Souza")
        waitForScreens(10)
        assertTrue(cpf.error.toString(), !cpf.error.isNullOrEmpty())
        assertFalse(info.findViewById<View>(R.id.button).isEnabled)
        cpf.setText("123.456.789-09")
        // The last radio label is the "no" answer, which later comes through as false.
        views(info.window.decorView).filterIsInstance<RadioLabelView>().last().performClick() // not politically exposed
        // The first clickable view inside the only select view opens the country search.
        views(views(info.window.decorView).filterIsInstance<RedirectionSelectView>().single()).first { it.hasOnClickListeners() }.performClick()
        val search = waitForScreens().single()
        val picker = Robolectric.buildActivity(CountryIsoSearchActivity::class.java, search).setup().get()
        waitForScreens(10)
        // Brazil's name is looked up from the picker's own resources, so the match follows the
        // displayed language.
        val brazil = CountryNameRepositoryImpl(picker.resources).getCountryName("BRA")
        // Walks from the TextView up through its parents and clicks the nearest one with a click
        // listener, since the text itself may have none; the walk stops when a parent is not a
        // View.
        generateSequence(views(picker.window.decorView).first { it is TextView && it.text.toString() == brazil }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // The picked country reaches the personal info screen only through this result.
        shadowOf(info).receiveResult(search, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(20)
        assertTrue(cpf.error.isNullOrEmpty())
        assertTrue(info.findViewById<View>(R.id.button).isEnabled)
        info.findViewById<View>(R.id.button).performClick()
        // the server asks the billing address too: the billing address screen gets what was entered
        val billing = waitForScreens().single()
        assertEquals(PrepaidCardBillingAddressActivity::class.java.name, billing.component!!.className)
        // The billing screen's configuration is read from its intent extra and holds both the
        // personal info and the billing fields.
        val entered = IntentCompat.getParcelableExtra(billing, "PPC_BILLING_ADDRESS_EXTRA", PrepaidCardBillingAddressConfiguration::class.java)!!
        // The personal info as entered: the CPF, the mother's name, the ISO code from the picker
        // and the "no" PEP answer.
        assertEquals(listOf("123.456.789-09", "Maria Souza", "BRA", false), entered.personalInfoModel.run {
            listOf(centralProvidentFund, mothersName, nationality, politicallyExposedPerson) })
        assertEquals("WALLET_VIRTUAL_BRL", entered.programName)
        val billingScreen = Robolectric.buildActivity(PrepaidCardBillingAddressActivity::class.java, billing).setup().get()
        waitForScreens(10)
        // the server's fields of a Brazilian address
        val address = mapOf(AddressField.POST_CODE to "01310-100", AddressField.STREET_NAME to "Avenida Paulista",
            AddressField.STREET_NUMBER to "1000", AddressField.NEIGHBORHOOD to "Bela Vista")
        // The billing fields come from the server and must be exactly these four, in any order.
        assertEquals(address.keys, entered.billingAddressFields.map { it.fieldName }.toSet())
        // Each field's id is the id of its InputView, so the values are filled in by field name
        // without fixed ids.
        entered.billingAddressFields.forEach { billingScreen.findViewById<InputView>(it.id).setText(address[it.fieldName]) }
        waitForScreens(10)
        assertTrue(billingScreen.findViewById<View>(R.id.action_button).isEnabled)
        billingScreen.findViewById<View>(R.id.action_button).performClick()
        val withAddress = waitForScreens().single()
        assertEquals(PrepaidCardApplyVirtualActivity::class.java.name, withAddress.component!!.className)
        val apply = Robolectric.buildActivity(PrepaidCardApplyVirtualActivity::class.java, withAddress).setup().get()
        waitForScreens(30)
        apply.findViewById<CheckboxLabelView>(R.id.checkboxFirst).setChecked(true) // consent: enables the card's terms
        apply.findViewById<CheckboxLabelView>(R.id.checkboxSecond).setChecked(true) // the card's terms
        waitForScreens(10)
        assertTrue(apply.findViewById<View>(R.id.button).isEnabled)
        apply.findViewById<View>(R.id.button).performClick()
        val dashboardAgain = waitForScreens().single()
        assertEquals(DashboardActivity::class.java.name, dashboardAgain.component!!.className)
        // the server created the virtual card, active at once, and charged its fee
        val card = server.customer("pix@wallet.test").prepaidCards.single()
        // Type and status are checked together, so a failure shows both.
        assertEquals(listOf("VIRTUAL", "ACTIVATED"), listOf(card["cardType"], card["status"]))
        assertEquals("Avenida Paulista", (card["billingAddress"] as Map<*, *>)["streetName"])
        // The BRL balance after the fee; as with the physical card, the scale must match too.
        assertEquals(BigDecimal("290.00"), server.balance("pix@wallet.test", "BRL"))
        // the Card tab it opens shows the new card to manage
        val shown = Robolectric.buildActivity(DashboardActivity::class.java, dashboardAgain).setup().get()
        // Up to 101 tries: each reads the three nested single fragments. If any level is missing
        // or ambiguous, it waits once and yields null, and the next try runs. manage stays null if
        // no try succeeds, and the assertion below then fails.
        val manage = (0..100).firstNotNullOfOrNull {
            shown.supportFragmentManager.fragments.singleOrNull()?.childFragmentManager?.fragments?.singleOrNull()
                ?.childFragmentManager?.fragments?.singleOrNull() ?: run { waitForScreens(1); null }
        }
        assertTrue(manage.toString(), manage is PrepaidCardManageFragment && manage.view != null)
    }

    /**
     * A lazy sequence of the view and all its descendants, depth-first with each parent first, so
     * first{} stops walking as soon as it finds a match.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Returns the text of every TextView at or below view, depth-first; views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
