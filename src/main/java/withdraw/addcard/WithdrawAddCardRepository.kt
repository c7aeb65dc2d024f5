/*
 * Withdrawal-side contract for adding a card, reporting the outcome as a result value.
 */
package withdraw.addcard

import card.model.AddCardParameters as AddCardParameters2
import withdraw.addcard.model.AddCardResult

interface WithdrawAddCardRepository {
    suspend fun addCard(params: AddCardParameters2): AddCardResult
}
