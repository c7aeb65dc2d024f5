package com.solvibex.skrillpayments.v2.ui.liteaccount

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.fenretia.wallet.gui.components.input.InputView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.LiteDashboardFragment
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyFragment
import com.solvibex.skrillpayments.v2.ui.liteaccount.liteaccountdetails.LiteAccountDetailsFragment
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
import org.robolectric.shadows.ShadowDialog
import walletstub.WalletStubServer

/**
 * From the app's start: a lite customer (country, currency and sender details still to give) opens the upgrade
 * from a lite dashboard card, keeps the country and currency offered, fills the sender details (a PO box for the
 * address refused) and submits; the server has the details and the customer is no longer a lite one.
 */
@RunWith(RobolectricTestRunner::class)
class LiteAccountUpgradeTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun liteCustomerUpgradesFromTheLiteDashboard() {
        val customer = server.customer("demo@wallet.test")
        customer.notCompleted += listOf("COUNTRY", "CURRENCY", "DOB", "ADDRESS", "CITY", "POSTAL_CODE")
        val dashboard = openDashboard()
        waitForScreens(20)
        // a card of the lite dashboard, then its dialog's "get started"
        val lite = dashboard.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LiteDashboardFragment
        lite.requireView().findViewById<View>(R.id.cardViewSendGetCard).performClick()
        waitForScreens(10)
        val buttons = ArrayList<View>()
        lite.childFragmentManager.findFragmentByTag("MessageDialogFragment")!!.requireView()
            .findViewsWithText(buttons, lite.getString(R.string.key_cm_redeem_get_started_singular), View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        val dashboardAgain = Robolectric.buildActivity(DashboardActivity::class.java, waitForScreens().single()).setup().get()
        val upgradeIntent = waitForScreens().single()
        assertEquals(LiteAccountActivity::class.java.name, upgradeIntent.component!!.className)
        val upgrade = Robolectric.buildActivity(LiteAccountActivity::class.java, upgradeIntent).setup().get()
        waitForScreens(20)

        // country and currency: the ones offered for where the customer is
        val step1 = upgrade.supportFragmentManager.findFragmentById(R.id.fragment) as LiteAccountCountryAndCurrencyFragment
        assertEquals(upgrade.getString(R.string.country_gbr), step1.requireView().findViewById<TextView>(R.id.spnCountry).text.toString())
        step1.requireView().findViewById<View>(R.id.btnContinue).performClick()
        waitForScreens(20)

        // sender details, the dial prefix of the country chosen; a PO box for the address is refused (submit off)
        val step2 = upgrade.supportFragmentManager.findFragmentById(R.id.fragment) as LiteAccountDetailsFragment
        val form = step2.requireView()
        assertEquals("+44", form.findViewById<TextView>(R.id.spnDialPrefixes).text.toString())
        val address = form.findViewById<InputView>(R.id.ivAddress)
        address.setText("PO Box 12")
        form.findViewById<InputView>(R.id.ivCity).setText("Manchester")
        form.findViewById<InputView>(R.id.ivPostcode).setText("M1 1AE")
        form.findViewById<InputView>(R.id.fifthInput).setText("7700900123")
        form.findViewById<InputView>(R.id.fourthInput).etInputText.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(15)
        val submit = form.findViewById<View>(R.id.submitButton)
        assertFalse(submit.isEnabled)
        assertEquals(upgrade.getString(R.string.error_base_empty), address.error.toString())
        address.setText("2 New Road")
        waitForScreens(15)
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitForScreens(20)

        // back to the dashboard with the upgrade done; the server has the details, nothing is left to complete
        assertTrue(upgrade.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(upgrade).resultCode)
        shadowOf(dashboardAgain).receiveResult(upgradeIntent, shadowOf(upgrade).resultCode, shadowOf(upgrade).resultIntent)
        assertEquals(2, server.requests().count { it == "POST /me/lite-account" })
        assertTrue(customer.notCompleted.toString(), customer.notCompleted.isEmpty())
        assertEquals(listOf("GBR", "GBP", "2 New Road", "Manchester", "M1 1AE", "1990-01-15"),
            listOf(customer.countryId, customer.currency, customer.addressLine1, customer.city, customer.postalCode, customer.birthDate))
    }
}
