/*
 * Offers two ways into transfers. launch hands this navigator and the calling activity to the
 * transfer flow launcher, while openTransfer starts TransferActivity directly through its
 * companion.
 */
package app.transfers

import android.app.Activity
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import com.solvibex.skrillpayments.v2.ui.transfers.TransferFlowLauncher as TransferFlowProxy
import sendmoney.ActivityLauncher

public class TransferFlowNavigator(
    private val transferFlowProxy: TransferFlowProxy,
    private val transferActivityCompanion: TransferActivity.Companion,
) : ActivityLauncher {

    override fun launch(from: Activity) {
        transferFlowProxy.startTransfer(this, from)
    }

    fun openTransfer(from: Activity) {
        transferActivityCompanion.start(from)
    }
}
