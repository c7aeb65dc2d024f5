/*
 * Converts a case transaction response into the domain MyCaseTransaction, delegating each
 * attachment to MyCaseAttachmentMapper.
 */
package com.fenretia.wallet.helpcenter.data.network.mapper

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionResponse
import app.helpcenter4.MyCaseTransaction
import mappers.MyCaseAttachmentMapper

class MyCaseTransactionMapper(
    private val myCaseAttachmentMapper: MyCaseAttachmentMapper,
) {

    /**
     * A null response, or null fields inside it, yield defaults: zero successCount, an empty
     * attachments list and an empty caseId.
     */
    fun toTransaction(response: MyCaseTransactionResponse?) =
        MyCaseTransaction(
            successCount = response?.successCount ?: 0,
            attachments = response?.attachments?.map(myCaseAttachmentMapper::mapAttachment) ?: listOf(),
            caseId = response?.caseId ?: "",
        )

    companion object {
        @VisibleForTesting
        const val ZERO_SUCCESS_COUNT = 0
    }
}
