/*
 * Converts suggested-action responses into domain suggested actions. Each entry gets its text, a
 * payment option resolved by the injected resolver and an action type parsed from its key. Some
 * entries are then dropped before the list is wrapped.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse
import deposit4.DepositOptionTypeResolver
import deposit6.RecoveryAction as ActionType
import deposit6.CardDepositOption
import deposit6.SuggestedActions as DepositSuggestedActions
import deposit6.OptionType
import deposit6.SuggestedActionDetails as SuggestedAction
import deposit6.BankDepositOption

class SuggestedActionDetailsMapper(
    private val depositOptionTypeMapper: DepositOptionTypeResolver
) {
    fun map(suggestedActionsResponse: List<SuggestedActionDetailsResponse>): DepositSuggestedActions {
        // Drops TRY_WITH actions whose option is any card option or the ACH or EFT bank option. A
        // TRY_WITH action with another option is kept, and so is any other action type with these
        // options.
        val suggestedActions =
            suggestedActionsResponse.map { suggestedAction ->
                mapAction(suggestedAction)
            }.filterNot { suggestedAction ->
                suggestedAction.key == ActionType.TRY_WITH &&
                    (suggestedAction.paymentOption is CardDepositOption ||
                        suggestedAction.paymentOption == BankDepositOption.ACH ||
                            suggestedAction.paymentOption == BankDepositOption.EFT)
            }
        return DepositSuggestedActions(suggestedActions)
    }

    private fun mapAction(suggestedAction: SuggestedActionDetailsResponse): SuggestedAction =
        SuggestedAction(
            suggestedAction.text,
            depositOptionTypeMapper.resolveOptionType(suggestedAction.paymentOption),
            parseActionType(suggestedAction.key)
        )

    private fun parseActionType(key: String?): ActionType {
        // Matches the key against RecoveryAction names without regard to case; a null or unknown
        // key gives NO_ACTION.
        return key?.uppercase()?.let {
            try {
                ActionType.valueOf(it)
            } catch (e: IllegalArgumentException) {
                ActionType.NO_ACTION
            }
        } ?: ActionType.NO_ACTION
    }
}
