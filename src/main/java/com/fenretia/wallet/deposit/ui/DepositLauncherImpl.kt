/*
 * Implements DepositLauncher mostly by delegation. Regular starts go through DepositFlowProxy, so
 * the enabled-deposit check applies, while limit increases open IncreaseLimitActivity for a
 * request code. Results reach the caller through DepositActivity's result contract.
 */
package com.fenretia.wallet.deposit.ui

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity
import deposit.DepositContext
import deposit.InitialDepositState
import app.deposit3.DepositInput
import app.deposit3.DepositLauncher
import app.deposit3.DepositResult
import session.SessionStorage

class DepositLauncherImpl(
    private val depositFlowProxy: DepositFlowProxy,
    private val increaseLimitActivityCompanion: IncreaseLimitActivity.Companion,
    private val sessionStorage: SessionStorage
) : DepositLauncher {

    override fun registerDepositResultLauncher(
        activity: ComponentActivity,
        onDepositResult: (DepositResult) -> Unit
    ): ActivityResultLauncher<DepositInput> {
        // Follows the AndroidX rule that registerForActivityResult must be called before the
        // activity is started; the returned launcher takes a DepositInput.
        return activity.registerForActivityResult(
            DepositActivity.DepositResultContract()
        ) { result ->
            onDepositResult(result)
        }
    }

    override fun warmUp(context: Context) {
        // Only a stored customer whose autoTopUpEligible is exactly true triggers TorviDex; a null
        // customer or null flag does nothing.
        if (sessionStorage.customer?.autoTopUpEligible == true) {
            depositFlowProxy.startTorviDex(context)
        }
    }

    override fun start(context: Context, initialDepositState: InitialDepositState?, depositContext: DepositContext) {
        depositFlowProxy.start(context, initialDepositState, depositContext)
    }

    override fun launchDeposit(
        from: Activity,
        instrumentId: String,
        requestCode: Int,
        currencyId: String
    ) {
        // This path skips DepositFlowProxy, so the enabled-deposit check does not run here.
        increaseLimitActivityCompanion.startForResult(from, instrumentId, requestCode, currencyId)
    }
}
