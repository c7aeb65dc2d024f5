package com.fenretia.wallet.deposit.ui

import android.view.View
import androidx.core.os.BundleCompat
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * Job 20 from the app's start: the dashboard's Add quick action opens the deposit flow on its amount entry, and the
 * deposit screen is created with its presenter. (Its amount screen needs the Plaid launcher and its presenter: not yet.)
 */
@RunWith(RobolectricTestRunner::class)
class DepositTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun addQuickActionOpensDeposit() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val opened = waitForScreens().single()
        assertEquals(DepositActivity::class.java.name, opened.component!!.className)
        val extras = opened.extras!!
        assertEquals(DepositFlowType.STANDARD, BundleCompat.getParcelable(extras, "EXTRA_DEPOSIT_FLOW_TYPE", DepositFlowType::class.java))
        assertEquals(DepositEntryPoint.AMOUNT, BundleCompat.getParcelable(extras, "EXTRA_ENTRY_POINT", DepositEntryPoint::class.java))
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, opened).create().get()
        assertNotNull(deposit.findViewById<View>(R.id.actual_fragment_container))
    }
}
