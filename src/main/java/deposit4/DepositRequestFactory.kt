/*
 * Builds the two deposit request parameter objects from DepositAmountFlowParams: one for the
 * preview and one for the funds upload. Both parse the amount text, and both take the success and
 * failure URLs from the URL builder. The success URL comes from getSupportUrl and the failure URL
 * from getPaymentUrl.
 */
package deposit4

import app.deposit2.DepositUrlBuilder
import authentication.BrowserData
import deposit3.DepositAmountFlowParams
import deposit6.DepositPreviewParameters
import deposit6.FundsUploadParameters
import java.math.BigDecimal

internal class DepositRequestFactory(
    private val redirectionUrlProvider: DepositUrlBuilder
) {

    /**
     * The amount is parsed with toBigDecimalOrNull, and text that fails to parse becomes zero. For
     * example, "12.50" gives 12.50, but "12,5" with a comma gives null and so BigDecimal.ZERO. The
     * preview also carries the instrument type, legal entity and processing currency, which the
     * upload request omits.
     */
    fun createRequest(
        amountFlowParams: DepositAmountFlowParams
    ): DepositPreviewParameters {
        return DepositPreviewParameters(
            amount = amountFlowParams.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            optionType = amountFlowParams.depositOptionType,
            instrumentType = amountFlowParams.instrumentType,
            instrumentId = amountFlowParams.instrumentId,
            successUrl = redirectionUrlProvider.getSupportUrl(),
            failureUrl = redirectionUrlProvider.getPaymentUrl(),
            legalEntity = amountFlowParams.legalEntity,
            purpose = amountFlowParams.purpose,
            additionalInstrumentData = amountFlowParams.additionalData,
            accountCurrency = amountFlowParams.currencyId,
            designatedMerchantId = amountFlowParams.merchantId,
            processingCurrency = amountFlowParams.processingCurrency
        )
    }

    /**
     * The instrument id prefers additionalDetailsInstrumentId and falls back to instrumentId when
     * that is null. Unlike the preview, this request adds the CVV, device fingerprint, consents
     * and the optional browserData, which defaults to null.
     */
    fun createRequestWithBrowserData(
        amountFlowParams: DepositAmountFlowParams,
        browserData: BrowserData? = null
    ): FundsUploadParameters {
        return FundsUploadParameters(
            amount = amountFlowParams.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            optionType = amountFlowParams.depositOptionType,
            instrumentId = amountFlowParams.additionalDetailsInstrumentId
                ?: amountFlowParams.instrumentId,
            successUrl = redirectionUrlProvider.getSupportUrl(),
            failureUrl = redirectionUrlProvider.getPaymentUrl(),
            cvv = amountFlowParams.cardCvv,
            purpose = amountFlowParams.purpose,
            additionalInstrumentData = amountFlowParams.additionalData,
            deviceFingerprintId = amountFlowParams.deviceFingerprintId,
            accountCurrency = amountFlowParams.currencyId,
            designatedMerchantId = amountFlowParams.merchantId,
            consents = amountFlowParams.consents,
            browserData = browserData
        )
    }
}
