/*
 * Fetches a deposit preview, uploads funds and authorizes an upload, each through the preview
 * service, and maps the responses into domain objects. All three methods follow the same path. The
 * request factory combines the caller's parameters with an auto top-up summary built from the
 * current deposit session, the service call runs, and a mapper converts the response. Only the
 * upload path also clears the TorviDex local data source.
 */
package deposit5

import app.torvidex.inject.toAutoTopUpSummary
import app.deposit2.DepositRequestFactory
import app.deposit4.TorviDexLocalDataSource
import com.fenretia.wallet.deposit.data.network.DepositPreviewService
import com.fenretia.wallet.deposit.ui.DepositSession
import deposit.mapper2.DepositFundsMapper
import deposit.mapper2.DepositPreviewMapper
import deposit6.DepositFundAuthParameters
import deposit6.DepositFundsAuth
import deposit6.DepositFundsUpload
import deposit6.DepositPreview
import deposit6.DepositPreviewParameters
import deposit6.FundsUploadParameters

class DepositPreviewRepository internal constructor(
    private val depositPreviewService: DepositPreviewService,
    private val previewResponseMapper: DepositPreviewMapper,
    private val previewDataMapper: DepositRequestFactory,
    private val previewFundsUploadMapper: DepositFundsMapper,
    private val depositSession: DepositSession,
    private val torviDexLocalDataSource: TorviDexLocalDataSource
) {

    suspend fun fundsUpload(fundsUploadParameters: FundsUploadParameters): DepositFundsUpload {
        // The auto top-up summary is rebuilt from the session on every call, so it reflects the
        // session state at the moment of upload.
        val params = previewDataMapper.buildUploadRequest(fundsUploadParameters, depositSession.toAutoTopUpSummary())
        val uploadFunds = depositPreviewService.uploadFunds(params)

        // The local data is deleted only after both the upload call and the mapping return
        // normally; if either throws, the local data is kept.
        return previewFundsUploadMapper.toDepositFundsUpload(uploadFunds).also {
            torviDexLocalDataSource.deleteAll()
        }
    }

    suspend fun loadPreview(depositPreviewParameters: DepositPreviewParameters): DepositPreview {
        val params = previewDataMapper.buildPreviewRequest(depositPreviewParameters, depositSession.toAutoTopUpSummary())
        val previewDeposit = depositPreviewService.previewDeposit(params)

        return previewResponseMapper.map(previewDeposit)
    }

    suspend fun requestAuth(depositFundAuthParameters: DepositFundAuthParameters, uploadFundsResponseId: String): DepositFundsAuth {
        // The upload response id is passed to the service separately from the built request, not
        // inside it.
        val params = previewDataMapper.buildAuthRequest(depositFundAuthParameters, depositSession.toAutoTopUpSummary())
        val authorizeFundsUpload = depositPreviewService.authorizeFundsUpload(params, uploadFundsResponseId)

        return previewFundsUploadMapper.toDepositFundsAuth(authorizeFundsUpload)
    }
}
