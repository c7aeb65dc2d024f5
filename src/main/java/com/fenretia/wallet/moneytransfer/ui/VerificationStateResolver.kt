/*
 * Decides whether a remittance needs KYC and, if so, which KycConfiguration to use. isKycRequired
 * parses the status string and delegates to requiresVerification; resolveVerificationState throws
 * for exactly the levels requiresVerification rejects, so call it only after a true result.
 */
package com.fenretia.wallet.moneytransfer.ui

import com.fenretia.wallet.risk.api.kyc.model.RequiredRemittanceVerification
import kyc3.KycStatus
import kyc2.KycConfiguration
import kyc2.KycTrigger

class VerificationStateResolver {

    /**
     * A null status or a null parse result from fromString both give false.
     */
    fun isKycRequired(kycStatus: KycStatus?): Boolean =
        kycStatus
            ?.let { RequiredRemittanceVerification.fromString(it.requiredRemittanceVerification) }
            ?.let {
                requiresVerification(it)
            } ?: false

    fun requiresVerification(requiredRemittanceVerification: RequiredRemittanceVerification): Boolean =
        when (requiredRemittanceVerification) {
            RequiredRemittanceVerification.LIGHT,
            RequiredRemittanceVerification.HEAVY,
            RequiredRemittanceVerification.FULL,
            RequiredRemittanceVerification.HIGH_RISK_COUNTRY,
            -> true

            RequiredRemittanceVerification.NONE,
            RequiredRemittanceVerification.UNKNOWN,
            -> false
        }

    fun resolveVerificationState(
        requiredRemittanceVerification: RequiredRemittanceVerification,
        kycStatus: KycStatus,
        isUsCustomer: Boolean,
    ): KycConfiguration =
        when (requiredRemittanceVerification) {
            RequiredRemittanceVerification.LIGHT -> buildNonUsCustomerState(
                kycStatus,
                isUsCustomer
            )
            RequiredRemittanceVerification.HEAVY -> buildUsCustomerState(
                kycStatus,
                isUsCustomer
            )
            RequiredRemittanceVerification.FULL -> buildNoVerificationState(kycStatus)
            RequiredRemittanceVerification.HIGH_RISK_COUNTRY -> buildProvideDetailsState(
                kycStatus
            )
            // Callers must keep these levels out or catch UnsupportedVerificationException.
            RequiredRemittanceVerification.NONE,
            RequiredRemittanceVerification.UNKNOWN,
            -> throw UnsupportedVerificationException()
        }

    /**
     * Only kycStatus is given; every other field comes from KycConfiguration itself.
     */
    private fun buildNoVerificationState(kycStatus: KycStatus): KycConfiguration =
        KycConfiguration(
            kycStatus = kycStatus
        )

    private fun buildUsCustomerState(
        kycStatus: KycStatus,
        isUsCustomer: Boolean
    ): KycConfiguration = KycConfiguration(
        kycStatus = kycStatus,
        isMroifEnabled = isUsCustomer,
        isAddressVerificationEnabled = true
    )

    private fun buildProvideDetailsState(
        kycStatus: KycStatus
    ): KycConfiguration = KycConfiguration(
        kycStatus = kycStatus,
        isMroifEnabled = true,
        isAddressVerificationEnabled = true,
        kycTrigger = KycTrigger.PROVIDE_KYC_DETAILS
    )

    private fun buildNonUsCustomerState(
        kycStatus: KycStatus,
        isUsCustomer: Boolean
    ): KycConfiguration = KycConfiguration(
        kycStatus = kycStatus,
        isMroifEnabled = isUsCustomer,
        isAddressVerificationEnabled = false
    )

    /**
     * Carries no message or cause, so a catcher learns only that NONE or UNKNOWN reached
     * resolveVerificationState.
     */
    class UnsupportedVerificationException : Exception()
}
