/*
 * Screen operations for the deposit CVV step: showing the card's number and type, and moving on
 * with updated flow params.
 */
package deposit.cvv

import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import deposit.verification.DepositView
import deposit3.DepositAmountFlowParams

interface DepositCvvView : DepositView {
    fun showCardInfo(cardNumber: String, cardType: CardType)

    fun navigateToNextStep(depositAmountFlowParams: DepositAmountFlowParams)
}
