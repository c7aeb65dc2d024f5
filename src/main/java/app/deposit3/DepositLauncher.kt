/*
 * Entry points into the deposit flow: either register an activity result launcher that takes
 * DepositInput and reports a DepositResult, or start the flow directly from a Context or Activity.
 */
package app.deposit3

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import deposit.DepositContext
import deposit.InitialDepositState

interface DepositLauncher {
    fun warmUp(context: Context)

    fun registerDepositResultLauncher(
        activity: ComponentActivity,
        onDepositResult: (result: DepositResult) -> Unit
    ): ActivityResultLauncher<DepositInput>

    /**
     * With the defaults, start(context) launches with no initial state and a new DepositContext,
     * which the one-argument launchDeposit relies on.
     */
    fun start(
        context: Context,
        initialDepositState: InitialDepositState? = null,
        depositContext: DepositContext = DepositContext()
    )

    fun launchDeposit(
        from: Activity,
        instrumentId: String,
        requestCode: Int,
        currencyId: String
    )

    /** Starts the deposit flow from the given screen, with no instrument preselected. */
    fun launchDeposit(from: Activity) = start(from)
}
