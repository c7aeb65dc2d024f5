/*
 * Assembles a deposit preview from the network response. Missing amounts and rates become zero,
 * missing strings and lists become empty, and a missing CVV flag becomes false. The fee
 * configuration stays null when it is absent. Disclaimers, consents and the three-DS action are
 * built by injected mappers, and the one-tap consent flag is passed through as received.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.mapper.ThreeDsActionMapper
import com.fenretia.wallet.deposit.data.network.model.DepositPreviewResponse
import deposit6.DepositPreview
import fee.mapping.PreviewFeeConfigurationMapper
import java.math.BigDecimal

class DepositPreviewMapper(
    private val disclaimerResponseMapper: DisclaimerResponseMapper,
    private val threeDsActionMapper: ThreeDsActionMapper,
    private val previewConsentResponseMapper: PreviewConsentsMapper,
    private val previewPaymentFeeMapper: PreviewFeeConfigurationMapper
) {

    /**
     * Arguments are positional, so their order must follow the DepositPreview constructor;
     * swapping two BigDecimal values would still compile. The net provider amount is the provider
     * amount minus its fee, with a missing fee counted as zero. For example, 100 with a fee of
     * 2.50 gives 97.50, while a missing provider amount gives zero even when a fee is present. The
     * three-DS mapper receives the whole response rather than a single field.
     */
    fun map(depositPreviewResponse: DepositPreviewResponse): DepositPreview =
        DepositPreview(
            depositPreviewResponse.displayCustomerAmount ?: BigDecimal.ZERO,
            depositPreviewResponse.displayBalanceIncreaseAmount ?: BigDecimal.ZERO,
            depositPreviewResponse.displayFeeAmount ?: BigDecimal.ZERO,
            depositPreviewResponse.displayMaxAmount ?: BigDecimal.ZERO,
            depositPreviewResponse.amountEur ?: BigDecimal.ZERO,
            depositPreviewResponse.feeAmountEur ?: BigDecimal.ZERO,
            depositPreviewResponse.feeConfiguration?.let { previewFee ->
                previewPaymentFeeMapper.toPreviewFee(previewFee)
            },
            depositPreviewResponse.customerCurrency.orEmpty(),
            depositPreviewResponse.displayProviderCurrency.orEmpty(),
            depositPreviewResponse.displayProviderAmount?.subtract(
                depositPreviewResponse.displayProviderFeeAmount ?: BigDecimal.ZERO
            ) ?: BigDecimal.ZERO,
            depositPreviewResponse.displayProviderAmount ?: BigDecimal.ZERO,
            depositPreviewResponse.displayProviderFeeAmount ?: BigDecimal.ZERO,
            depositPreviewResponse.displayCustFxRate ?: BigDecimal.ZERO,
            depositPreviewResponse.availableProcessingCurrencies.orEmpty(),
            disclaimerResponseMapper.toDisclaimers(depositPreviewResponse.disclaimers),
            previewConsentResponseMapper.toConsents(depositPreviewResponse.consents),
            depositPreviewResponse.oneTapPaymentConsented,
            threeDsActionMapper.toThreeDsAction(depositPreviewResponse),
            depositPreviewResponse.requiresCvv ?: false
        )
}
