/*
 * Finalizes a fiat withdrawal slip by building a finalize request from the entered code, language
 * and optional document id, sending it through the withdrawal repository, and mapping the raw
 * response into the domain withdraw result.
 */
package com.fenretia.wallet.withdraw.domain

import app.form.WithdrawResponseDomainModel as WithdrawResponse2
import app.wallet.mapping.WithdrawResponseMapper
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFinalizeRequest
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository

internal class FinalizeFiatWithdrawIntetactor(
    private val withdrawRepository: WithdrawalRepository,
    private val withdrawResponseMapper: WithdrawResponseMapper,
) {
    suspend operator fun invoke(
        slipId: String,
        code: String,
        language: String,
        documentId: String?,
    ): WithdrawResponse2 {
        // The challenge option is fixed to PIN, so callers supply only the entered code.
        val request = WithdrawFinalizeRequest(
            challengeOption = "PIN",
            code = code,
            language = language,
            documentId = documentId,
        )

        return withdrawRepository.finalizeWithdrawal(slipId, request).let(withdrawResponseMapper::toWithdrawResult)
    }
}
