/*
 * Implements LoyaltyNavigator by handing each entry point to the levels UI: it starts the levels
 * activity through its companion, registers a result launcher with that activity's result
 * contract, and shows a bottom sheet of benefit descriptions.
 */
package app.levels

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import app.vip.levels.BenefitDescription
import com.fenretia.wallet.levels.ui.bottomsheet.LevelBenefitsBottomSheet
import com.fenretia.wallet.levels.ui.dashboard.LevelsActivity
import levels.LoyaltyNavigator
import levels.info.LevelsInfoLauncher

internal class LevelsNavigator(
    private val levelsInfoRouter: LevelsInfoLauncher,
    private val companion: LevelsActivity.Companion,
) : LoyaltyNavigator {

    override fun openFromActivity(from: Activity) {
        companion.start(from)
    }

    /**
     * Registration uses registerForActivityResult, so the launcher must be created before the
     * activity starts, and the result Intent, which may be null, goes to onResult unchanged.
     */
    override fun createResultLauncher(
        activity: ComponentActivity,
        onResult: (Intent?) -> Unit,
    ): ActivityResultLauncher<Unit> =
        activity.registerForActivityResult(LevelsActivity.ResultContract()) { onResult.invoke(it) }

    override fun showWithParams(
        fragmentManager: FragmentManager,
        params: List<BenefitDescription>,
    ) {
        LevelBenefitsBottomSheet.newInstance(params)
            .show(fragmentManager, "LevelBenefitsBottomSheet")
    }
}
