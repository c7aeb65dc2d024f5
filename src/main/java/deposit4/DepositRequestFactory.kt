package deposit4

import app.deposit2.DepositUrlBuilder
import authentication.BrowserData
import deposit3.DepositAmountFlowParams
import deposit6.DepositPreviewParameters
import deposit6.FundsUploadParameters
import java.math.BigDecimal

/**
 * Builds the preview and funds-upload requests. Both take their redirect URLs from the same
 * builder.
 */
internal class DepositRequestFactory(
    private val redirectionUrlProvider: DepositUrlBuilder
) {

    fun createRequest(
        amountFlowParams: DepositAmountFlowParams
    ): DepositPreviewParameters {
        return DepositPreviewParameters(
            amount = amountFlowParams.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            depositOptionType = amountFlowParams.depositOptionType,
            instrumentType = amountFlowParams.instrumentType,
            instrumentId = amountFlowParams.instrumentId,
            successURL = redirectionUrlProvider.supportUrl,
            failureURL = redirectionUrlProvider.paymentUrl,
            participatingLegalEntity = amountFlowParams.legalEntity,
            purpose = amountFlowParams.purpose,
            additionalInstrumentData = amountFlowParams.additionalData,
            accountCurrency = amountFlowParams.currencyId,
            designatedMerchantId = amountFlowParams.merchantId,
            processingCurrency = amountFlowParams.processingCurrency
        )
    }

    fun createRequestWithBrowserData(
        amountFlowParams: DepositAmountFlowParams,
        browserData: BrowserData? = null
    ): FundsUploadParameters {
        return FundsUploadParameters(
            amount = amountFlowParams.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            depositOptionType = amountFlowParams.depositOptionType,
            instrumentId = amountFlowParams.additionalDetailsInstrumentId
                ?: amountFlowParams.instrumentId,
            successURL = redirectionUrlProvider.supportUrl,
            failureURL = redirectionUrlProvider.paymentUrl,
            cvv = amountFlowParams.cardCvv,
            purpose = amountFlowParams.purpose,
            additionalInstrumentData = amountFlowParams.additionalData,
            deviceFingerPrintId = amountFlowParams.deviceFingerprintId,
            accountCurrency = amountFlowParams.currencyId,
            designatedMerchantId = amountFlowParams.merchantId,
            consents = amountFlowParams.consents,
            browserData = browserData
        )
    }
}
