/*
 * Creates KYC SDK launchers for an activity or a fragment. Both register the same
 * KycSdkResultContact and pass each KycResult to the caller's callback. Like any
 * registerForActivityResult call, they must run before the host is started.
 */
package com.fenretia.wallet.risk.ui.kyc3000

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.kyc2.KycResult
import app.kyc2.KycSdkInput
import kyc.navigation.ResultLauncherProvider

internal class KycSdkResultNavigatorImpl(
    private val kycSdkResultContactContract: KycSdkResultContact
) : ResultLauncherProvider {

    override fun createActivityLauncher(
        from: ComponentActivity,
        onResult: (KycResult) -> Unit
    ): ActivityResultLauncher<KycSdkInput> =
        from.registerForActivityResult(kycSdkResultContactContract) { onResult(it) }

    override fun createFragmentLauncher(
        from: Fragment,
        onResult: (KycResult) -> Unit
    ): ActivityResultLauncher<KycSdkInput> =
        from.registerForActivityResult(kycSdkResultContactContract) { onResult(it) }
}
