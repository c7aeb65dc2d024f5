/*
 * Presenter contract for the deposit CVV step: init loads the card, and continue submits the
 * entered CVV.
 */
package deposit.cvv

import deposit.verification.DepositPresenter
import deposit3.DepositAmountFlowParams

interface DepositCvvContract : DepositPresenter<DepositCvvView> {

    fun init(depositAmountFlowParams: DepositAmountFlowParams)

    fun onContinueButtonClicked(depositAmountFlowParams: DepositAmountFlowParams, cvv: String)
}
