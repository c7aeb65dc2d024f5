/*
 * Drives the customer-levels screens from the app's start under Robolectric, against a local
 * WalletStubServer holding the demo customers. The test opens levels from the account menu and
 * checks the page shown and the benefits requested from the server. It then asks the server for a
 * level-up notification and opens the app through a deep link carrying that notification's id. It
 * follows the dispatcher to the dashboard and on to the congratulations screen. Each activity is
 * built from the intent the previous one sent, and the stub's notification record is checked at
 * the end.
 */
package com.fenretia.wallet.levels.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.levels.ui.leveltrue.TrueLevelFragment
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
import android.content.Intent
import android.net.Uri
import com.fenretia.wallet.levels.ui.congrats.LevelsCongratsActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: the account menu's levels row opens the customer's levels; the demo customer (verified,
 * money on the wallet) is on the True level, so its page is the one shown, with the server's True level benefits. The
 * server's level-up link opens the congratulations with the customer's name and the level's benefits, and the server
 * has the notification shown.
 */
@RunWith(RobolectricTestRunner::class)
class LevelsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is read from the system property wallet.stub.port, with 0 passed when the
        // property is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v depth-first in child order; a view that is
     * neither a group nor a TextView adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun accountMenuOpensLevelsOnTheCustomersLevel() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        // itemRow7 must start LevelsActivity, which the next lines check by class before building
        // it.
        profile.findViewById<View>(R.id.itemRow7).performClick()
        val opened = waitForScreens().single()
        assertEquals(LevelsActivity::class.java.name, opened.component!!.className)
        val levels = Robolectric.buildActivity(LevelsActivity::class.java, opened).setup().get()
        waitForScreens(30)

        // The pager's current page is index 1, and the single TrueLevelFragment is the page whose
        // texts are read.
        assertEquals(1, levels.findViewById<ViewPager2>(R.id.pager).currentItem)
        val page = levels.supportFragmentManager.fragments.filterIsInstance<TrueLevelFragment>().single()
        val shown = texts(page.requireView())
        // The expected header is the header format filled with the True level's name.
        val level = levels.getString(R.string.level_header_title, levels.getString(R.string.true_level_name))
        // the level's benefits as the server lists them
        assertTrue(shown.toString(), level in shown && levels.getString(R.string.benefit_card_p2p_title) in shown)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /customer-levels/v1/levels/benefits-translation-keys") })

        // levelUp returns a notification id, which the link below passes as its notificationId
        // parameter.
        val notification = server.levelUp("demo@wallet.test", "TRUE")
        val app = RuntimeEnvironment.getApplication()
        // The link's query carries customerName=Demo and the notification id.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/wallet/levels/notification?customerName=Demo&notificationId=$notification"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link).setup()
        // The last intent the dispatcher sent is used to build the dashboard, and the dashboard in
        // turn starts the congratulations screen, taken as the last intent returned next.
        Robolectric.buildActivity(DashboardActivity::class.java, waitForScreens().last()).setup()
        val congratsScreen = waitForScreens(30).last()
        assertEquals(LevelsCongratsActivity::class.java.name, congratsScreen.component!!.className)
        val congrats = Robolectric.buildActivity(LevelsCongratsActivity::class.java, congratsScreen).setup().get()
        waitForScreens(20)
        // The title shows the customerName from the link.
        assertTrue(congrats.findViewById<TextView>(R.id.title).text.toString(), "Demo" in congrats.findViewById<TextView>(R.id.title).text)
        // At least one perk row is added to llPerksContainer.
        assertTrue(congrats.findViewById<ViewGroup>(R.id.llPerksContainer).childCount > 0)
        // Opening the congratulations left the stub's record for this notification with shown set
        // to true.
        assertEquals(true, server.levelNotification(notification)["shown"])
    }
}
