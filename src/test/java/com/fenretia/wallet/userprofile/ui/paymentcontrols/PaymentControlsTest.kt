/*
 * Goes from the account menu into payment controls and removes one connected app and one trusted
 * merchant, checking both the screen and the stub server. The test first gives the demo customer a
 * Paysafecard consent so the connected apps list is not empty. In each screen a removal goes
 * through a tagged confirmation dialog's positive button, after which the server's customer data
 * and the view are compared. The second and third rows are both clicked on the same controls
 * activity, which stays alive while the child screens are built from the intents waitForScreens
 * returns.
 */
package com.fenretia.wallet.userprofile.ui.paymentcontrols

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.userprofile.ui.connectedappsandservices.ConnectedAppsAndServicesActivity
import com.fenretia.wallet.userprofile.ui.trustedmerchants.TrustedMerchantsActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.R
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
import walletstub.WalletStubServer

/**
 * From the app's start: account menu -> payment controls; connected apps shows the customer's connected
 * Paysafecard, removed after its confirmation on the server, then no connections; trusted merchants lists the customer's merchants from the server, removing one deletes it there and the
 * reloaded list no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentControlsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v, depth-first; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun trustedMerchantIsRemovedFromPaymentControls() {
        // Added before the dashboard opens, so the connections screen loads the consent from the
        // server.
        server.customer("demo@wallet.test").walletConsents.add("PAYSAFECARD")
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // The row is picked by a fixed id, so this relies on the menu laid out for the demo
        // customer.
        profile.findViewById<View>(R.id.itemRow9).performClick()
        val controlsIntent = waitForScreens().single()
        assertEquals(PaymentControlsActivity::class.java.name, controlsIntent.component!!.className)
        val controls = Robolectric.buildActivity(PaymentControlsActivity::class.java, controlsIntent).setup().get()
        controls.findViewById<View>(R.id.second_row).performClick()
        val appsIntent = waitForScreens().single()
        assertEquals(ConnectedAppsAndServicesActivity::class.java.name, appsIntent.component!!.className)
        val apps = Robolectric.buildActivity(ConnectedAppsAndServicesActivity::class.java, appsIntent).setup().get()
        waitForScreens(20)
        assertEquals(View.VISIBLE, apps.findViewById<View>(R.id.list_section_content).visibility)
        apps.findViewById<View>(R.id.iv_delete_paysafecard_consent).performClick()
        waitForScreens(5)
        // Found by tag; the cast throws if pressing delete did not show the dialog.
        val confirm = (apps.supportFragmentManager.findFragmentByTag("TAG_DELETE_CONNECTION_DIALOG") as DialogFragment).dialog as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(20)
        // An empty list shows the consent was removed on the server, not only hidden on the
        // screen.
        assertEquals(emptyList<String>(), server.customer("demo@wallet.test").walletConsents)
        assertEquals(View.VISIBLE, apps.findViewById<View>(R.id.tv_no_connections).visibility)
        controls.findViewById<View>(R.id.third_row).performClick()
        val merchantsIntent = waitForScreens().single()
        assertEquals(TrustedMerchantsActivity::class.java.name, merchantsIntent.component!!.className)

        val merchants = Robolectric.buildActivity(TrustedMerchantsActivity::class.java, merchantsIntent).setup().get()
        waitForScreens(30)
        val list = merchants.findViewById<ViewGroup>(R.id.rvTrustedMerchants)
        // Both merchants must show before the delete, so the later absence of Gamebox comes from
        // the delete itself.
        assertTrue(texts(list).toString(), texts(list).any { "Gamebox" in it } && texts(list).any { "Travelnest" in it })

        // single() needs exactly one row mentioning Gamebox; its delete button is looked up inside
        // that row, not across the list.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { r -> texts(r).any { "Gamebox" in it } }
        row.findViewById<View>(R.id.button).performClick()
        val dialog = (merchants.supportFragmentManager.findFragmentByTag("TAG_DELETE_MERCHANT") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(30)

        // A prefix match, so anything after the id in the request line is accepted.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("DELETE /wco/v1/trusted-merchants/501") })
        // The server's list reduced to names: exactly Travelnest must remain.
        assertEquals(listOf("Travelnest"), server.customer("demo@wallet.test").trustedMerchants.map { it["name"] })
        // Read again from the same list view after the wait, so it reflects the reloaded rows.
        val shown = texts(list)
        assertTrue(shown.toString(), shown.none { "Gamebox" in it } && shown.any { "Travelnest" in it })
    }
}
