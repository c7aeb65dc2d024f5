/*
 * Maps an eligibility network response and an optional fee into the UI model, copying the response
 * fields and turning the fee into formatted text.
 */
package app.prepaid.mapper

import activityresult.CurrencyFormatter as ResultParsing
import app.prepaidcard.PrepaidCardEligibilityUiModel
import app.prepaidcard.PrepaidCardFeeConfiguration
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityResponse
import java.math.BigDecimal

class EligibilityMapper {

    /**
     * A null fee configuration is still formatted, with zero used as the amount instead of a
     * missing value.
     */
    fun toEligibilityModel(
        eligibilityResponse: PrepaidCardEligibilityResponse,
        fee: PrepaidCardFeeConfiguration?
    ) = PrepaidCardEligibilityUiModel(
        eligibilityStatus = eligibilityResponse.eligibilityStatus,
        requiredActions = eligibilityResponse.requiredActions,
        aboutUrl = eligibilityResponse.aboutUrl,
        fee = formatFee(fee?.feeAmount ?: BigDecimal.ZERO, fee?.feeCurrency ?: ""),
        availableActions = eligibilityResponse.availableActions
    )

    private fun formatFee(amount: BigDecimal, currency: String): String {
        return ResultParsing.formatCurrency(amount, currency, 2)
    }
}
