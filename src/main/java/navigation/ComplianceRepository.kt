package navigation

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionResult

/**
 * Registers a launcher for the item selector screen (a list to pick one entry from, e.g. a
 * transaction purpose); the picked entry is handed to the callback. Implemented by
 * ui.launcher.ItemSelectorLauncherFactory.
 */
interface ComplianceRepository {
    fun registerFragmentLauncher(
        from: Fragment,
        callback: (SelectionResult) -> Unit
    ): ActivityResultLauncher<ItemSelectorConfig>

    fun registerActivityLauncher(
        activity: ComponentActivity,
        callback: (SelectionResult) -> Unit
    ): ActivityResultLauncher<ItemSelectorConfig>
}
