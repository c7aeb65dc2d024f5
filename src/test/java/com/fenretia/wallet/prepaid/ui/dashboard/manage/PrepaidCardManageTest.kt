package com.fenretia.wallet.prepaid.ui.dashboard.manage

import android.view.View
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
 * Job 46 from the app's start: the Card tab shows the active card's manage screen, freezing it locks it on the server and
 * unfreezing activates it again; its settings' currency conversion row opens the DCC FAQ, the server's document.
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

    @Test
    fun freezeAndUnfreezeActiveCard() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val cardTab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val manage = cardTab.childFragmentManager.fragments.single()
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
}
