/*
 * Loads the suggested deposit action for a currency and payment option. It calls the suggested
 * action API's fallback method and maps the result into an extended suggested action.
 */
package deposit5

import app.enums.LegalEntityType
import com.fenretia.wallet.deposit.domain.repository.util.DepositOptionsParamsProvider
import deposit.api.SuggestedActionApi
import deposit.mapper2.SuggestedActionMapper
import deposit6.SuggestedActionExtended

class SuggestedActionRepository internal constructor(
    private val suggestedActionService: SuggestedActionApi,
    private val suggestedActionExtendedMapper: SuggestedActionMapper,
    private val depositOptionsParamsProvider: DepositOptionsParamsProvider
) {

    suspend fun getSuggestedAction(
        currencyId: String,
        paymentOptionKey: String,
        legalEntity: LegalEntityType
    ): SuggestedActionExtended {
        // An unknown legal entity is sent as no legal entity at all
        val mappedLegalEntity = if (legalEntity == LegalEntityType.UNKNOWN) {
            null
        } else {
            // Any other entity is sent as its enum constant name; for example, LegalEntityType.EEA
            // becomes the string EEA.
            legalEntity.name
        }

        // The include value is read from the params provider on each call. The currency id is sent
        // as the limits currency.
        val payments =
            suggestedActionService.getSuggestedDepositMethodFallback(
                paymentOption = paymentOptionKey,
                limitsCurrency = currencyId,
                legalEntity = mappedLegalEntity,
                include = depositOptionsParamsProvider.requestParams
            )

        return suggestedActionExtendedMapper.map(payments)
    }
}
