/*
 * Wraps the KYC network API for the wallet's risk domain and keeps two results cached in session
 * storage: the SSN attestation state and the KYC status. The two getters serve the cached value
 * unless it is absent or a reload is forced. Each load stores its mapped result back into session
 * storage. Write calls for address documents, ID scans, geolocation and QuariRix verification are
 * followed by refreshKycStatus, so the cached status is reloaded after the server has changed it.
 * The remaining methods build request objects or pass calls straight through to the API.
 */
package com.fenretia.wallet.risk.domain.repository

import app.kyc.ui.KycStatusMapper
import app.parcel.IdKind
import kyc2.KycNextStep
import kyc2.KycTrigger
import kyc2.TransferType
import kyc3.KycStatus
import kyc3.SocialSecurityNumber
import retrofit2.Response
import risk.api.KycApi
import session.SessionStorage
import com.fenretia.wallet.risk.api.kyc.model.KycGeoLocationResponse
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswerRequest
import com.fenretia.wallet.risk.data.network.model.QuariRixResponse
import com.fenretia.wallet.risk.data.network.model.IxrerexAddressSessionRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexAddressSessionResponse
import com.fenretia.wallet.risk.data.network.model.IxrerexIdentitySessionRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexIdentitySessionResponse
import com.fenretia.wallet.risk.data.network.model.KycGeolocationRequest
import com.fenretia.wallet.risk.data.network.model.KycSubmissionParameters
import com.fenretia.wallet.risk.data.network.model.Occupation
import com.fenretia.wallet.risk.data.network.model.SetAddressDocInProgressRequest
import com.fenretia.wallet.risk.data.network.model.SetAddressDocInProgressResponse
import com.fenretia.wallet.risk.data.network.model.TransactionDetailsRequest
import com.fenretia.wallet.risk.data.network.model.TransactionRequirementsRequest
import com.fenretia.wallet.risk.data.network.model.UploadStatusResponse
import com.fenretia.wallet.risk.data.network.model.attestinformation.request.SsnAttestationRequest
import com.fenretia.wallet.risk.data.network.model.kyc.KycVerificationAndFeaturesResponse
import com.fenretia.wallet.risk.data.network.model.kyc.KycVerificationProgressResponse

/**
 * Caches live in sessionStorage, not in this class, so any other holder of the same storage sees
 * and can overwrite them.
 */
