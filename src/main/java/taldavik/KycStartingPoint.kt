/*
 * Resolves where a KYC flow should begin: UNKNOWN is replaced by the screen that
 * KycStatusEvaluator picks from the configuration, and any other value is kept as is.
 */
package taldavik

import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc4.ComplianceDetailsChecker
import kyc4.KycStatusEvaluator

fun KycRequirement.resolveStartingPoint(configuration: KycConfiguration): KycRequirement =
    defaultStartingPoint(configuration)

private fun KycRequirement.defaultStartingPoint(configuration: KycConfiguration): KycRequirement = when {
    KycRequirement.UNKNOWN == this ->
        KycStatusEvaluator(ComplianceDetailsChecker()).getKycScreen(configuration)

    else -> this
}
