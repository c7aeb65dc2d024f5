/*
 * Fetches the status of an uploaded-funds request and maps the network response to the domain
 * UploadFundsStatus. Each request also sends the value from StringLabels.getMessage.
 */
package deposit5

import com.fenretia.wallet.deposit.data.network.DepositService
import com.fenretia.wallet.deposit.domain.repository.model.UploadFundsStatus
import deposit.mapper2.UploadFundsStatusMapper
import session.StringLabels

class DepositFundsRepositoryImpl(
    private val service: DepositService,
    private val uploadFundsStatusResponseMapper: UploadFundsStatusMapper,
    private val appLanguageProvider: StringLabels
) {

    suspend fun requestDepositStatus(uploadFundsResponseId: String): UploadFundsStatus {
        // This is read on every call, so a change in the provider's value applies to the next
        // status request.
        val language = appLanguageProvider.getMessage()
        val uploadFundsStatusResponse = service.getUploadFundsStatus(uploadFundsResponseId, language)
        return uploadFundsStatusResponseMapper.map(uploadFundsStatusResponse)
    }
}
