/*
 * Each test starts a stub wallet server with demo customers and tells it to refuse one method and
 * path with a chosen status and error code. It then drives the app through Robolectric to the
 * screen that makes that call and checks both the UI and the server's stored state. Every screen
 * is built from the intent that waitForScreens returns after a tap, so each step must follow the
 * tap that started it. Shared helpers collect a view tree's strings, reach the account menu, and
 * find or answer dialogs. Most assertions print the server's request log as their message.
 */
package com.fenretia.wallet.userprofile.ui.userprofile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.belvolio.ui.AnalyticsFragment
import com.fenretia.wallet.belvolio.ui.BelvoLioActivity
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment
import com.fenretia.wallet.dashboard.databinding.FragmentHomeBinding
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.userprofile.ui.accountclosure.AccountClosureActivity
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsActivity
import com.fenretia.wallet.dashboard.ui.home.HomeFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.messagecenter.ui.MessageCenterActivity
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesActivity
import com.fenretia.wallet.privacysettings.ui.privacysettings.PrivacySettingsActivity
import com.fenretia.wallet.userprofile.ui.paymentcontrols.PaymentControlsActivity
import com.fenretia.wallet.userprofile.ui.trustedmerchants.TrustedMerchantsActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.StringResourceIds
import walletstub.WalletStubServer
import java.math.BigDecimal

