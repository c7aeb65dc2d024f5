/*
 * Declares a factory for result launchers bound to an activity or fragment host. The two
 * PlaidConfig launchers report a nullable TorteBexStatus, and the two String-input launchers
 * report either a PlaidResult or a Boolean.
 */
package app.launcher

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.plaid.PlaidConfig
import app.plaid.PlaidOption
import app.plaid.PlaidResult
import app.plaid.TorteBexStatus

interface ResultLauncherFactory {
    fun createActivityLauncher(
        from: ComponentActivity,
        callback: ActivityResultCallback<TorteBexStatus?>
    ): ActivityResultLauncher<PlaidConfig>

    fun createFragmentLauncher(
        from: Fragment,
        callback: ActivityResultCallback<TorteBexStatus?>
    ): ActivityResultLauncher<PlaidConfig>

    fun createFragmentStringLauncher(
        from: Fragment,
        callback: ActivityResultCallback<PlaidResult>
    ): ActivityResultLauncher<String>

    fun createBooleanLauncher(
        fragment: Fragment,
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<String>

    /**
     * Unlike the create methods, this returns no launcher and takes no callback, so the caller
     * keeps nothing from it.
     */
    fun launchPlaidOption(from: Activity, plaidOption: PlaidOption)
}
