/*
 * Gives callers KYC entry points: contract factories return activity result contracts whose
 * intents open the compliance, ID or address screen and whose results KycResultParser parses,
 * while other methods start screens directly or show a dialog. The main contract resolves the
 * starting point from the passed start point and configuration in two places, getSynchronousResult
 * and createIntent. When it is launched through the androidx Activity Result API,
 * getSynchronousResult runs first, so an UNKNOWN start point normally returns NoKycRequired before
 * createIntent can throw.
 */
package com.fenretia.wallet.risk.ui.kyc.helpers

import a20.KycResultParser
import a20.KycStartPointResolver
import a90.ResultParsingContract
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.id.KycActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesActivity
import jc.KycStatus
import r00.KycStrings
import kyc2.KycConfiguration
import u00.KycStartPoint

class TaldaVikAndroidHelper {

    fun createContract(
        isKycDisabled: Boolean
    ): ResultParsingContract<Pair<KycConfiguration, KycStartPoint>, KycActivityResult> {
        // The disabled flag is fixed when the contract is created and is checked on each launch,
        // before any start point is resolved.
        return TaldaVikContract(isKycDisabled)
    }

    fun createIdContract(): ActivityResultContract<KycConfiguration, KycActivityResult> {
        // Unlike createContract, this contract always opens KycActivity with fromRetake = true,
        // with no start-point routing and no synchronous short-circuit.
        return KycIdFlowContract(KycResultParser())
    }

    fun createOccupationSearchIntent(from: Activity) =
        OccupationSearchActivity.createStartWithoutPinIntent(from)

    fun showResilienceMessage(activity: Activity) {
        // Only a FragmentActivity has the supportFragmentManager the dialog needs; for any other
        // Activity nothing is shown.
        if (activity is FragmentActivity) {
            MessageDialogFragment.Builder(1)
                .setTitle(activity.getString(R.string.resilience_message_screen_title))
                .setMessage(activity.getString(R.string.resilience_message_screen_message))
                .setImageType(ImageWithDescriptionView.ImageType.MASCOT)
                .setImageResource(R.drawable.ic_mascot_no_internet)
                .setPositiveButtonText(activity.getString(KycStrings.positiveButton))
                .setCancelable(true)
                .build()
                .show(
                    activity.supportFragmentManager,
                    "MessageDialogFragment"
                )
        }
    }

    fun startKyc(
        fromActivity: Activity,
        configuration: KycConfiguration
    ) {
        KycActivity.startActivity(fromActivity, configuration)
    }

    fun startKycAddress(fromActivity: Activity, kycStatus: KycStatus) {
        KycAddressActivity.startActivity(fromActivity, kycStatus)
    }

    fun startVerification(activity: Activity) {
        VerificationAndFeaturesActivity.start(activity)
    }

    private class KycIdFlowContract(
        parser: KycResultParser
    ) : ResultParsingContract<KycConfiguration, KycActivityResult>(parser) {

        override fun createIntent(
            context: Context,
            input: KycConfiguration
        ): Intent = KycActivity.createIntent(context, input, fromRetake = true)
    }

    private class TaldaVikContract(
        private val kycDisabled: Boolean
    ) : ResultParsingContract<Pair<KycConfiguration, KycStartPoint>, KycActivityResult>(
        KycResultParser()
    ) {

        override fun createIntent(context: Context, input: Pair<KycConfiguration, KycStartPoint>): Intent {
            // The passed start point and the configuration decide the screen together; for
            // example, ADDRESS passes the configuration's kycStatus and kycAddress to the address
            // screen, while COMPLIANCE_DETAILS uses no configuration data at all.
            return when (KycStartPointResolver.resolveStartingPoint(input.second, input.first)) {
                KycStartPoint.COMPLIANCE_DETAILS -> ComplianceFormActivity.createIntentForSow(context)
                KycStartPoint.ID -> KycActivity.createIntent(context, input.first)
                KycStartPoint.ADDRESS -> KycAddressActivity.createIntent(context, input.first.kycStatus, input.first.kycAddress)
                // UNKNOWN throws here instead of returning an intent; getSynchronousResult handles
                // the same case first by answering NoKycRequired.
                KycStartPoint.UNKNOWN -> throw IllegalArgumentException("Could not resolve KYC starting point")
            }
        }

        // Answers right away, without launching, when KYC is disabled or no starting point can be resolved
        override fun getSynchronousResult(
            context: Context,
            input: Pair<KycConfiguration, KycStartPoint>
        ): SynchronousResult<KycActivityResult>? {
            return when {
                // The disabled check comes first, so KycDisabled is returned even when the start
                // point would also resolve to UNKNOWN.
                kycDisabled -> SynchronousResult(KycActivityResult.KycDisabled)
                KycStartPointResolver.resolveStartingPoint(input.second, input.first) == KycStartPoint.UNKNOWN -> SynchronousResult(
                    KycActivityResult.NoKycRequired
                )
                else -> super.getSynchronousResult(context, input)
            }
        }
    }

    private companion object
}
