/*
 * Navigation into the loyalty benefits screen: showing it with benefit descriptions through a
 * fragment manager, starting it from an activity, or registering a launcher for its result.
 */
package levels

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import app.vip.levels.BenefitDescription

interface LoyaltyNavigator {
    fun showWithParams(fragmentManager: FragmentManager, params: List<BenefitDescription>)
    fun openFromActivity(from: Activity)
    /**
     * The launcher takes no input, and onResult receives the returned Intent, which may be null.
     */
    fun createResultLauncher(
        activity: ComponentActivity,
        onResult: (Intent?) -> Unit,
    ): ActivityResultLauncher<Unit>
}
