/*
 * Drives the app's refer-a-friend flow under Robolectric against a local WalletStubServer that
 * setUp starts and tearDown stops. The test follows one path: home widget, then RafActivity, then
 * the dashboard list, then the share chooser. It then flags the customer and rebuilds RafActivity
 * to reach the update screen. Each screen the app starts is caught through waitForScreens, and the
 * returned intent is fed into Robolectric.buildActivity to open that screen. The server's state
 * ties the steps together: the customer's id gives the expected invite key, and its request log
 * proves the program-info call.
 */
package com.fenretia.wallet.referafriend.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.referafriend.ui.dashboard.RafDashboardFragment
import app.raf.updateapp.RafUpdateAppFragment
import com.fenretia.wallet.corecomponents.button.Button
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
 * From the app's start: the home screen's refer-a-friend widget opens the program's dashboard (rewards and
 * rules from the server), and its invite button shares the customer's invitation link and code.
 */
@RunWith(RobolectricTestRunner::class)
class RafTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The widget must be active before openDashboard loads the home screen, or the
        // PrivaRaFragment lookup below finds nothing.
        server.customer("demo@wallet.test").activeWidgets.add("REFER_A_FRIEND")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects texts depth-first; views that are neither groups nor TextViews add nothing, so an
     * unlaid-out list yields an empty list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun widgetOpensDashboardAndSharesInvitation() {
        val dashboard = openDashboard().get()
        // Each single() fails if the activity or home screen holds other than exactly one
        // fragment.
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        waitForScreens(10)
        val widget = home.childFragmentManager.fragments.single { it.javaClass.simpleName == "PrivaRaFragment" }.requireView()
        assertEquals(View.VISIBLE, widget.visibility)
        widget.performClick()
        // The widget click must start exactly one screen.
        val opened = waitForScreens().single()
        assertEquals(RafActivity::class.java.name, opened.component!!.className)
        // Built from the caught intent so RafActivity gets the extras the widget sent.
        val raf = Robolectric.buildActivity(RafActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val screen = raf.supportFragmentManager.fragments.filterIsInstance<RafDashboardFragment>().single().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView binds no rows until measured and laid out; without this, texts would find
        // none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { "€20" in it } && shown.any { "€200" in it })

        // Searches only the root's direct children, not nested views.
        val invite = (screen as ViewGroup).let { root -> (0 until root.childCount).map(root::getChildAt) }.single { it.id == R.id.button }
        assertEquals(View.VISIBLE, invite.visibility)
        invite.performClick()
        val share = waitForScreens().single()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // For a customer id of 7 the key is "RAF7", and the link must contain server.url() +
        // "raf/invite/RAF7".
        val key = "RAF" + server.customer("demo@wallet.test").id
        assertTrue(text, key in text && server.url() + "raf/invite/" + key in text)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /raf/v1/program-info") })

        // the program asked when the server refuses this app's version ("429"): the update screen sends to the store
        server.customer("demo@wallet.test").rafAppOutdated = true
        // A new activity from the same intent loads the program again, now seeing the outdated
        // flag.
        val outdated = Robolectric.buildActivity(RafActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val update = outdated.supportFragmentManager.fragments.filterIsInstance<RafUpdateAppFragment>().single().requireView()
        // Unlike texts, this keeps every view, groups included, so Button instances are found.
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // isShown filters out hidden buttons, so exactly one visible Button must remain.
        views(update).single { it is Button && it.isShown }.performClick()
        val store = waitForScreens().single()
        assertEquals("market://details?id=" + outdated.packageName, store.dataString)
    }
}