class KycRepository internal constructor(
    private val kycService: KycApi,
    private val kycMapper: KycStatusMapper,
    private val sessionStorage: SessionStorage
) {

    suspend fun getSocialSecurityNumber(force: Boolean = false): SocialSecurityNumber? {
        val onboardingState = sessionStorage.onboardingState
        // A null state, a null ssn or an empty ssn all fall through to a network load, as does
        // force = true.
        return if (!force && onboardingState?.ssn?.isNotEmpty() == true) {
            onboardingState
        } else {
            loadSocialSecurityNumber()
        }
    }

    /**
     * Fetches the attestation, maps it and overwrites the cached onboarding state with the result,
     * whatever it was before.
     */
    private suspend fun loadSocialSecurityNumber(): SocialSecurityNumber {
        val response = kycService.getSsnAttestation()
        val ssn = kycMapper.mapSocialSecurityNumber(response)
        sessionStorage.onboardingState = ssn
        return ssn
    }

    /**
     * The cached status is returned even if stale; pass force = true after any change not made
     * through this class's refreshing methods.
     */
    suspend fun getKycStatus(force: Boolean = false): KycStatus? {
        val navigationTarget = sessionStorage.navigationTarget
        return if (force || navigationTarget == null) {
            loadKycStatusNotFunded()
        } else {
            navigationTarget
        }
    }

    /**
     * Always requests attributes with fundingRequired = false for the current session id. The
     * mapped status is written to the cache before it is returned, and every refresh path in this
     * class goes through here.
     */
    suspend fun loadKycStatusNotFunded(): KycStatus {
        val response =
            kycService.getKycAttributes(fundingRequired = false, sessionStorage.sessionId)
        return kycMapper.mapKycStatus(response).apply {
            sessionStorage.navigationTarget = this
        }
    }

    internal suspend fun createIxrerexAddressSession(
        kycTrigger: KycTrigger,
        selectedDocId: String
    ): IxrerexAddressSessionResponse {
        val request = IxrerexAddressSessionRequest(
            docTypes = listOf(selectedDocId),
            kycTrigger = when (kycTrigger) {
                KycTrigger.WITHDRAW -> "withdrawal"
                KycTrigger.US_LIMITS -> "increaseLimits"
                KycTrigger.PROVIDE_KYC_DETAILS -> kycTrigger.name
                KycTrigger.UNKNOWN -> null
            }
        )
        return kycService.startIxrerexAddressSession(request)
    }

    suspend fun setAddressDocInProgress(merchantIdScanReference: String): SetAddressDocInProgressResponse {
        val request = SetAddressDocInProgressRequest(merchantIdScanReference = merchantIdScanReference)
        val response = kycService.setAddressDocInProgress(request)
        // The refresh runs only after the server call succeeds. If the refresh throws, the caller
        // gets that exception and not the response.
        refreshKycStatus()
        return response
    }

    suspend fun createIxrerexIdentitySession(
        biometricConsentGiven: Boolean,
        enforcedIdFlow: IdKind,
        kycTrigger: KycTrigger,
        preselectedDocType: String?,
        isCountrySelectable: Boolean?
    ): IxrerexIdentitySessionResponse {
        val request = IxrerexIdentitySessionRequest(
            enforcedFlow = when (enforcedIdFlow) {
                IdKind.ID -> "ID"
                IdKind.ID_MROIF -> "ID_MROIF"
            },
            biometricConsent = if (biometricConsentGiven) "true" else null,
            kycTrigger = when (kycTrigger) {
                KycTrigger.WITHDRAW -> "withdrawal"
                KycTrigger.US_LIMITS -> "increaseLimits"
                KycTrigger.PROVIDE_KYC_DETAILS -> kycTrigger.name
                KycTrigger.UNKNOWN -> null
            },
            isCountrySelectable = isCountrySelectable,
            docTypes = preselectedDocType?.let { listOf(preselectedDocType) },
        )
        return kycService.startIxrerexIdentitySession(request)
    }

    /**
     * Wraps the raw value in TransactionDetailsRequest and returns the mapper's next step. The KYC
     * status cache is not touched.
     */
    suspend fun getTransactionRequirements(type: TransferType, value: String): KycNextStep {
        val request = TransactionRequirementsRequest(
            type = type,
            details = TransactionDetailsRequest(value = value)
        )
        val response = kycService.getTransactionRequirements(request)
        return kycMapper.mapRequirements(response)
    }

    suspend fun submitQuariRixAnswer(quariRixAnswerRequest: QuariRixAnswerRequest): QuariRixResponse =
        kycService.submitQuariRixAnswers(quariRixAnswerRequest)

    /**
     * Every submission carries IDENTITY_PROVIDER_IXREREX as its statusCode. The Ixrerex reference
     * may be null.
     */
    internal suspend fun doKycSubmission(
        mMerchantIdScanReference: String,
        ixrerexIdScanReference: String?
    ): UploadStatusResponse {
        val submissionData = KycSubmissionParameters(
            statusCode = IDENTITY_PROVIDER_IXREREX,
            merchantIdScanReference = mMerchantIdScanReference,
            ixrerexIdScanReference = ixrerexIdScanReference
        )

        val updateUploadStatusResponse = kycService.updateNetverifyUploadStatus(submissionData)
        // The status is refreshed before the null check, so a null response still reloads the
        // cache and then throws IllegalArgumentException.
        refreshKycStatus()
        return requireNotNull(updateUploadStatusResponse)
    }

    /**
     * A null list from the API becomes an empty list, so callers never receive null.
     */
    suspend fun getOccupations(): List<Occupation> = kycService.getOccupations().orEmpty()

    suspend fun doKycGeolocation(request: KycGeolocationRequest): KycGeoLocationResponse {
        val response = kycService.submitMobileAddressVerification(request)
        refreshKycStatus()
        return response
    }

    suspend fun loadQuariRixResponse(): QuariRixResponse {
        return kycService.getQuariRixQuestions()
    }

    /**
     * Returns the raw Retrofit Response, so HTTP error codes reach the caller as they are. The
     * cache is refreshed after the call returns.
     */
    suspend fun completeQuariRixVerification(): Response<Unit> {
        val response = kycService.getKycVerification()
        refreshKycStatus()
        return response
    }

    /**
     * Only the shouldShowVerification flag is kept, and nothing is cached.
     */
    suspend fun isKycVerificationPromptRequired(): Boolean {
        val response = kycService.getVerificationPrompt()
        return response.shouldShowVerification
    }

    suspend fun getKycVerificationProgress(): KycVerificationProgressResponse {
        return kycService.getVerificationProgress()
    }

    suspend fun getKycVerificationAndFeatures(): KycVerificationAndFeaturesResponse {
        return kycService.getExtendedVerificationProgress()
    }

    /**
     * Always sends ssnAttestation = true together with the given number. The SSN cache is not
     * updated, so a later getSocialSecurityNumber needs force = true to see the change.
     */
    suspend fun submitSsn(ssn: String) {
        submitSsnAttestation(
            SsnAttestationRequest(
                ssn = ssn,
                ssnAttestation = true,
            )
        )
    }

    suspend fun submitSsnAttestation(ssnAttestationRequest: SsnAttestationRequest) {
        kycService.submitSsnAttestation(ssnAttestationRequest)
    }

    /**
     * Discards the returned status. Its effect is the cache write in loadKycStatusNotFunded.
     */
    suspend fun refreshKycStatus() {
        loadKycStatusNotFunded()
    }

    companion object {
        private const val IDENTITY_PROVIDER_IXREREX = "1"
    }
}
