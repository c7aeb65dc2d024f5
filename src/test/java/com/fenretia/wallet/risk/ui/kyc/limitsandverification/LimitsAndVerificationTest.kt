package com.fenretia.wallet.risk.ui.kyc.limitsandverification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsIdVerificationActivity
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsActivity
import android.Manifest
import app.res.ids.IdResources
import com.fenretia.wallet.risk.ui.kyc.id.dialog.ConsentDialogFragment
import com.fenretia.wallet.risk.ui.kyc.status.VerificationStatusFragment
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity
import com.ixrerex.defaultui.IxrerexActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
 * From the app's start: a US-territory customer's account menu opens "limits and verification", which shows the
 * send limit with what is left of it and the (complete) verification from the server; "increase limits" opens the
 * options the server's US limit levels leave, and the second ID option opens the US ID upload: the passport picked
 * from the server's types, its capture sent after the biometric consent, the second ID is in review.
 */
@RunWith(RobolectricTestRunner::class)
class LimitsAndVerificationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").countryId = "GUM" // the menu row is for US-territory customers
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("100.00"), "lunch")
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun accountMenuOpensLimitsAndVerification() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        profile.findViewById<View>(R.id.itemRow8).performClick()
        val opened = waitForScreens().single()
        assertEquals(LimitsAndVerificationActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(LimitsAndVerificationActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().single()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { "2,500.00" in it } && shown.any { "2,400.00" in it })
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.verification_title)))
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/kyc/target/limits/available") })
        // "increase limits" opens the options the server's US limit levels leave: a verified bank account or a second ID
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_button).performClick()
        val optionsIntent = waitForScreens().single()
        assertEquals(UsLimitsOptionsActivity::class.java.name, optionsIntent.component!!.className)
        val options = Robolectric.buildActivity(UsLimitsOptionsActivity::class.java, optionsIntent).setup().get()
        waitForScreens(20)
        assertTrue(server.requests().toString(), "POST /v1/kyc-requirements/evaluate" in server.requests())
        val optionList = options.findViewById<RecyclerView>(R.id.recyclerView)
        optionList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        optionList.layout(0, 0, 1080, 1920)
        assertEquals(3, optionList.adapter!!.itemCount) // the level, then its two options
        assertTrue(texts(options.findViewById(R.id.footerText)).toString(), texts(options.findViewById(R.id.footerText)).any { "2,500.00" in it })
        // the second ID opens the US ID upload with the document types the server accepts
        views(optionList.findViewHolderForAdapterPosition(2)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        val upload = waitForScreens().single()
        assertEquals(UsIdVerificationActivity::class.java.name, upload.component!!.className)
        // its document choice lists the server's types: the passport picked, sent with the selfie after the consent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val usId = Robolectric.buildActivity(UsIdVerificationActivity::class.java, upload).setup().get()
        waitForScreens(10)
        usId.findViewById<View>(R.id.spnIdTypes).performClick()
        val search = waitForScreens().single()
        val picker = Robolectric.buildActivity(StringsSearchActivity::class.java, search).setup().get()
        waitForScreens(10)
        val passport = usId.getString(R.string.risk_us_limits_id_type_secondary_passport)
        assertTrue(texts(picker.window.decorView).toString(), passport in texts(picker.window.decorView))
        generateSequence(views(picker.window.decorView).first { it is TextView && it.text.toString() == passport }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        shadowOf(usId).receiveResult(search, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(10)
        usId.findViewById<View>(R.id.submitButton).performClick()
        waitForScreens(10)
        val consent = usId.supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().single()
        consent.requireView().findViewById<View>(R.id.acknowledge_button).findViewById<View>(IdResources.checkboxButton).performClick()
        val capture = waitForScreens(30).single()
        assertEquals(IxrerexActivity::class.java.name, capture.component!!.className)
        val sdk = Robolectric.buildActivity(IxrerexActivity::class.java, capture).setup().get()
        shadowOf(usId).receiveResult(capture, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitForScreens(20)
        // the second ID is in review on the server; the screen shows the documents received
        assertEquals("IN_PROGRESS", server.customer("demo@wallet.test").secondIdVerification)
        assertEquals(listOf("PASSPORT"), server.customer("demo@wallet.test").kycDocumentTypes)
        val navHost = usId.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(navHost.childFragmentManager.fragments.toString(), navHost.childFragmentManager.fragments.any { it is VerificationStatusFragment })
    }

    /** An option card bound again to another option (as a recycled card is) shows and does only what that option does. */
    @Test
    fun aReboundOptionCardKeepsNoStateOfTheOptionItShowedBefore() {
        server.customer("demo@wallet.test").secondIdVerification = "IN_PROGRESS"
        openDashboard()
        val options = Robolectric.buildActivity(UsLimitsOptionsActivity::class.java,
            UsLimitsOptionsActivity.getForResultIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitForScreens(20)
        val optionList = options.findViewById<RecyclerView>(R.id.recyclerView)
        optionList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        optionList.layout(0, 0, 1080, 1920)
        fun shown(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        val inReview = options.getString(R.string.in_progress_disclaimer)
        val bankCard = optionList.findViewHolderForAdapterPosition(1)!!
        val secondIdCard = optionList.findViewHolderForAdapterPosition(2)!!
        assertTrue(shown(secondIdCard.itemView).toString(), inReview in shown(secondIdCard.itemView))
        @Suppress("UNCHECKED_CAST")
        val adapter = optionList.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // the in-review card bound to the bank account: no disclaimer left; the bank account's card bound to the
        // in-review second ID: nothing to tap
        adapter.bindViewHolder(secondIdCard, 1)
        adapter.bindViewHolder(bankCard, 2)
        assertTrue(shown(secondIdCard.itemView).toString(), inReview !in shown(secondIdCard.itemView))
        assertTrue(views(bankCard.itemView).none { it.hasOnClickListeners() })
    }
}
