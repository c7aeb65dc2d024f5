/*
 * Callbacks through which IncentiveCardPresenter shows deposit incentive outcomes and reward
 * lists. Success and failure take the same confirmation model, and the interface extends
 * ProgressErrorView.
 */
package incentive.card

import app.rewards.model.IncentiveDepositConfirmationUiModel
import app.rewards.model.IncentiveRewardUiModel
import app.auth3.ProgressErrorView

interface IncentiveCardView : ProgressErrorView {

    fun showDepositSuccess(
        incentiveDepositConfirmationUiModel: IncentiveDepositConfirmationUiModel,
    )

    fun showLoadError()

    fun showIncentiveRewards(
        incentiveRewards: List<IncentiveRewardUiModel>,
    )

    fun showDepositFailure(
        incentiveDepositConfirmationUiModel: IncentiveDepositConfirmationUiModel,
    )
}
