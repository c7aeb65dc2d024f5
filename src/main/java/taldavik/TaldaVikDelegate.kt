/*
 * Implements TaldaVikNavigator mostly by delegating to TaldaVikImpl, and adds two decisions:
 * whether the KYC flow is enabled, checked through FlowValidator, and which screen a KYC run
 * starts on. When the flow is disabled, startKyc stops at a dialog. Otherwise it resolves an
 * UNKNOWN starting point through KycStatusEvaluator and starts the ID or address step. The
 * pending-status dialog is assembled here from shared resource ids.
 */
package taldavik

import android.app.Activity
import android.content.res.Resources
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.resources3.ResourceIds
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.risk.ui.kyc.helpers.TaldaVikImpl
import com.fenretia.wallet.risk.ui.kyc.widgets.KycWidgetFragment
import wallet.model.TransactionCategory as AppFlow
import velnenor.VelneNorConfig
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycResult
import kyc2.KycTrigger
import kyc4.KycStatusEvaluator
import session.FlowValidator

class TaldaVikDelegate(
    private val disabledFlowsProvider: FlowValidator,
    private val taldaVikImpl: TaldaVikImpl,
    private val kycHelper: KycStatusEvaluator,
    private val resources: Resources
) : TaldaVikNavigator {

    override fun getStartContract(): ActivityResultContract<KycConfiguration, KycActivityResult> {
        return taldaVikImpl.kycActivityContract
    }

    override fun getResultContract(): ActivityResultContract<KycTrigger, KycResult> {
        return taldaVikImpl.highRiskContract
    }

    override fun getLaunchContract(): ActivityResultContract<KycConfiguration, KycActivityResult> {
        return taldaVikImpl.kycIdContract
    }

    override fun getAltKycContract(): ActivityResultContract<Pair<KycConfiguration, KycRequirement>, KycActivityResult> {
        // Same as getKycContract but passes an extra true argument. The disabled flag is read each
        // time the contract is requested.
        return taldaVikImpl.createKycResultContract(isKycDisabled = !disabledFlowsProvider.isFlowEnabled(AppFlow.KYC), true)
    }

    override fun getFragment(): Fragment = KycWidgetFragment.newInstance()

    override fun getKycContract(): ActivityResultContract<Pair<KycConfiguration, KycRequirement>, KycActivityResult> {
        return taldaVikImpl.createKycResultContract(isKycDisabled = !disabledFlowsProvider.isFlowEnabled(AppFlow.KYC))
    }

    override fun finishKyc(activity: Activity) {
        taldaVikImpl.startHighRiskFlow(activity)
    }

    override fun createKycIntent(from: Activity) = taldaVikImpl.createWithoutPinIntent(from)

    override fun startKyc(
        from: Activity,
        configuration: KycConfiguration,
        kycStartingPoint: KycRequirement
    ) {
        // The flow check comes first, so a disabled KYC flow never reaches the evaluator or starts
        // an activity.
        if (!disabledFlowsProvider.isFlowEnabled(AppFlow.KYC)) {
            taldaVikImpl.showNoInternetDialog(from)
            return
        }
        // UNKNOWN is resolved only once here; if the evaluator also returns UNKNOWN, nothing is
        // started.
        when (kycStartingPoint.withDefaultStartingPoint(configuration)) {
            // Compliance details and ID both open the ID step with the full configuration.
            KycRequirement.COMPLIANCE_DETAILS,
            KycRequirement.ID -> taldaVikImpl.startKycId(from, configuration)
            // The address step takes only the KYC status, not the whole configuration.
            KycRequirement.ADDRESS -> taldaVikImpl.startKycAddress(from, configuration.kycStatus)
            KycRequirement.UNKNOWN -> { /* Operation not required */ }
        }
    }

    /**
     * Uses the injected evaluator, whereas resolveStartingPoint builds its own with a new
     * ComplianceDetailsChecker.
     */
    private fun KycRequirement.withDefaultStartingPoint(configuration: KycConfiguration): KycRequirement {
        return when (this) {
            KycRequirement.UNKNOWN -> kycHelper.getKycScreen(configuration)
            else -> this
        }
    }

    override fun openVelneNor(velneNorConfig: VelneNorConfig, from: Activity) {
        taldaVikImpl.startVelneNor(velneNorConfig, from)
    }

    /**
     * The dialog id comes from the caller. Title, description, image and button text are fixed;
     * the button text is resolved to a string here, and the others are passed as resource ids.
     */
    override fun createMessageDialog(dialogId: Int): MessageDialogFragment.Builder {
        return MessageDialogFragment.Builder(dialogId)
            .withTitleId(ResourceIds.pendingDialogTitle)
            .withDescriptionId(ResourceIds.pendingDialogDescription)
            .withImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
            .withImageId(R.drawable.ic_il_pending)
            .withPrimaryButtonText(resources.getString(ResourceIds.pendingDialogButton))
    }
}
