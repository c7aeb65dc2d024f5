/*
 * Drives the KYC flow from an Activity: starting it with a configuration and requirement, building
 * its intent, finishing it, opening VelneNor, building message dialogs and exposing AndroidX
 * result contracts.
 */
package kyc.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import velnenor.VelneNorConfig
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycResult
import kyc2.KycTrigger

interface TaldaVikNavigator {
    fun startKyc(from: Activity, configuration: KycConfiguration, kycStartingPoint: KycRequirement)
    fun createKycIntent(from: Activity): Intent
    fun finishKyc(activity: Activity)
    fun openVelneNor(velneNorConfig: VelneNorConfig, from: Activity)
    fun createMessageDialog(dialogId: Int): MessageDialogFragment.Builder
    /**
     * getKycContract and getAltKycContract share one input and output type, as do getStartContract
     * and getLaunchContract, so callers tell them apart only by which getter they call.
     */
    fun getKycContract(): ActivityResultContract<Pair<KycConfiguration, KycRequirement>, KycActivityResult>
    fun getAltKycContract(): ActivityResultContract<Pair<KycConfiguration, KycRequirement>, KycActivityResult>
    fun getResultContract(): ActivityResultContract<KycTrigger, KycResult>
    fun getFragment(): Fragment
    fun getStartContract(): ActivityResultContract<KycConfiguration, KycActivityResult>
    fun getLaunchContract(): ActivityResultContract<KycConfiguration, KycActivityResult>
}
