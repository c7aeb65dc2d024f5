/*
 * Maps an upload-funds status response. It copies the id and status and converts the suggested
 * actions through the details mapper, which filters some of them out.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.UploadFundsStatusResponse
import com.fenretia.wallet.deposit.domain.repository.model.UploadFundsStatus

class UploadFundsStatusMapper(
    private val suggestedActionsResponseMapper: SuggestedActionDetailsMapper
) {
    /**
     * Suggested actions stay null when the response has none.
     */
    fun map(response: UploadFundsStatusResponse): UploadFundsStatus =
        UploadFundsStatus(
            id = response.id,
            status = response.status,
            suggestedActions = response.suggestedActions?.let { actions ->
                suggestedActionsResponseMapper.map(actions)
            }
        )
}
