/*
 * Builds the ActivityResultContracts and start helpers that open the KYC screens, each going
 * through a companion taken from companionsHolder. Callers either launch a contract and get a
 * KycActivityResult or KycResult back, parsed by the mapper given to ParsingResultContract, or
 * call a start method that returns nothing. KycResultContract does the routing: it resolves a
 * KycRequirement against a KycConfiguration and opens the compliance form, ID or address screen.
 * Its getSynchronousResult answers disabled or unresolvable cases without starting any screen. The
 * inner contract classes read companionsHolder from the enclosing instance, so they can only be
 * created through an outer object.
 */
package com.fenretia.wallet.risk.ui.kyc.helpers

import activityresult.ParsingResultContract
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
import com.fenretia.wallet.risk.ui.highrisktransaction.KycResultCodeMapper
import zalsatia.TaldaVikCompanionsHolder
import velnenor.VelneNorConfig
import taldavik.KycActivityResultMapper
import taldavik.resolveStartingPoint
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycResult
import kyc2.KycTrigger
import kyc3.KycStatus
import app.resources3.ResourceIds

/**
 * companionsHolder is the only state, and each contract getter below builds a new object on every
 * read, so two reads of the same property give distinct contract instances.
 */
class TaldaVikImpl(
    private val companionsHolder: TaldaVikCompanionsHolder,
) {
    /**
     * Opens the same companion as kycIdContract, but the intent is created with forIdRestriction =
     * true; both contracts parse their result with a fresh KycActivityResultMapper.
     */
    val kycActivityContract: ActivityResultContract<KycConfiguration, KycActivityResult>
        get() = object : ParsingResultContract<KycConfiguration, KycActivityResult>(KycActivityResultMapper()) {
            override fun createIntent(context: Context, input: KycConfiguration): Intent =
                companionsHolder.kycActivityCompanion.createIntent(context, input, forIdRestriction = true)
        }

    /**
     * Leaves forIdRestriction out, so the companion's own default for that parameter applies.
     */
    val kycIdContract: ActivityResultContract<KycConfiguration, KycActivityResult>
        get() = object : ParsingResultContract<KycConfiguration, KycActivityResult>(KycActivityResultMapper()) {
            override fun createIntent(context: Context, input: KycConfiguration): Intent =
                companionsHolder.kycActivityCompanion.createIntent(context, input)
        }

    val highRiskContract: ParsingResultContract<KycTrigger, KycResult>
        get() = HighRiskContract()

    /**
     * isHighRisk only reaches the intent when the resolved starting point is ID, while
     * isKycDisabled makes every launch end synchronously with NetverifyError.
     */
    fun createKycResultContract(isKycDisabled: Boolean, isHighRisk: Boolean = false): ParsingResultContract<Pair<KycConfiguration, KycRequirement>, KycActivityResult> =
        KycResultContract(isKycDisabled, isHighRisk)

    fun createWithoutPinIntent(from: Activity): Intent =
        companionsHolder.occupationSearchActivityCompanion.createStartWithoutPinIntent(from)

    /**
     * Does nothing when activity is not a FragmentActivity, because the dialog is shown through
     * supportFragmentManager; its primary button only dismisses it.
     */
    fun showNoInternetDialog(activity: Activity) {
        if (activity is FragmentActivity) {
            MessageDialogFragment.Builder(1)
                .withTitle(activity.getString(R.string.resilience_message_screen_title))
                .withDescription(activity.getString(R.string.resilience_message_screen_message))
                .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
                .withImageId(R.drawable.ic_mascot_no_internet)
                .withPrimaryButtonText(activity.getString(ResourceIds.noInternetButton))
                .withPrimaryButtonDismissal(true)
                .build()
                .show(
                    activity.supportFragmentManager,
                    MESSAGE_DIALOG_FRAGMENT_TAG
                )
        }
    }

    /**
     * This and the start methods below hand off to a companion and return nothing to the caller,
     * unlike the contracts above.
     */
    fun startVelneNor(velneNorConfig: VelneNorConfig, from: Activity) {
        companionsHolder.velneNorActivityCompanion.start(
            from = from,
            velneNorConfig = velneNorConfig
        )
    }

    fun startKycId(fromActivity: Activity, configuration: KycConfiguration) {
        companionsHolder.kycActivityCompanion.startActivity(fromActivity, configuration)
    }

    fun startKycAddress(fromActivity: Activity, kycStatus: KycStatus) {
        companionsHolder.kycAddressActivityCompanion.startActivity(
            from = fromActivity,
            kycStatus = kycStatus
        )
    }

    fun startHighRiskFlow(activity: Activity) {
        companionsHolder.verificationAndFeaturesActivityCompanion.start(activity)
    }

    inner class KycResultContract(
        private val isKycDisabled: Boolean,
        private val isHighRisk: Boolean
    ) : ParsingResultContract<Pair<KycConfiguration, KycRequirement>, KycActivityResult>(KycActivityResultMapper()) {
        /**
         * The screen follows the value that resolveStartingPoint returns for input.first, not
         * input.second as given, so both parts of the pair shape the route.
         */
        override fun createIntent(context: Context, input: Pair<KycConfiguration, KycRequirement>): Intent =
            when (input.second.resolveStartingPoint(input.first)) {
                KycRequirement.COMPLIANCE_DETAILS -> {
                    ComplianceFormActivity.createIntentWithName(
                        context,
                        input.first.kycStatus.complianceDetailsFormName
                    )
                }

                KycRequirement.ID -> companionsHolder.kycActivityCompanion.createIntent(
                    context = context,
                    configuration = input.first,
                    isHighRisk = isHighRisk
                )

                KycRequirement.ADDRESS -> companionsHolder.kycAddressActivityCompanion.createIntent(
                    context = context,
                    kycStatus = input.first.kycStatus,
                    kycTrigger = input.first.kycTrigger
                )

                // A launch through androidx calls getSynchronousResult first, which answers
                // UNKNOWN with Canceled, so for the same input this throw is reached only when
                // createIntent is called directly.
                KycRequirement.UNKNOWN -> {
                    throw IllegalArgumentException("Could not resolve KYC starting point")
                }
            }

        /**
         * Under androidx launching, a non-null value here is delivered as the result and no
         * activity starts. The disabled check comes first, so disabled KYC reports NetverifyError
         * even when the starting point would be UNKNOWN.
         */
        override fun getSynchronousResult(context: Context, input: Pair<KycConfiguration, KycRequirement>): SynchronousResult<KycActivityResult>? {

            return when {
                isKycDisabled -> SynchronousResult(KycActivityResult.NetverifyError)

                (input.second.resolveStartingPoint(input.first)) == KycRequirement.UNKNOWN -> {
                    SynchronousResult(KycActivityResult.Canceled)
                }

                else -> super.getSynchronousResult(context, input)
            }
        }
    }

    companion object {
        private const val MESSAGE_DIALOG_FRAGMENT_TAG = "MessageDialogFragment"
    }

    /**
     * Opens the high-risk transaction screen for the given trigger; its result is turned into a
     * KycResult by KycResultCodeMapper, not by the KYC activity mapper.
     */
    inner class HighRiskContract :
        ParsingResultContract<KycTrigger, KycResult>(KycResultCodeMapper()) {
        override fun createIntent(context: Context, input: KycTrigger): Intent {
            return companionsHolder.kycHighRiskTransactionActivityCompanion.createIntent(
                context = context,
                kycTrigger = input
            )
        }
    }
}
