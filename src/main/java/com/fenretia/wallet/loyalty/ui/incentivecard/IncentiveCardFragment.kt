/*
 * Shows the outcome of a deposit incentive and lets the user go on to an enrollment-with-rewards
 * screen. newInstance stores the deposit amount, currency id and payment option as arguments, and
 * the fragment reads them again each time it needs them. On every resume the presenter loads the
 * incentive and answers with showDepositSuccess, showDepositFailure or showLoadError, which switch
 * between two items that are never both visible. Tapping the success item asks the presenter for
 * rewards. showIncentiveRewards then launches the enrollment activity, and its result goes back to
 * the presenter with the same three arguments.
 */
package com.fenretia.wallet.loyalty.ui.incentivecard

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.binding4.RedirectionListBinding
import app.rewards.model.IncentiveDepositConfirmationUiModel
import app.rewards.model.IncentiveRewardUiModel
import com.fenretia.wallet.loyalty.ui.rewards.LoyaltyEnrollmentWithRewardsActivity
import com.fenretia.wallet.loyalty.ui.rewards.PaymentResult
import app.auth3.BaseBindingFragment
import incentive.card.IncentiveCardActions
import incentive.card.IncentiveCardView
import java.math.BigDecimal

class IncentiveCardFragment : BaseBindingFragment<IncentiveCardView, IncentiveCardActions, RedirectionListBinding>(), IncentiveCardView {

    /**
     * The launcher is registered as a property initializer because activity-result launchers must
     * be registered before the fragment is started. The callback may run on a recreated fragment,
     * which reads the restored arguments.
     */
    private val enrollmentLauncher = registerForActivityResult(LoyaltyEnrollmentWithRewardsActivity.RewardsContract()) { result ->
        handleEnrollmentResult(result)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RedirectionListBinding = RedirectionListBinding::inflate

    override val presenterClass = IncentiveCardActions::class.java

    // Amount, currency id and payment option passed through newInstance()
    @Suppress("DEPRECATION")
    private fun readArguments(): Triple<BigDecimal, String, String> {
        // From API 33 the typed getSerializable is used. Older versions use the deprecated untyped
        // call plus a safe cast, hence the suppression. A value of the wrong type becomes null
        // either way.
        val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_AMOUNT", BigDecimal::class.java)
        } else {
            arguments?.getSerializable("EXTRA_AMOUNT") as? BigDecimal
        }
        // error throws IllegalStateException. A fragment built without newInstance, or missing any
        // of the three keys, fails here instead of loading.
        val depositAmount = amount ?: error("Fragment started without needed arguments. Did you use newInstance()?")
        val currencyId = arguments?.getString("EXTRA_CURRENCY")
            ?: error("Fragment started without needed arguments. Did you use newInstance()?")
        val paymentOptionId = arguments?.getString("EXTRA_PAYMENT_OPTION")
            ?: error("Fragment started without needed arguments. Did you use newInstance()?")
        return Triple(depositAmount, currencyId, paymentOptionId)
    }

    override fun onResume() {
        super.onResume()

        // Because this runs on every resume, coming back from the enrollment screen or from the
        // background reloads the incentive.
        val (depositAmount, currencyId, paymentOptionId) = readArguments()
        presenter.loadDepositIncentive(depositAmount, currencyId, paymentOptionId)
    }

    override fun showDepositSuccess(incentiveDepositConfirmationUiModel: IncentiveDepositConfirmationUiModel) {
        // Success shows the redirection item and hides the generic one, failure does the reverse,
        // and showLoadError hides both.
        viewBinding.genericItem.isVisible = false
        with(viewBinding.redirectionItem) {
            isVisible = true
            setTitle(incentiveDepositConfirmationUiModel.title)
            setDescription(incentiveDepositConfirmationUiModel.subtitle)
            setImageIcon(incentiveDepositConfirmationUiModel.imageResId)
            setOnClickListener { onDepositClicked(incentiveDepositConfirmationUiModel, it) }
        }
    }

    override fun showDepositFailure(incentiveDepositConfirmationUiModel: IncentiveDepositConfirmationUiModel) {
        viewBinding.redirectionItem.isVisible = false
        with(viewBinding.genericItem) {
            isVisible = true
            setTitle(incentiveDepositConfirmationUiModel.title)
            setSubtitle(incentiveDepositConfirmationUiModel.subtitle)
            setImageResource(incentiveDepositConfirmationUiModel.imageResId)
        }
    }

    override fun showLoadError() {
        viewBinding.redirectionItem.isVisible = false
        viewBinding.genericItem.isVisible = false
    }

    override fun showIncentiveRewards(incentiveRewards: List<IncentiveRewardUiModel>) {
        enrollmentLauncher.launch(LoyaltyEnrollmentWithRewardsActivity.Input(incentiveRewards))
    }

    private fun handleEnrollmentResult(result: PaymentResult?) {
        // The result callback has no other way to reach the deposit data, so it reads the
        // arguments again before reporting to the presenter.
        val (depositAmount, currencyId, paymentOptionId) = readArguments()
        presenter.onPaymentResult(result!!, depositAmount, currencyId, paymentOptionId)
    }

    private fun onDepositClicked(model: IncentiveDepositConfirmationUiModel, view: View) {
        // Only the rewards list carried by the tapped model goes to the presenter; the clicked
        // view is not used.
        presenter.loadIncentiveRewards(model.listIncentiveRewardUiModel)
    }

    companion object {
        @MethodMarker
        fun newInstance(amount: BigDecimal, currencyId: String, paymentOption: String): IncentiveCardFragment = IncentiveCardFragment().apply {
            // These keys must match the ones readArguments reads. The BigDecimal amount is stored
            // as a Serializable, which is why it is read back with getSerializable.
            arguments = bundleOf(
                "EXTRA_AMOUNT" to amount,
                "EXTRA_CURRENCY" to currencyId,
                "EXTRA_PAYMENT_OPTION" to paymentOption
            )
        }
    }
}
