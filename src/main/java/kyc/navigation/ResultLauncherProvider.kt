/*
 * Builds AndroidX result launchers for an activity or a fragment; each takes a KycSdkInput and
 * passes the KycResult to the onResult callback.
 */
package kyc.navigation

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.kyc2.KycResult
import app.kyc2.KycSdkInput

/**
 * These callbacks use app.kyc2.KycResult, not the kyc2.KycResult used by TaldaVikNavigator.
 */
interface ResultLauncherProvider {
    fun createActivityLauncher(from: ComponentActivity, onResult: (KycResult) -> Unit): ActivityResultLauncher<KycSdkInput>
    fun createFragmentLauncher(from: Fragment, onResult: (KycResult) -> Unit): ActivityResultLauncher<KycSdkInput>
}
