package com.fenretia.wallet.withdraw.ui.options

import android.view.View
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start, as far as it runs: the Transfer hub's withdraw card starts the withdraw flow
 * (WithdrawFlowImpl through its proxy, withdraw being enabled for the demo customer), which opens the withdraw
 * options screen.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withdrawCardOfTheTransferHubOpensTheWithdrawOptions() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val opened = waitForScreens().single()
        assertEquals(WithdrawOptionsContainerActivity::class.java.name, opened.component!!.className)
    }
}
