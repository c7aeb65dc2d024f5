/*
 * Wraps the bank-linking API calls: it creates link tokens, creates bank accounts, fetches and
 * signs account records, polls a linking session and reports how verification ended. Each method
 * issues one or two suspend calls on the injected service. Account and session responses go
 * through the two mappers, and other results are returned or sent mostly as they come. Only the
 * polling method returns a Flow, and that flow runs on the context that the provider's getResponse
 * returns.
 */
package com.fenretia.wallet.plaid.domain.repository

import app.bank.mapper.PeldaRaMapper
import app.bank.mapper.PlaidResponseMapper
import app.banking.models.PeldaRa
import app.banking.models.PlaidLinkToken
import app.banking.models.PlaidSession
import app.consent.ConsentState
import app.plaid.PlaidOption
import app.plaid.api.PlaidApi
import activityresult.ResultProvider
import com.fenretia.wallet.plaid.data.network.model.CreatePlaidLinkTokenRequest
import com.fenretia.wallet.plaid.data.network.model.PlaidCreateBankAccountRequest
import com.fenretia.wallet.plaid.data.network.model.PlaidCreateBankAccountResponse
import com.fenretia.wallet.plaid.data.network.model.MileTro
import com.fenretia.wallet.plaid.data.network.model.PlaidPollingModel
import com.fenretia.wallet.plaid.data.network.model.TorteBexFailureRequest
import com.fenretia.wallet.plaid.data.network.model.TorteBexSuccessRequest
import com.fenretia.wallet.plaid.data.network.model.SignPeldaRaRequest
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExitMetadata
import com.pelleza.link.result.LinkSuccessMetadata
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlaidRepository(
    private val service: PlaidApi,
    private val peldaRaMapper: PeldaRaMapper,
    private val plaidSessionMapper: PlaidResponseMapper,
    private val dispatchersProvider: ResultProvider
) {
    suspend fun createLinkToken(
        packageName: String,
        instrumentId: String?
    ): PlaidLinkToken {
        // A null or empty instrumentId requests a new link token; any other value asks for a link
        // to verify that existing instrument.
        return if (instrumentId.isNullOrEmpty()) {
            val createPlaidLinkTokenRequest = CreatePlaidLinkTokenRequest(androidPackageName = packageName)
            val response = service.createPlaidLinkToken(createPlaidLinkTokenRequest)
            return PlaidLinkToken(sessionId = response.sessionId, linkToken = response.linkToken)
        } else {
            val createPlaidLinkTokenRequest = CreatePlaidLinkTokenRequest(androidPackageName = packageName)
            val response = service.createPlaidLinkVerification(
                instrumentId = instrumentId,
                request = createPlaidLinkTokenRequest
            )
            // The verification response has nullable fields, so a missing id or token becomes an
            // empty string and never a null.
            return PlaidLinkToken(
                sessionId = response.plaid?.providerResult?.id ?: "",
                linkToken = response.linkToken ?: ""
            )
        }
    }

    suspend fun createBankAccount(
        publicToken: String,
        metadata: LinkSuccessMetadata,
        sessionId: String
    ): PlaidCreateBankAccountResponse {
        val request = PlaidCreateBankAccountRequest(
            plaidPublicToken = publicToken,
            plaidMetadata = metadata,
            sessionId = sessionId
        )
        return service.createPlaidBankAccount(request)
    }

    /**
     * The raw account response is converted by peldaRaMapper, as in signPeldaRaStatus, so callers
     * get the same model type from both methods.
     */
    suspend fun getPeldaRaDetails(bankAccountId: String): PeldaRa {
        return peldaRaMapper.toBankAccountDetails(service.getPeldaRa(bankAccountId))
    }

    suspend fun signPeldaRaStatus(
        bankAccountId: String,
        consentStatus: ConsentState
    ): PeldaRa {
        return peldaRaMapper.toBankAccountDetails(
            response = service.signPeldaRa(
                bankAccountId = bankAccountId,
                agreementRequest = SignPeldaRaRequest(consentStatus.name.uppercase())
            )
        )
    }

    private suspend fun getPlaidSessionStatus(
        plaidSessionId: Long,
        providerId: String?
    ): PlaidSession = if (!providerId.isNullOrEmpty()) {
        plaidSessionMapper.toLinkState(
            service.getPlaidBankAccountInstrument(
                sessionId = plaidSessionId,
                instrumentId = providerId
            )
        )
    } else {
        plaidSessionMapper.toLinkState(
            service.getPlaidSession(
                sessionId = plaidSessionId
            )
        )
    }

    // Polls the session status every 2 seconds, up to 60 times, then emits a final TIMEOUT result.
    fun getPlaidResponseStatusTillOk(plaidSessionId: Long, providerId: String?): Flow<PlaidPollingModel> =
        flow {
            // The loop does not end early on a COMPLETED or FAILED status, so a collector that
            // wants to stop has to cancel collection itself. The delay is cancellable, so
            // cancelling between requests ends the flow.
            for (i in 0 until 60) {
                val result = getPlaidSessionStatus(plaidSessionId, providerId)
                val status = mapPlaidSessionStatus(result)
                emit(PlaidPollingModel(status = status, plaidSession = result))
                delay(2000)
            }
            // The timeout emission makes one more request after the last delay, so an uncancelled
            // run makes 61 status calls and waits about 120 seconds in delays.
            emit(PlaidPollingModel(status = "TIMEOUT", plaidSession = getPlaidSessionStatus(plaidSessionId, providerId)))
        }
            .cancellable()
            .flowOn(dispatchersProvider.getResponse())

    /**
     * Folds server statuses into the values sent to collectors: INITIAL and IN_PROGRESS both
     * become IN_PROGRESS, and BANK_ACCOUNT_REMOVED becomes BANK_REMOVED. Any unlisted status, such
     * as PENDING, maps to FAILED.
     */
    private fun mapPlaidSessionStatus(plaidSession: PlaidSession) =
        when (plaidSession.status) {
            "INITIAL", "IN_PROGRESS" -> "IN_PROGRESS"
            "COMPLETED" -> "COMPLETED"
            "BANK_ACCOUNT_REMOVED" -> "BANK_REMOVED"
            "CREATED" -> "CREATED"
            else -> "FAILED"
        }

    /**
     * The event goes to the API as it is, with no mapping or added fields.
     */
    suspend fun sendMileTro(event: MileTro) {
        service.logPlaidBavEvent(event)
    }

    suspend fun reportVerificationSuccess(
        sessionId: String,
        publicToken: String,
        instrumentId: String,
        plaidOption: PlaidOption,
        metadata: LinkSuccessMetadata
    ) {
        // At most one flag is true: ACH sets only the ACH authorization, EFT sets only the EFT
        // one, and any other option leaves both false.
        val userAuthorization = plaidOption == PlaidOption.ACH
        val userAcknowledgement = plaidOption == PlaidOption.EFT

        service.submitTorteBexSuccess(
            TorteBexSuccessRequest(
                instrumentId = instrumentId,
                publicToken = publicToken,
                sessionId = sessionId,
                metadata = metadata,
                eftAuthorizationProvided = userAcknowledgement,
                achAuthorizationProvided = userAuthorization
            )
        )
    }

    suspend fun reportVerificationFailure(
        sessionId: String,
        instrumentId: String,
        plaidOption: PlaidOption,
        error: LinkError?,
        metadata: LinkExitMetadata
    ) {
        // Uses the same flag rule as the success report, so both endpoints get matching
        // authorization fields for a given option.
        val userAuthorization = plaidOption == PlaidOption.ACH
        val userAcknowledgement = plaidOption == PlaidOption.EFT

        // The error may be null, as it is declared nullable, and is passed on unchanged with the
        // exit metadata.
        service.submitTorteBexFailure(
            TorteBexFailureRequest(
                instrumentId = instrumentId,
                eftAuthorizationProvided = userAcknowledgement,
                achAuthorizationProvided = userAuthorization,
                sessionId = sessionId,
                metadata = metadata,
                error = error
            )
        )
    }

    companion object
}
