/*
 * Completes a 3DS2 challenge once the result Intent comes back. The platform type from
 * PlatformProvider drives both the parsing of the Intent through ThreeDsServiceFactory and the
 * type name sent in the request. On success, the stored SendDirectResult and cvv are read from the
 * extras, authenticateS3d is called with the result's id as transaction id, and that same result
 * is returned.
 */
package app.moneytransfer.payments

import activityresult.getRequiredParcelable
import android.content.Intent
import app.moneytransfer.model.SendDirectResult
import authentication.ChallengeResult2
import com.fenretia.wallet.moneytransfer.data.network.mapper.SendDirectRequestMapper
import com.fenretia.wallet.moneytransfer.data.network.model.S3dAuthRequest
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository
import com.fenretia.wallet.moneytransfer.domain.repository.utils.Resolve3dsResult
import moneytransfer.repository.PlatformProvider
import threeds.ThreeDsServiceFactory

class Resolve3ds2Handler(
    private val data: Intent,
    private val paymentRepository: MoneyTransferPaymentsRepository,
    private val threeDsTypeRepository: PlatformProvider,
    private val threeDsSharedApi: ThreeDsServiceFactory,
    private val sendDirectRequestMapper: SendDirectRequestMapper
) : Resolve3dsResult {

    override suspend fun resolve(): SendDirectResult {
        // Fetched once, so parsing and the request's type name use the same platform.
        val platformType = threeDsTypeRepository.get()
        val completionResult = threeDsSharedApi.parseResult(data, platformType)

        // A Failure throws a plain Throwable carrying its code and message, so callers must catch
        // Throwable, not Exception, to handle it.
        when (completionResult) {
            is ChallengeResult2.Success -> {
                val sendDirectResult = data.extras.getRequiredParcelable<SendDirectResult>("s3d_sendDirectResult")
                // The !! throws NullPointerException when the Intent has no cvv extra, before
                // authenticateS3d is called.
                val cvv = data.getStringExtra("cvv")!!
                paymentRepository.authenticateS3d(
                    request = S3dAuthRequest(
                        cvv = cvv,
                        authenticationId = completionResult.authenticationId,
                        s3dSdkType = sendDirectRequestMapper.toTypeName(platformType)
                    ),
                    transactionId = sendDirectResult.id
                )
                // Returns the result stored before the challenge; the return value of
                // authenticateS3d is not used.
                return sendDirectResult
            }
            is ChallengeResult2.Failure -> throw Throwable("3DS Error ${completionResult.code}: ${completionResult.detailedMessage}")
        }
    }
}
