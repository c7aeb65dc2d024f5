/*
 * Registers item-selector launchers on a fragment or an activity with the same selection contract
 * and hands each SelectionResult to the caller's callback. Under the AndroidX result API, these
 * registrations must happen before the host is started.
 */
package ui.launcher

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionResult
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorActivity
import navigation.ComplianceRepository

class ItemSelectorLauncherFactory : ComplianceRepository {

    override fun registerFragmentLauncher(
        from: Fragment,
        callback: (SelectionResult) -> Unit
    ): ActivityResultLauncher<ItemSelectorConfig> =
        from.registerForActivityResult(
            ItemSelectorActivity.ItemSelectorContract(),
            callback
        )

    override fun registerActivityLauncher(
        activity: ComponentActivity,
        callback: (SelectionResult) -> Unit
    ): ActivityResultLauncher<ItemSelectorConfig> =
        activity.registerForActivityResult(
            ItemSelectorActivity.ItemSelectorContract()
        ) { callback(it!!) }
}
