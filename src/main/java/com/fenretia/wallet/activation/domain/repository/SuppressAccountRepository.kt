/*
 * Wraps the risk assessment API for the suppress account flow. fetchErrorInfo loads error info for
 * a token, and suppressAccount submits an email for that token. Both calls send the value of
 * appLanguageProvider.getMessage() as the language. suppressAccount may also attach optional
 * verification headers.
 */
package com.fenretia.wallet.activation.domain.repository

import activation.api.RiskAssessmentApi
import com.fenretia.wallet.activation.api.model.SuppressAccountErrorInfoResponse
import com.fenretia.wallet.activation.data.network.model.DynamicSuppressAccountRequest
import session.StringLabels

class SuppressAccountRepository(
    private val suppressAccountService: RiskAssessmentApi,
    private val appLanguageProvider: StringLabels
) {

    /**
     * Returns the service response unchanged, with the token and language passed straight through.
     */
    suspend fun fetchErrorInfo(token: String): SuppressAccountErrorInfoResponse =
        suppressAccountService.getSuppressAccountErrorInfo(
            token = token,
            language = appLanguageProvider.getMessage()
        )

    suspend fun suppressAccount(
        token: String,
        email: String,
        captchaId: String? = null,
        integrityToken: String? = null
    ) {
        suppressAccountService.retryRiskAssessmentV2(
            headers = buildMap {
                captchaId?.let { put(HEADER_RECAPTCHA, it) }
                integrityToken?.let { put(HEADER_INTEGRITY_TOKEN, it) }
            },
            token = token,
            request = DynamicSuppressAccountRequest(
                email = email,
                language = appLanguageProvider.getMessage()
            )
        )
    }

    companion object {
        private const val HEADER_RECAPTCHA = "X-RECAPTCHA-RESPONSE"
        private const val HEADER_INTEGRITY_TOKEN = "X-ANDROID-INTEGRITY-TOKEN"
    }
}