/**
 * The error paths of the account menu's screens from the app's start: a call the server refuses shows the app's error dialog
 * and changes nothing — the account menu or the inbox that can't be loaded, a marketing consent whose change is refused,
 * a trusted merchant whose removal is refused; closing an account that holds coins is refused with its own message, a
 * closure failing otherwise offers contact us; the spending analysis while its service is down offers a retry that
 * loads it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v, depth first in child order, hidden ones
     * included; views that are neither groups nor TextViews add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The general error dialog ("something went wrong") the screen shows. */
    private fun assertGeneralError(screen: FragmentActivity) {
        // Finds the dialog by the fragment tag general_error_dialog; the cast gives null when no
        // fragment has that tag, and the next assertion reports that with the screen's class name.
        val dialog = screen.supportFragmentManager.findFragmentByTag("general_error_dialog") as DialogFragment?
        assertNotNull("no error dialog on ${screen.javaClass.simpleName}", dialog)
        // Each !! fails the test if the fragment or its Dialog is missing, and the dialog must be
        // showing, not just created.
        assertTrue(dialog!!.dialog!!.isShowing)
    }

    /** Dashboard → the home toolbar's profile button → the account menu, loaded; [beforeMenu] runs on the dashboard. */
    private fun openAccountMenu(beforeMenu: () -> Unit = {}): FragmentActivity {
        val dashboard = openDashboard().get()
        // Runs after the dashboard is open but before the profile tap, so a refusal set here
        // affects the account menu's calls and not the dashboard's start.
        beforeMenu()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        return profile
    }

    @Test
    fun accountMenuTheServerFailsShowsError() {
        // The refusal is set inside the callback, after the dashboard opened, so only the later
        // customer loads get the 500.
        val profile = openAccountMenu { server.refuse("GET", "v2/customers/me", 500, "SERVER_ERROR") }
        // Requires more than one GET of the customer, with the whole request log as the failure
        // message.
        assertTrue(server.requests().toString(), server.requests().count { it.startsWith("GET /v2/customers/me") } > 1)
        assertGeneralError(profile)
        // The demo customer's name must appear nowhere on screen.
        assertTrue(texts(profile.window.decorView).none { "Alex Demo" in it })
    }

    @Test
    fun inboxTheServerFailsShowsError() {
        // A message is put in the demo inbox first, so Welcome bonus missing from the list means
        // the list was not loaded, not that the inbox was empty.
        server.sendMessage("demo@wallet.test", "PROMO", "Welcome bonus", "Earn points this week", "Double points on deposits.")
        val dashboard = openDashboard().get()
        server.refuse("POST", "notification-center/v1/notifications-management", 500, "SERVER_ERROR")
        // The dashboard's single fragment hosts the home fragment as its single child; either
        // single() fails if there are more or fewer.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as HomeFragment
        // Triggers the toolbar's action_menu_item directly, with no flags; the next intent is
        // built as the inbox.
        FragmentHomeBinding.bind(home.requireView()).toolbar.toolbar.menu.performIdentifierAction(R.id.action_menu_item, 0)
        val inbox = Robolectric.buildActivity(MessageCenterActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        assertGeneralError(inbox)
        assertFalse(texts(inbox.findViewById(R.id.recycler_view)).toString(), "Welcome bonus" in texts(inbox.findViewById(R.id.recycler_view)))
    }

    @Test
    fun refusedMarketingConsentChangeShowsError() {
        val profile = openAccountMenu()
        // itemRow13 leads to privacy settings, whose second_item starts marketing preferences, as
        // the class check below confirms.
        profile.findViewById<View>(R.id.itemRow13).performClick()
        val privacy = Robolectric.buildActivity(PrivacySettingsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        privacy.findViewById<View>(R.id.second_item).performClick()
        val marketingIntent = waitForScreens().single()
        assertEquals(MarketingPreferencesActivity::class.java.name, marketingIntent.component!!.className)
        val marketing = Robolectric.buildActivity(MarketingPreferencesActivity::class.java, marketingIntent).setup().get()
        waitForScreens(20)
        // Set only after the marketing screen has loaded, so its own load is untouched and only
        // the consent PATCH is refused with 400.
        server.refuse("PATCH", "v2/customers/me/profile-settings", 400, "INVALID_PARAMETER")
        val rows = marketing.findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition gives null until that row is laid out, and !! then
        // fails the test; position 1 is the second row.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.switch_user_preference).performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("PATCH /v2/customers/me/profile-settings") })
        assertGeneralError(marketing)
        // assertNotEquals(true, …) passes when the setting is false or absent, so the refused
        // change must not have stored true.
        assertNotEquals(true, server.customer("demo@wallet.test").profileSettings["receiveMarketingEmails"])
    }

    @Test
    fun refusedTrustedMerchantRemovalShowsErrorAndKeepsIt() {
        val profile = openAccountMenu()
        // itemRow9 opens payment controls, whose third_row opens trusted merchants; both intents
        // are built as those activities without a class check.
        profile.findViewById<View>(R.id.itemRow9).performClick()
        val controls = Robolectric.buildActivity(PaymentControlsActivity::class.java, waitForScreens().single()).setup().get()
        controls.findViewById<View>(R.id.third_row).performClick()
        val merchants = Robolectric.buildActivity(TrustedMerchantsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // Only the DELETE is refused; the earlier list load succeeds, so the merchants are on
        // screen.
        server.refuse("DELETE", "wco/v1/trusted-merchants", 500, "SERVER_ERROR")
        val list = merchants.findViewById<ViewGroup>(R.id.rvTrustedMerchants)
        // The one attached row whose texts mention Gamebox; single fails if none or several match.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { r -> texts(r).any { "Gamebox" in it } }
        row.findViewById<View>(R.id.button).performClick()
        // The delete confirmation is found by the tag TAG_DELETE_MERCHANT; its positive button
        // sends the removal.
        val confirm = (merchants.supportFragmentManager.findFragmentByTag("TAG_DELETE_MERCHANT") as DialogFragment).dialog as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(30)
        // The removal must have been sent for the path ending in 501, so the error came from the
        // refused call.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("DELETE /wco/v1/trusted-merchants/501") })
        assertGeneralError(merchants)
        // The server still holds both merchants, in this order, and the list on screen still shows
        // Gamebox.
        assertEquals(listOf("Gamebox", "Travelnest"), server.customer("demo@wallet.test").trustedMerchants.map { it["name"] })
        assertTrue(texts(list).toString(), texts(list).any { "Gamebox" in it })
    }

    @Test
    fun spendingAnalysisWhileItsServiceIsDownOffersRetry() {
        // The widget is switched on in the customer's data before the dashboard opens, so the home
        // screen contains the widget fragment found below.
        server.customer("demo@wallet.test").activeWidgets.add("ANALYTICAL_TOOL")
        server.deposit("demo@wallet.test", "EUR", BigDecimal("15.00"))
        val dashboard = openDashboard().get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<BelvoLioHomeWidgetFragment>().single().requireView()
        waitForScreens(10)
        // Refuses every GET under v1/analytics/ with 503. It is set only after the dashboard is
        // up, so only the analysis screen's load fails.
        server.refuse("GET", "v1/analytics/", 503, "SERVICE_UNAVAILABLE")
        widget.findViewById<View>(R.id.clWidgetBody).performClick()
        val screen = Robolectric.buildActivity(BelvoLioActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val analysis = screen.supportFragmentManager.fragments.filterIsInstance<AnalyticsFragment>().single().requireView()
        val retry = analysis.findViewById<View>(R.id.panel_empty_state)
        assertEquals(View.VISIBLE, retry.visibility)
        // The refused load was a request for EUR analytics.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/analytics/EUR/") })
        val categories = analysis.findViewById<RecyclerView>(R.id.recycler_first)
        assertTrue(texts(categories).toString(), texts(categories).none { "Income" in it })

        // Called with status 0 and no error code before the retry; the checks below expect the
        // next load to succeed.
        server.refuse("GET", "v1/analytics/", 0, null)
        retry.performClick()
        waitForScreens(30)
        // The list is measured and laid out at 1080×1200 by hand, because a RecyclerView creates
        // its row views only during layout, and without that the texts check would see no rows.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        categories.layout(0, 0, 1080, 1200)
        assertTrue(texts(categories).toString(), texts(categories).any { "Income" in it } && texts(categories).any { "Spending" in it })
        // After a successful load the retry panel is GONE, not merely invisible.
        assertEquals(View.GONE, retry.visibility)
    }

    /** The shown dialog of [screen], its [button] pressed after [check] looked at its message. */
    private fun answerDialog(screen: FragmentActivity, button: Int = DialogInterface.BUTTON_POSITIVE, check: (String) -> Unit = {}) {
        waitForScreens(20)
        // Takes the last DialogFragment in the manager, the one added most recently, so a second
        // call gets the dialog that followed the first.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        // The message view must exist; check sees its text before the button is pressed.
        check(dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(button).performClick()
    }

    @Test
    fun closureRefusedWhileCoinsAreHeldOrOffersContactUs() {
        val profile = openAccountMenu()
        // itemRow11 opens personal details, whose title_disclaimer_button opens account closure.
        profile.findViewById<View>(R.id.itemRow11).performClick()
        val details = Robolectric.buildActivity(PersonalDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        details.findViewById<View>(R.id.title_disclaimer_button).performClick()
        val closure = Robolectric.buildActivity(AccountClosureActivity::class.java, waitForScreens().single()).setup().get()
        // Both cash balances are emptied but 0.0100 BTC is kept, so coins are the only thing left
        // to block closure.
        listOf("EUR", "GBP").forEach { server.setBalance("demo@wallet.test", it, BigDecimal.ZERO) }
        server.setBalance("demo@wallet.test", "BTC", BigDecimal("0.0100"))

        // no money left, but a coin: the server refuses, the screen says the coins must be sold first
        closure.findViewById<View>(R.id.button).performClick()
        // The first dialog is confirmed without a check; the second must carry the
        // unliquidated-balance message.
        answerDialog(closure)
        answerDialog(closure) { assertEquals(closure.getString(StringResourceIds.api_error_closeaccountbalanceunliquidated_description), it) }
        // The refused closure must leave the customer active on the server.
        assertFalse(server.customer("demo@wallet.test").terminated)

        // a closure failing for another reason: the generic message, whose button opens contact us
        server.setBalance("demo@wallet.test", "BTC", BigDecimal.ZERO)
        // With the coin gone too, the closure is refused with 500 instead, which must bring the
        // generic message.
        server.refuse("POST", "v2/customers/me/account-closure", 500, "SERVER_ERROR")
        closure.findViewById<View>(R.id.button).performClick()
        answerDialog(closure)
        answerDialog(closure) { assertEquals(closure.getString(StringResourceIds.api_error_generic_description), it) }
        assertFalse(server.customer("demo@wallet.test").terminated)
        // Pressing the generic dialog's positive button must have started exactly one screen,
        // contact us.
        assertEquals(ContactUsDashboardActivity::class.java.name, waitForScreens().single().component!!.className)
        // Exactly two closure POSTs in total: one for each attempt.
        assertEquals(2, server.requests().count { it.startsWith("POST /v2/customers/me/account-closure") })
    }
}
