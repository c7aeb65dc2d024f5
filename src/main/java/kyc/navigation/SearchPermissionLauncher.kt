/*
 * Builds AndroidX launchers for an activity or a fragment that take a list of strings and report a
 * SearchResult through onResult. It also shows search errors or permission errors from a
 * DataException.
 */
package kyc.navigation

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.risk.api.search.model.SearchResult

interface SearchPermissionLauncher {
    fun createActivityPermissionLauncher(
        activity: ComponentActivity,
        onResult: (SearchResult) -> Unit
    ): ActivityResultLauncher<List<String>>

    fun createFragmentPermissionLauncher(
        fragment: Fragment, onResult: (SearchResult) -> Unit
    ): ActivityResultLauncher<List<String>>

    fun showSearchError(activity: Activity, dataException: DataException)
    fun showPermissionError(from: Activity, error: DataException)
}
