/*
 * Works out the next deposit step for a currency and payment option key. It reads the legal entity
 * from the resolver and fetches the suggested action for it. It then clears the deposit options
 * cache and stores the suggested option as the last used one. Finally it maps that option to a
 * DepositInstrument2: bank options branch on how many saved instruments they hold, other sources
 * become a direct option step, and card or unknown sources fail with UnsupportedActionException.
 */
package app.deposit6

import app.enums.LegalEntityType
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import deposit5.LegalEntityResolver
import deposit5.SuggestedActionRepository
import deposit6.DepositInstrument2
import deposit6.DepositOption
import deposit6.DepositOptionType
import deposit6.FundsSourceType
import deposit6.SuggestedActionExtended

class GetNextBestActionInteractor(
    private val suggestedActionRepository: SuggestedActionRepository,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val legalEntityProvider: LegalEntityResolver
) {

    suspend fun getNextBestAction(
        currencyId: String,
        amount: String,
        isGamblingPurpose: Boolean,
        paymentOptionKey: String
    ): DepositInstrument2 {
        val legalEntityType: LegalEntityType = legalEntityProvider.getLegalEntity()
        val suggestedAction: SuggestedActionExtended = suggestedActionRepository.getSuggestedAction(
            currencyId, paymentOptionKey, legalEntityType
        )
        // This runs only after the suggested action has been fetched, so a failing fetch leaves
        // the cache and the last used option as they were. Clearing comes before saving.
        depositOptionsRepository.clearCache()
        depositOptionsRepository.saveLastUsedDepositOption(suggestedAction.depositOption)

        return resolveAction(suggestedAction.depositOption, currencyId, amount, isGamblingPurpose)
    }

    private fun resolveAction(
        depositOption: DepositOption, currencyId: String, amount: String, isGamblingPurpose: Boolean
    ): DepositInstrument2 {
        return when (depositOption.instrumentType) {
            FundsSourceType.BANK -> buildNextBestAction(depositOption, currencyId, amount, isGamblingPurpose)
            // Every branch casts the option type to DepositOptionType. The cast throws
            // ClassCastException when the option carries another kind of OptionType.
            FundsSourceType.OTHER -> DepositInstrument2.ExistingInstrument.Option(amount, currencyId, depositOption.type as DepositOptionType)
            FundsSourceType.CARD, FundsSourceType.UNKNOWN -> throw UnsupportedActionException()
        }
    }

    // The number of saved instruments decides whether to add, use or pick one
    private fun buildNextBestAction(
        depositOption: DepositOption, currencyId: String, amount: String, isGamblingPurpose: Boolean
    ): DepositInstrument2 = when (depositOption.instruments.size) {
        // With no saved instruments the user must add one, limited to includeCountries. For
        // example, one instrument gives Instrument with that instrument's id, and three give
        // SelectInstrument.
        0 -> DepositInstrument2.AddInstrument(
            amount, currencyId, depositOption.type as DepositOptionType, depositOption.includeCountries
        )
        1 -> DepositInstrument2.ExistingInstrument.Instrument(
            amount, currencyId, depositOption.instruments.first().id, depositOption.type as DepositOptionType, isGamblingPurpose
        )
        else -> DepositInstrument2.SelectInstrument(
            amount, currencyId, depositOption.instrumentType, depositOption.type as DepositOptionType, isGamblingPurpose
        )
    }

    class UnsupportedActionException : Exception()
}
