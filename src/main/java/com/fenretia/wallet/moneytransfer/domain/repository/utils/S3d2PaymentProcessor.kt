/*
 * Sends a money transfer, either as a direct send or as a high-risk consent submission, and can
 * add 3DS device fingerprint fields to the request body. processS3dPayment is the entry point:
 * without a card BIN it sends the request as is; with one, it loads 3DS credentials, fetches
 * device data for the BIN and sends the request with the extra fields. The fingerprint provider
 * lives in a lateinit field that is shared across calls on this instance. When a result comes back
 * with status S3D_AUTH_REQUIRED, it is thrown as the factory's resolution exception, carrying
 * either the 3DS activity's redirect intent or a fingerprint intent.
 */
package com.fenretia.wallet.moneytransfer.domain.repository.utils

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.errors.ErrorCode
import app.moneytransfer.mapper.SendDirectResponseMapper
import app.moneytransfer.model.SendDirectResult
import app.moneytransfer.model.TransferRequest
import app.moneytransfer.model.TransferRequest.ConsentHighRiskTransaction
import app.moneytransfer.model.TransferRequest.SendDirectRequest
import app.moneytransfer.payments.ResolutionExceptionFactory
import authentication.PlatformType
import com.fenretia.wallet.moneytransfer.data.network.mapper.SendDirectRequestMapper
import com.fenretia.wallet.moneytransfer.data.network.model.Credentials3ds
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectResponse
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransfer3dsActivity
import com.fenretia.wallet.networking.model.DataException
import moneytransfer.repository.PlatformProvider
import threeds.FingerprintIntentProvider
import threeds.ThreeDsServiceFactory

