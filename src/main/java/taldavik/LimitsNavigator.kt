/*
 * Implements KycResultNavigator for the US limits flow by forwarding each callback to an activity
 * companion or router. KYC outcomes lead back to the US limits options screen, and a restart opens
 * the limits-and-verification screen.
 */
package taldavik

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContract
import app.limits.model.LimitChangeType
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.LimitsAndVerificationActivity
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsVerificationFlowRouter
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsActivity
import kyc.navigation.KycResultNavigator
import kyc2.KycConfiguration

class LimitsNavigator internal constructor(
    private val usLimitsOptionsActivityCompanion: UsLimitsOptionsActivity.Companion,
    private val limitsAndVerificationActivityCompanion: LimitsAndVerificationActivity.Companion,
    private val usVerificationFlowRouter: UsVerificationFlowRouter
) : KycResultNavigator {
    override fun handleKycResult(
        activity: Activity,
        flagActivityForwardResult: Int,
        result: Int
    ) {
        // Passes the forwarding flag and the result code through unchanged to the options screen.
        usLimitsOptionsActivityCompanion.startWithFlagsAndAppliedResult(
            activity, flagActivityForwardResult, result
        )
    }

    override fun finishWithResult(activity: Activity) {
        usLimitsOptionsActivityCompanion.start(activity)
    }

    override fun restartKyc(activity: Activity) {
        limitsAndVerificationActivityCompanion.start(activity)
    }

    /**
     * The router builds the contract, so launching the KYC flow and parsing its result stay in
     * UsVerificationFlowRouter.
     */
    override fun getKycResultContract(): ActivityResultContract<KycConfiguration, KycActivityResult> =
        usVerificationFlowRouter.createActivityContract()

    /**
     * Creates a new contract instance on each call; its result is the chosen LimitChangeType.
     */
    override fun getSearchResultContract(): ActivityResultContract<Unit, LimitChangeType> =
        UsLimitsOptionsActivity.UsLimitsOptionsContract()
}
