/*
 * Turns a withdraw submission response into one SlipResult by its status. Processed, submitted and
 * canceled responses map directly. In-progress responses are split by the challenges they carry.
 * Failed or unknown responses become a risk failure only when an error message is present. Each
 * result carries the response's slipId and processId.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview

import app.errors.ErrorCode
import app.model4.SubmissionStatus
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import crypto.withdraw.preview2.SlipResult
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.networking.model.RiskProviderError

/**
 * Maps a withdraw response to the [SlipResult] the preview screen acts on.
 */
class EvmeBexPreviewRouter {

    fun route(response: WithdrawCryptoResponse): SlipResult {
        // The when has no else, so a new SubmissionStatus value needs its own branch here.
        return when (response.status) {
            SubmissionStatus.PROCESSED ->
                SlipResult.Success(response.slipId, response.processId, response.payload?.addressUrl)
            SubmissionStatus.SUBMITTED ->
                SlipResult.Submitted(response.slipId, response.processId, response.payload?.addressUrl)
            SubmissionStatus.IN_PROGRESS -> mapInProgress(response)
            SubmissionStatus.CANCELED -> SlipResult.Canceled(response.slipId, response.processId)
            SubmissionStatus.FAILED, SubmissionStatus.UNKNOWN -> mapRiskProviderError(response)
        }
    }

    private fun mapInProgress(response: WithdrawCryptoResponse): SlipResult {
        val isProcessedLegacyResponse = response.challenge.isNullOrEmpty()
        val hasConsentChallenge = response.challenge?.contains(CONSENT) == true
        // An SCA challenge without a scaEvent does not count and falls through to Failure.
        val hasScaChallenge =
            response.challenge?.contains(SCA_CHALLENGE) == true && response.scaEvent != null
        // Order matters: a null or empty challenge gives Pending before anything else is checked,
        // and consent is tested before SCA, so a challenge naming both yields ConsentChallenge.
        return when {
            isProcessedLegacyResponse -> SlipResult.Pending(response.slipId, response.processId)
            hasConsentChallenge -> SlipResult.ConsentChallenge(response.slipId, response.processId)
            hasScaChallenge -> SlipResult.ScaChallenge(
                response.slipId,
                response.processId,
                response.scaEvent
            )
            else -> SlipResult.Failure(response.slipId, response.processId)
        }
    }

    private fun mapRiskProviderError(response: WithdrawCryptoResponse): SlipResult {
        // The error message and its default text become a RiskProviderError inside a DataException
        // with status 200; a FAILED response with no errorMessage becomes a plain Failure.
        return response.errorMessage?.let {
            SlipResult.RiskFailure(
                response.slipId,
                response.processId,
                DataException(
                    ErrorCode.RISK_PROVIDER_ERROR,
                    HTTP_OK,
                    RiskProviderError(it.message, it.defaultMessageText)
                )
            )
        } ?: SlipResult.Failure(response.slipId, response.processId)
    }

    companion object {
        private const val CONSENT = "CONSENT"
        private const val SCA_CHALLENGE = "SCA_CHALLENGE"
        private const val HTTP_OK = 200
    }
}
