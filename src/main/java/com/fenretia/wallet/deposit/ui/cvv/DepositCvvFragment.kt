/*
 * Collects a CVV for an already known card during the deposit flow and hands the result back to
 * the fragment that opened it. The deposit parameters arrive in the arguments bundle and go to the
 * presenter once the view exists. When showCardInfo is called, an AddCardFragment for the existing
 * card is embedded, and its callback returns the entered CVV to the presenter. navigateToNextStep
 * publishes the updated parameters as a fragment result and closes this screen.
 */
package com.fenretia.wallet.deposit.ui.cvv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import app.res3.ViewIds
import card.model.AddCardParameters
import deposit.cvv.DepositCvvContract
import deposit.cvv.DepositCvvView
import deposit.cvv.HiltDepositCvvBaseFragment
import deposit3.DepositAmountFlowParams
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardSource
import com.fenretia.wallet.deposit.databinding.FragmentDepositCvvBinding

class DepositCvvFragment :
    HiltDepositCvvBaseFragment<DepositCvvView, DepositCvvContract, FragmentDepositCvvBinding>(),
    DepositCvvView,
    AddCardFragment.Callback {
    override val presenterClass: Class<DepositCvvContract>
        get() = DepositCvvContract::class.java

    /**
     * Read on first access from the bundle that newInstance fills; a missing bundle or key throws
     * instead of yielding null.
     */
    private val depositParams: DepositAmountFlowParams by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, "EXTRA_DEPOSIT_PARAMS", DepositAmountFlowParams::class.java)
        } ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositCvvBinding
        get() = FragmentDepositCvvBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of depositParams, so a fragment built without newInstance fails
        // here, at view creation.
        presenter.init(depositParams)
    }

    override fun showCardInfo(
        cardNumber: String,
        cardType: CardType,
    ) {
        val fragmentManager = childFragmentManager
        // Only add the card form once; keep an already attached instance
        if (fragmentManager.findFragmentById(ViewIds.addCardContainer) !is AddCardFragment) {
            // commitNow runs the transaction synchronously, so the child form is attached before
            // this method returns.
            fragmentManager.beginTransaction().replace(
                ViewIds.addCardContainer,
                AddCardFragment.newInstance(
                    addCardInput =
                        AddCardSource.ExistingCard(
                            cardNumber = cardNumber,
                            cardType = cardType,
                        ),
                ),
            ).commitNow()
        }
    }

    override fun onAddCardRequested(params: AddCardParameters) {
        // Only the cvv is taken from the form's parameters; the deposit parameters stay the ones
        // from this fragment's arguments.
        presenter.onContinueButtonClicked(depositAmountFlowParams = depositParams, cvv = params.cvv)
    }

    /**
     * Navigation
     */

    override fun navigateToNextStep(depositAmountFlowParams: DepositAmountFlowParams) {
        // The result is set before popping, so a listener for this key on the parent manager
        // receives it.
        parentFragmentManager.setFragmentResult(
            "PREVIEW_CVV_REQUEST_KEY",
            bundleOf("EXTRA_AMOUNT_FLOW_PARAMS" to depositAmountFlowParams),
        )
        parentFragmentManager.popBackStack()
    }

    companion object {
        @MethodMarker
        fun newInstance(depositAmountFlowParams: DepositAmountFlowParams): DepositCvvFragment =
            DepositCvvFragment().apply {
                // This key must match the one read in depositParams.
                arguments = bundleOf("EXTRA_DEPOSIT_PARAMS" to depositAmountFlowParams)
            }
    }
}
