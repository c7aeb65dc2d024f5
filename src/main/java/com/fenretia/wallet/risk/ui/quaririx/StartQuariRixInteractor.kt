/*
 * Decides where the identity-verification flow goes next and runs the question-and-answer exchange
 * with the KYC repository. determineVerificationDestination picks a step from the KYC status and
 * the stored SSN. The two start methods load the current question set and either read it as it is
 * or answer it from the identify form, submit it, complete the verification and refresh the
 * consent entries. determineQuaririxResult turns each server response into a questions, failed or
 * success state and refreshes the KYC status after every outcome. Success is split further by
 * phone territory, transaction type and session validity.
 */
package com.fenretia.wallet.risk.ui.quaririx

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswer
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswerRequest
import com.fenretia.wallet.risk.data.network.model.QuariRixResponse
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.quaririx.mapper.QuaririxMapper
import activityresult.CountryCodes
import quaririx.ui.QuaririxIdentifyUiModel
import kyc.KycRules
import kyc3.KycStatus
import app.auth.SessionRefresher
import userprofile.UserProfileSharedApi
import session.SessionStorage

internal class StartQuariRixInteractor(
    private val kycRepository: KycRepository,
    private val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val liteOnBoardingSharedApi: SessionRefresher,
    private val kycStatusHelper: KycRules,
    private val quaririxMapper: QuaririxMapper
) {
    internal suspend fun determineVerificationDestination(): QuaririxStep {
        // The !! throws if the repository returns a null status, and that exception propagates to
        // the caller.
        val kycStatus = kycRepository.getKycStatus()!!
        // An in-progress status that has not expired goes straight to address verification; any
        // other status falls through to the SSN check.
        return if (isInProgressAndNotExpired(kycStatus)) {
            QuaririxStep.VerifyAddressStep(kycStatus)
        } else {
            resolveVerificationDirection(kycStatus)
        }
    }

    /**
     * Evaluates the loaded question set without submitting any answers, so nothing is completed
     * and consent entries are not refreshed.
     */
    internal suspend fun startQuariRixVerificationWithAvailableAnswers(): QuaririxQuestionsState {
        val response: QuariRixResponse = kycRepository.loadQuariRixResponse()
        return determineQuaririxResult(response)
    }

    internal suspend fun handleEscalationResult(resultCode: Int): QuaririxVerificationResult {
        // Consent entries are refreshed before the result code is checked, so they update on
        // failure as well as on success.
        updateAttestation()
        // Any code other than 555 yields FailedResult.
        return if (isSuccessCode(resultCode)) QuaririxVerificationResult.SuccessResult else QuaririxVerificationResult.FailedResult
    }

    internal suspend fun startQuariRixVerification(quaririxIdentifyUiModel: QuaririxIdentifyUiModel): QuaririxQuestionsState {
        val response: QuariRixResponse = kycRepository.loadQuariRixResponse()
        val answerRequest: QuariRixAnswerRequest = createAnswerRequest(quaririxIdentifyUiModel, response)
        return sendQuaririxAnswers(answerRequest, ::determineQuaririxResult)
    }

    private fun createAnswerRequest(
        quaririxIdentifyUiModel: QuaririxIdentifyUiModel,
        questionsResponse: QuariRixResponse
    ): QuariRixAnswerRequest {
        // When the response has no question list, answers stays null and the request is built with
        // null answers rather than an empty list.
        val answers = questionsResponse.questions?.map { quariRixQuestion ->
            quariRixQuestion.toAnswer(quaririxIdentifyUiModel)
        }
        return QuariRixAnswerRequest(answers = answers)
    }

    private suspend fun determineQuaririxResult(response: QuariRixResponse): QuaririxQuestionsState =
        when {
            // Order matters: a response that still has questions is shown as questions even if its
            // status is VERIFIED; status decides between failure and success only when no
            // questions remain.
            hasQuestions(response) -> {
                QuaririxQuestionsState.QuestionsState(
                    quaririxMapper.toUiModel(response),
                    quaririxMapper.toQuestionType(response)
                )
            }

            !isVerified(response) -> {
                QuaririxQuestionsState.FailedState
            }

            else -> {
                handleSuccess()
            }
        }.also {
            // Runs after whichever branch was chosen; the returned status is discarded, and also
            // passes the state from the when through unchanged.
            kycRepository.getKycStatus(true)
        }

    /**
     * SuccessState requires all three checks in isUsAndNonRemittanceCustomer to hold; if any one
     * fails, SmtSuccessState is returned.
     */
    private suspend fun handleSuccess() =
        if (isUsAndNonRemittanceCustomer()) {
            QuaririxQuestionsState.SuccessState
        } else {
            QuaririxQuestionsState.SmtSuccessState
        }

    private fun isSuccessCode(resultCode: Int): Boolean =
        resultCode == 555

    private fun isVerified(response: QuariRixResponse): Boolean =
        "VERIFIED".equals(response.status, ignoreCase = true)

    private fun isInProgressAndNotExpired(kycStatus: KycStatus): Boolean =
        !kycStatusHelper.isKycExpired(kycStatus) && kycStatusHelper.isKycInProgress(kycStatus)

    private suspend fun sendQuaririxAnswers(
        answerRequest: QuariRixAnswerRequest,
        resultHandler: suspend (QuariRixResponse) -> QuaririxQuestionsState
    ): QuaririxQuestionsState =
        kycRepository
            .submitQuariRixAnswer(answerRequest)
            .also {
                // Completion and the consent refresh happen before resultHandler sees the
                // response, even when that response still contains questions.
                kycRepository.completeQuariRixVerification()
                updateAttestation()
            }
            .let { response -> resultHandler(response) }

    private suspend fun resolveVerificationDirection(
        kycStatus: KycStatus
    ): QuaririxStep {
        val getSSN = kycRepository.getSocialSecurityNumber(true)
        // A null SSN record and an empty ssn both route to FullSsnStep.
        return if (getSSN?.ssn.isNullOrEmpty()) {
            QuaririxStep.FullSsnStep
        } else {
            QuaririxStep.KycStep(kycStatus)
        }
    }

    private fun hasQuestions(response: QuariRixResponse): Boolean =
        response.questions.isNullOrEmpty().not()

    /**
     * Four keys, matched ignoring case, take their values from the form; any other key is answered
     * with the first entry of the question's own answers list, or null when that list is null or
     * empty.
     */
    private fun QuariRixQuestion.toAnswer(answers: QuaririxIdentifyUiModel): QuariRixAnswer =
        when {
            QUESTION_KEY_FIRST_NAME.equals(key, ignoreCase = true) -> QuariRixAnswer(
                key = this.key,
                answer = answers.firstName
            )

            QUESTION_KEY_LAST_NAME.equals(key, ignoreCase = true) -> QuariRixAnswer(
                key = this.key,
                answer = answers.lastName
            )

            QUESTION_KEY_SSN.equals(key, ignoreCase = true) -> QuariRixAnswer(
                key = this.key,
                answer = answers.ssn
            )

            QUESTION_KEY_OCCUPATION.equals(key, ignoreCase = true) -> QuariRixAnswer(
                key = this.key,
                answer = answers.occupation.id
            )

            else -> QuariRixAnswer(
                key = this.key,
                answer = this.answers?.firstOrNull()
            )
        }

    private suspend fun updateAttestation() {
        // With no customer in session, the profile is not loaded and nothing changes.
        val customer = sessionStorage.customer ?: return
        val attestations = userProfileSharedApi.loadProfileAndConsent()
        customer.customerConsentEntries = attestations.customerConsentEntries
    }

    private suspend fun isUsAndNonRemittanceCustomer(
    ): Boolean {
        // An isSessionValid result of null or false both pass the last check, because it is
        // compared with != true.
        return CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber()) &&
                sessionStorage.customer?.customerTrnType != "REMITTANCE_ONLY" &&
                liteOnBoardingSharedApi.isSessionValid() != true
    }

    companion object {
        // Question keys that are answered from the identify form
        @VisibleForTesting
        const val QUESTION_KEY_FIRST_NAME = "firstName"

        @VisibleForTesting
        const val QUESTION_KEY_LAST_NAME = "lastName"

        @VisibleForTesting
        const val QUESTION_KEY_OCCUPATION = "occupation"

        @VisibleForTesting
        const val QUESTION_KEY_SSN = "ssn"
    }
}
