/*
 * Implements SearchPermissionLauncher. It sends search and permission failures to the risk
 * provider error screen. It also registers activity-result launchers that run
 * StringsSearchActivity's contract with a list of strings as input. Each launcher passes its
 * SearchResult to the caller's onResult through a private relay method.
 */
package risk

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.risk.ui.riskprovider.RiskProviderErrorActivity
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity
import kyc.navigation.SearchPermissionLauncher

class RiskNavigator(
    private val riskProviderErrorActivityCompanion: RiskProviderErrorActivity.Companion
) : SearchPermissionLauncher {

    /**
     * Opens the error screen, then finishes the calling activity and applies a slide-from-right
     * transition, so going back does not return to the failed search.
     */
    override fun showSearchError(from: Activity, error: DataException) {
        riskProviderErrorActivityCompanion.start(from, error)
        from.run {
            finish()
            overridePendingTransition(ComponentResources.anim.slide_from_right, ComponentResources.anim.slide_from_right_exit)
        }
    }

    /**
     * Unlike showSearchError, the calling activity stays open and no custom transition is applied.
     */
    override fun showPermissionError(activity: Activity, dataException: DataException) {
        riskProviderErrorActivityCompanion.start(activity, dataException)
    }

    /**
     * Both relay methods call onResult with the result unchanged.
     */
    private fun deliverResultToActivity(
        onResult: (SearchResult) -> Unit,
        result: SearchResult
    ) {
        onResult(result)
    }

    /**
     * AndroidX requires this registration before the activity reaches the STARTED state; a later
     * call throws.
     */
    override fun createActivityPermissionLauncher(
        activity: ComponentActivity,
        onResult: (SearchResult) -> Unit
    ): ActivityResultLauncher<List<String>> {
        return activity.registerForActivityResult(StringsSearchActivity.SearchContract()) {
            deliverResultToActivity(onResult, it)
        }
    }

    private fun deliverResultToFragment(
        onResult: (SearchResult) -> Unit,
        result: SearchResult
    ) {
        onResult(result)
    }

    /**
     * The same early-registration rule applies to fragments, so call this during the fragment's
     * initialization.
     */
    override fun createFragmentPermissionLauncher(
        fragment: Fragment,
        onResult: (SearchResult) -> Unit
    ): ActivityResultLauncher<List<String>> {
        return fragment.registerForActivityResult(StringsSearchActivity.SearchContract()) {
            deliverResultToFragment(onResult, it)
        }
    }
}