class S3d2PaymentProcessor (
    private val context: Context,
    private val paymentRepository: MoneyTransferPaymentsRepository,
    private val sendDirectRequestMapper: SendDirectRequestMapper,
    private val threeDsSharedApi: ThreeDsServiceFactory,
    private val threeDsTypeRepository: PlatformProvider,
    private val s3dChallengeFactory: ResolutionExceptionFactory,
    private val sendDirectResultMapper: SendDirectResponseMapper,
) {

    /**
     * Set by initThreeDsService. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var threeDsService: FingerprintIntentProvider

    private fun initThreeDsService(credentials3ds: Credentials3ds, threeDsType: PlatformType) {
        // The provider is created only once per instance, so later calls keep the first
        // credentials and platform type even if theirs differ. A null apiKey throws a
        // NullPointerException here.
        if (!::threeDsService.isInitialized) {
            threeDsService = threeDsSharedApi.createProvider(
                credentials3ds.apiKey!!,
                credentials3ds.accountId,
                threeDsType
            )
        }
    }

    private suspend fun sendPaymentRequest(
        request: TransferRequest,
        s3dParams: Map<String, String>?
    ): SendDirectResponse {
        // The mapped body is copied into a mutable map so that 3DS fields can be merged into it.
        val requestBodyMap = sendDirectRequestMapper
            .buildRequestMap(request.moneyTransferData)
            .toMutableMap()

        // putAll replaces any key that the base body already holds under the same name.
        s3dParams?.let { requestBodyMap.putAll(it) }

        return paymentRepository.sendDirect(requestBodyMap)
    }

    private suspend fun sendCardRequest(
        request: ConsentHighRiskTransaction,
        s3dParams: Map<String, String>?
    ): SendDirectResponse {
        val slipId = request.slipId
        val isConsentAccepted = request.isConsentAccepted

        val requestBodyMap = sendDirectRequestMapper
            .buildRequestMap(request.moneyTransferData)
            .toMutableMap()

        s3dParams?.let { requestBodyMap.putAll(it) }

        // A consent request goes to submitConsent with its slip id and acceptance flag, not to
        // sendDirect.
        return paymentRepository.submitConsent(slipId, isConsentAccepted, requestBodyMap)
    }

    private suspend fun sendByRequestType(
        request: TransferRequest,
        s3dParams: Map<String, String>? = null
    ): SendDirectResponse {
        // Picks the repository call by request subtype. s3dParams defaults to null, so a plain
        // send adds no fields.
        return when (request) {
            is SendDirectRequest -> sendPaymentRequest(request, s3dParams)
            is ConsentHighRiskTransaction -> sendCardRequest(request, s3dParams)
        }
    }

    private suspend fun generate3ds2ChallengeResolution(
        sendDirectResult: SendDirectResult
    ): SendDirectResult {
        // A missing payload is passed on as empty rather than failing here.
        val payload = sendDirectResult.sdkChallengePayload.orEmpty()

        val intent = threeDsService.buildFingerprintIntent(
            context = context,
            payload = payload
        )

        // This method always throws. Its declared return type only lets handleSendDirectResult
        // return its result.
        throw s3dChallengeFactory.createException(sendDirectResult, intent)
    }

    // An empty response means no 3DS credentials are available for this payment.
    private suspend fun loadCredentials(
        uploadParams: Map<String, String>
    ): Credentials3ds? {
        return try {
            paymentRepository.getCredentials3ds(uploadParams)
        } catch (e: DataException) {
            // Only EMPTY_RESPONSE becomes null. Any other DataException reaches the caller of
            // processS3dPayment.
            if (e.reason == ErrorCode.EMPTY_RESPONSE) null else throw e
        }
    }

    private suspend fun handleSendDirectResult(
        sendDirectResult: SendDirectResult
    ): SendDirectResult {
        // Results with any other status are returned unchanged.
        if (sendDirectResult.status == "S3D_AUTH_REQUIRED") {
            // A redirection means the challenge runs in MoneyTransfer3dsActivity. Without one, the
            // challenge uses the fingerprint provider's intent.
            if (sendDirectResult.redirection != null) {
                throw s3dChallengeFactory.createException(
                    sendDirectResult,
                    MoneyTransfer3dsActivity.createChallengeIntent(
                        context, sendDirectResult
                    )
                )
            } else {
                return generate3ds2ChallengeResolution(sendDirectResult)
            }
        }
        return sendDirectResult
    }

    private suspend fun submitS3d2SendDirect(
        request: TransferRequest,
        deviceFingerprintId: String,
        threeDsType: PlatformType
    ): SendDirectResult {
        // These two fields are merged over the base body. The SDK type is sent as the mapper's
        // name for the platform type.
        val s3dParams = mapOf(
            PARAM_DEVICE_FINGERPRINT_ID to deviceFingerprintId,
            PARAM_S3D_SDK_TYPE to sendDirectRequestMapper.toTypeName(threeDsType)
        )
        val sendDirectResponse = sendByRequestType(request, s3dParams)
        return sendDirectResultMapper.mapSendDirectResponse(sendDirectResponse)
    }

    suspend fun processS3dPayment(
        moneyTransferRequest: TransferRequest,
        cardBin: String?
    ): SendDirectResult {
        // With no BIN, the result skips handleSendDirectResult, so an S3D_AUTH_REQUIRED status is
        // returned instead of thrown.
        return if (cardBin == null) {
            val sendDirectResponse = sendByRequestType(moneyTransferRequest)
            sendDirectResultMapper.mapSendDirectResponse(sendDirectResponse)

        } else {
            val uploadParams = sendDirectRequestMapper.buildUploadParams(moneyTransferRequest.moneyTransferData)
            // A null result means no credentials, and the request is sent without fingerprint
            // fields.
            val credentials = loadCredentials(uploadParams)

            val result = if (credentials == null) {
                val sendDirectResponse = sendByRequestType(moneyTransferRequest)
                sendDirectResultMapper.mapSendDirectResponse(sendDirectResponse)
            } else {
                val threeDsType = threeDsTypeRepository.get()
                initThreeDsService(credentials, threeDsType)
                // Null device data is sent as an empty fingerprint id.
                val deviceId = threeDsService.fetchDeviceData(cardBin)
                submitS3d2SendDirect(moneyTransferRequest, deviceId.orEmpty(), threeDsType)
            }

            // Whether or not credentials were found, a result sent with a BIN goes through the
            // authentication check.
            handleSendDirectResult(result)
        }
    }

    companion object {
        /**
         * These are the body keys for the fingerprint fields. They are visible so tests can check
         * the request map.
         */
        @VisibleForTesting
        const val PARAM_DEVICE_FINGERPRINT_ID = "deviceFingerprintingId"

        @VisibleForTesting
        const val PARAM_S3D_SDK_TYPE = "s3dSdkType"
    }

}
