package com.fenretia.wallet.prepaid.ui.dashboard.manage

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.fenretia.wallet.prepaid.ui.promo.googlepay.PrepaidCardGooglePayPromoScreenActivity
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningActivity
import com.google.android.gms.tapandpay.GooglePaySheetActivity
import com.fenretia.wallet.prepaid.ui.promo.splash.PrepaidCardPromoCampaignActivity
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNfcAdapter
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqActivity
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsActivity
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the Card tab shows the active card's manage screen, freezing it locks it on the server and
 * unfreezing activates it again; its settings' currency conversion row opens the DCC FAQ, the server's document. The
 * dashboard opens the card promos the server offers until they are seen: the card's launch in Brazil, adding an active
 * card to Google Pay, which the manage screen does (Google Pay's stand-in keeps the token, the server its reference).
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardManageTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.activePrepaidCard("demo@wallet.test")
    }

    @After
    fun tearDown() = server.stop()

    /** The Card tab's screen, once the card's state has come from the server (up to ten seconds). */
    private fun cardScreen(dashboard: DashboardActivity): Fragment {
        repeat(100) {
            dashboard.supportFragmentManager.fragments.singleOrNull()?.childFragmentManager?.fragments?.singleOrNull()
                ?.childFragmentManager?.fragments?.singleOrNull()?.let { return it }
            waitForScreens(1)
        }
        return dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().childFragmentManager.fragments.single()
    }

    @Test
    fun freezeAndUnfreezeActiveCard() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        val manage = cardScreen(dashboard)
        val cardTab = manage.requireParentFragment()
        assertTrue(manage.toString(), manage is PrepaidCardManageFragment)
        // the freeze action of the active card
        val freeze = manage.requireView().findViewById<View>(R.id.actionButtonTwo)
        assertEquals(View.VISIBLE, freeze.visibility)
        freeze.performClick()
        waitForScreens(30)
        assertEquals("LOCKED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
        // the reloaded manage screen of the frozen card unfreezes it
        val frozen = cardTab.childFragmentManager.fragments.single()
        assertTrue(frozen.toString(), frozen is PrepaidCardManageFragment)
        frozen.requireView().findViewById<View>(R.id.actionButtonTwo).performClick()
        waitForScreens(30)
        assertEquals("ACTIVATED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
        // the card's settings: the currency conversion row opens the DCC FAQ with the server's document for the language
        cardTab.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.containerFirst).performClick()
        val settings = Robolectric.buildActivity(PrepaidCardSettingsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val actions = settings.findViewById<RecyclerView>(R.id.recyclerView)
        actions.measure(0, 0)
        actions.layout(0, 0, 1080, 1920)
        actions.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val faqIntent = waitForScreens().single()
        assertEquals(PrepaidCardDccFaqActivity::class.java.name, faqIntent.component!!.className)
        val faq = Robolectric.buildActivity(PrepaidCardDccFaqActivity::class.java, faqIntent).setup().get()
        waitForScreens(20)
        assertTrue(server.requests().toString(), "GET /v1/cards/information-document/DCC/en" in server.requests())
        assertEquals("http://127.0.0.1:${server.port()}/legal/prepaid-card/DCC/en",
            shadowOf(faq.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun cardPromosOpenFromTheDashboardAndTheCardIsAddedToGooglePay() {
        // a phone with NFC, not rooted
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        ShadowBuild.setTags("release-keys")
        // a Brazilian customer without a card: the dashboard opens the card's launch campaign, seen once on the server
        val opened = mutableListOf<Intent>()
        openDashboard(opened, email = "pix@wallet.test")
        val launch = opened.single { it.component!!.className == PrepaidCardPromoCampaignActivity::class.java.name }
        val campaign = Robolectric.buildActivity(PrepaidCardPromoCampaignActivity::class.java, launch).setup().get()
        waitForScreens(10)
        assertTrue(campaign.findViewById<TextView>(R.id.primaryText).text.toString(), "Wallet Prepaid Mastercard" in campaign.findViewById<TextView>(R.id.primaryText).text)
        assertEquals(listOf("BRAZIL_LAUNCH_CAMPAIGN"), server.customer("pix@wallet.test").acknowledgedCardPromos)
        campaign.findViewById<View>(R.id.btnGetYourCard).performClick()
        assertEquals(DashboardActivity::class.java.name, waitForScreens().single().component!!.className)
        // with an active card, the dashboard shown again opens the Google Pay promo
        server.activePrepaidCard("pix@wallet.test")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        val promo = waitForScreens(30).single()
        assertEquals(PrepaidCardGooglePayPromoScreenActivity::class.java.name, promo.component!!.className)
        Robolectric.buildActivity(PrepaidCardGooglePayPromoScreenActivity::class.java, promo).setup()
        // the card's manage screen adds it to Google Pay: the server's data for the wallet pushed to Google Pay, whose
        // token the server keeps; the promo is not offered again
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        val manage = cardScreen(dashboard)
        manage.requireView().findViewById<View>(R.id.addToWalletButton).performClick()
        val provisioningIntent = waitForScreens().single()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /v1/prepaid-cards/") && it.endsWith("/googlePay/tokenizedInfo") })
        val provisioning = Robolectric.buildActivity(PrepaidCardPushProvisioningActivity::class.java, provisioningIntent).setup().get()
        val sheetIntent = waitForScreens().single()
        val sheet = Robolectric.buildActivity(GooglePaySheetActivity::class.java, sheetIntent).setup().get()
        shadowOf(provisioning).receiveResult(sheetIntent, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        shadowOf(dashboard).receiveResult(provisioningIntent, shadowOf(provisioning).resultCode, shadowOf(provisioning).resultIntent)
        waitForScreens(20)
        val card = server.customer("pix@wallet.test").prepaidCards.single()
        assertTrue(card.toString(), card["tokenReferenceId"].toString().startsWith("gpay-"))
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup()
        assertTrue(waitForScreens(30).none { it.component!!.className == PrepaidCardGooglePayPromoScreenActivity::class.java.name })
    }
}
