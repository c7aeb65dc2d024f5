/*
 * Builds the network request bodies for the preview, upload and auth steps of a deposit from their
 * domain parameter objects. Each builder takes the same optional context parameters and turns them
 * into a nested context request, leaving context null when none are given. Empty identifier
 * strings are sent as null, and the language is read from the device's default locale at call
 * time. Only the upload request consults remote config, to decide mobile3dsVersionSupported.
 */
package app.deposit2

import com.fenretia.wallet.deposit.data.network.mapper.InstrumentTypeMapper
import com.fenretia.wallet.deposit.data.network.model.ContextParamsRequest
import com.fenretia.wallet.deposit.data.network.model.ContextRequest
import com.fenretia.wallet.deposit.data.network.model.DepositFundsAuthRequest
import com.fenretia.wallet.deposit.data.network.model.DepositFundsUploadRequest
import com.fenretia.wallet.deposit.data.network.model.DepositPreviewRequest
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import deposit.mapper2.BrowserDataRequestMapper
import deposit.mapper2.ConsentRequestMapper
import deposit6.TorviDexParameters
import deposit6.DepositFundAuthParameters
import deposit6.DepositPreviewParameters
import deposit6.FundsUploadParameters
import java.math.BigDecimal
import java.util.Locale

class DepositRequestFactory(
    private val instrumentTypeMapper: InstrumentTypeMapper,
    private val consentRequestMapper: ConsentRequestMapper,
    private val browserDataRequestMapper: BrowserDataRequestMapper,
    private val remoteConfig: DepositRemoteConfig
) {

    /**
     * Copies the context type and wraps the threshold amount in the params object; shared by all
     * three builders.
     */
    private fun TorviDexParameters.toContextRequest(): ContextRequest =
        ContextRequest(
            type = depositContext,
            params = ContextParamsRequest(thresholdAmount)
        )

    fun buildAuthRequest(
        depositFundAuthParameters: DepositFundAuthParameters,
        torviDexParameters: TorviDexParameters?
    ): DepositFundsAuthRequest =
        with(depositFundAuthParameters) {
            // An empty authentication id is passed as null, and the language is the locale's
            // lowercase language code, for example en.
            DepositFundsAuthRequest(
                cvv,
                authenticationId.ifEmpty { null },
                Locale.getDefault().language,
                torviDexParameters?.toContextRequest()
            )
        }

    fun buildUploadRequest(
        fundsUploadParameters: FundsUploadParameters,
        torviDexParameters: TorviDexParameters?
    ): DepositFundsUploadRequest =
        with(fundsUploadParameters) {
            // ifEmpty maps an empty string to null; for cvv the safe call also keeps a null cvv
            // null, so both null and empty cvv send null.
            DepositFundsUploadRequest(
                amount = amount,
                optionType = optionType.toString(),
                instrumentId = instrumentId.ifEmpty { null },
                successUrl = successUrl,
                failureUrl = failureUrl,
                cvv = cvv?.ifEmpty { null },
                purpose = purpose,
                deviceFingerprintId = deviceFingerprintId,
                additionalInstrumentData = additionalInstrumentData,
                accountCurrency = accountCurrency.ifEmpty { null },
                designatedMerchantId = designatedMerchantId.ifEmpty { null },
                language = Locale.getDefault().language,
                consents = consentRequestMapper.toRequests(consents),
                browserData = browserData?.let { browserDataRequestMapper.toRequest(it) },
                mobile3dsVersionSupported = if (remoteConfig.isThreeDsWebViewEnabled()) {
                    // With the web view flag on the field stays null; otherwise it carries the
                    // constant below as a BigDecimal, that is 2.
                    null
                } else {
                    BigDecimal.valueOf(THREE_DS_DEFAULT_TIMEOUT)
                },
                context = torviDexParameters?.toContextRequest()
            )
        }

    fun buildPreviewRequest(
        depositPreviewParameters: DepositPreviewParameters,
        torviDexParameters: TorviDexParameters?
    ): DepositPreviewRequest =
        with(depositPreviewParameters) {
            // Unlike the upload request, the preview carries legal entity, instrument type and
            // processing currency but no cvv, consents or browser data.
            DepositPreviewRequest(
                amount = amount,
                optionType = optionType.toString(),
                instrumentId = instrumentId.ifEmpty { null },
                successUrl = successUrl,
                failureUrl = failureUrl,
                legalEntity = legalEntity,
                instrumentType = instrumentTypeMapper.toValue(instrumentType),
                purpose = purpose,
                additionalInstrumentData = additionalInstrumentData,
                accountCurrency = accountCurrency.ifEmpty { null },
                designatedMerchantId = designatedMerchantId.ifEmpty { null },
                processingCurrency = processingCurrency,
                context = torviDexParameters?.toContextRequest()
            )
        }

    private companion object {
        const val THREE_DS_DEFAULT_TIMEOUT = 2L
    }
}
