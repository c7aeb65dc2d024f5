/*
 * Asks the deposit repository for the status of an upload-funds request by its id and turns it
 * into one of three results: completed, pending, or failed with any suggested actions.
 */
package app.deposit6

import com.fenretia.wallet.deposit.domain.repository.model.UploadFundsStatus
import deposit5.DepositFundsRepositoryImpl as DepositFundsRepository
import deposit6.SuggestedActions

class CheckMultibancoPaymentStatusInteractor(
    private val depositFundsRepository: DepositFundsRepository
) {

    suspend operator fun invoke(uploadFundsId: String): UploadFundsResult {
        val status: UploadFundsStatus = depositFundsRepository.requestDepositStatus(uploadFundsId)

        // The checks run in order, so a status that reports processed wins over pending, and a
        // status matching none of the three checks also yields Failed.
        return when {
            status.isProcessed() -> UploadFundsResult.Completed
            status.isPending() -> UploadFundsResult.Pending
            status.isFailed() -> UploadFundsResult.Failed(status.suggestedActions)
            else -> UploadFundsResult.Failed(status.suggestedActions)
        }
    }

    sealed class UploadFundsResult {

        data class Failed(val suggestedActions: SuggestedActions?) : UploadFundsResult()

        object Pending : UploadFundsResult()

        object Completed : UploadFundsResult()
    }
}
