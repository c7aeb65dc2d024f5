/*
 * Implements ResultLauncherFactory by registering the Activity Result contracts of the Plaid
 * screens on a given activity or fragment. Manual verification is started through the injected
 * companion and returns no result. The Activity Result API requires each register call to happen
 * before its host reaches STARTED, so these factory methods belong in initialization code such as
 * field initializers or onCreate.
 */
package app.plaid.launcher

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.launcher.ResultLauncherFactory
import app.plaid.PlaidOption
import app.plaid.PlaidResult
import app.plaid.TorteBexStatus
import com.fenretia.wallet.plaid.ui.core.PlaidActivity
import com.fenretia.wallet.plaid.ui.manualverification.PlaidManualVerificationActivity
import com.fenretia.wallet.plaid.ui.peldara.EftPeldaRaActivity
import com.fenretia.wallet.plaid.ui.updateaccount.PlaidUpdateAccountActivity

class PlaidLauncher(private val companion: PlaidManualVerificationActivity.Companion) : ResultLauncherFactory {

    /**
     * PlaidResultContract yields a nullable TorteBexStatus, which the lambda forwards as is, null
     * included.
     */
    override fun createActivityLauncher(
        from: ComponentActivity,
        callback: ActivityResultCallback<TorteBexStatus?>
    ) = from.registerForActivityResult(PlaidActivity.PlaidResultContract()) { callback.onActivityResult(it) }

    /**
     * Registers UpdateAccountContract on the fragment and delivers its PlaidResult straight to the
     * callback.
     */
    override fun createFragmentStringLauncher(
        from: Fragment,
        callback: ActivityResultCallback<PlaidResult>
    ) = from.registerForActivityResult(PlaidUpdateAccountActivity.UpdateAccountContract(), callback)

    /**
     * Uses the same contract as the activity variant, so fragment hosts receive the same nullable
     * status.
     */
    override fun createFragmentLauncher(
        from: Fragment,
        callback: ActivityResultCallback<TorteBexStatus?>
    ) = from.registerForActivityResult(PlaidActivity.PlaidResultContract()) { callback.onActivityResult(it) }

    /**
     * Fire-and-forget start with no launcher or callback, so the caller learns nothing about the
     * outcome.
     */
    override fun launchPlaidOption(from: Activity, plaidOption: PlaidOption) {
        companion.start(from, plaidOption)
    }

    /**
     * PeldaRaContract delivers a Boolean to the callback.
     */
    override fun createBooleanLauncher(fragment: Fragment, callback: ActivityResultCallback<Boolean>) =
        fragment.registerForActivityResult(
            EftPeldaRaActivity.PeldaRaContract(),
            callback
        )
}
