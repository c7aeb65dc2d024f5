/*
 * Wraps the crypto regulatory API for the domain layer. It fetches required actions and passes
 * them through one of two mappers. It also loads and submits questionnaires, moves a compliance
 * step forward or back, and submits or validates documents. No method keeps state, so calls can be
 * made in any order, and the only one that catches errors is getEnforcedOnlyRegulatoryActions.
 */
package com.fenretia.wallet.crypto.domain.repository

import app.crypto.api.CryptoRegulatoryApi
import com.fenretia.wallet.crypto.data.network.model.FieldRequest
import com.fenretia.wallet.crypto.data.network.model.RegulatoryDocumentRequest
import com.fenretia.wallet.crypto.data.network.model.RegulatoryStepRequest
import com.fenretia.wallet.crypto.data.network.model.SubmitQuestionnaireRequest
import com.fenretia.wallet.crypto.data.network.model.regulatory.request.RegulatoryDocumentsRequest
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.crypto3.RequiredDocument
import app.crypto.mapper.CryptoRegulatoryMapper
import app.crypto.mapper.RegulatoryActionsMapper

class CryptoRegulatoryRepository internal constructor(
    private val cryptoRegulatoryService: CryptoRegulatoryApi,
    private val cryptoRequiredActionsMapper: RegulatoryActionsMapper,
    private val cryptoRequiredActionsMapperV2: CryptoRegulatoryMapper,
) {

    /**
     * Reads the getRequiredActionsV2 endpoint through RegulatoryActionsMapper, while the methods
     * below read getRequiredActions through CryptoRegulatoryMapper.
     */
    suspend fun getRequiredActions() =
        cryptoRequiredActionsMapper.mapRequiredActions(cryptoRegulatoryService.getRequiredActionsV2())

    // Falls back to an empty list when the request or mapping fails.
    suspend fun getEnforcedOnlyRegulatoryActions() =
        runCatching { getEnforcedOnlyRequiredActions() }.getOrDefault(listOf())

    /**
     * Failures from the service or the mapper reach the caller here, unlike in the wrapper above.
     */
    suspend fun getEnforcedOnlyRequiredActions() =
        cryptoRequiredActionsMapperV2.filterOptional(cryptoRegulatoryService.getRequiredActions())

    /**
     * Fetches the same response as getEnforcedOnlyRequiredActions but passes it through
     * filterMandatory instead of filterOptional.
     */
    suspend fun getOnlyAllRequiredActions() =
        cryptoRequiredActionsMapperV2.filterMandatory(cryptoRegulatoryService.getRequiredActions())

    suspend fun getQuestionnaire(
        regulation: RegulationType,
        step: ComplianceStep
    ) = cryptoRegulatoryService.getQuestionnaire(regulation, step)

    suspend fun submitAnswers(
        regulation: RegulationType,
        step: ComplianceStep,
        answers: Map<String, String?>
    ) = cryptoRegulatoryService.submitQuestionnaire(
        SubmitQuestionnaireRequest(regulation, step, answers.mapNotNull {
            // Entries with null answers are dropped rather than sent, so {"a" to "x", "b" to null}
            // submits only FieldRequest("a", "x").
            it.value?.let { answer ->
                FieldRequest(it.key, answer)
            }
        })
    )
    suspend fun submitCompleteStep(regulation: RegulationType, step: ComplianceStep) {
        // Both step methods post the same request type and differ only in the action string,
        // "COMPLETE" or "BACK".
        cryptoRegulatoryService.submitCustomerStep(RegulatoryStepRequest(regulation, step, "COMPLETE"))
    }

    suspend fun submitBackStep(regulation: RegulationType, step: ComplianceStep) {
        cryptoRegulatoryService.submitCustomerStep(RegulatoryStepRequest(regulation, step, "BACK"))
    }

    suspend fun submitDocuments(regulatoryDocumentsRequest: RegulatoryDocumentsRequest) {
        cryptoRegulatoryService.submitDocuments(regulatoryDocumentsRequest)
    }

    /**
     * Only the isValid flag of the service response is returned to the caller.
     */
    suspend fun validateDocument(documentId: String, requiredDocument: RequiredDocument) =
        cryptoRegulatoryService.validateDocument(RegulatoryDocumentRequest(documentId, requiredDocument)).isValid
}
