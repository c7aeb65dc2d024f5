/*
 * Hosts a card details screen inside the withdraw flow. The fragment reads the CardDetailsParams
 * stored by newInstance and passes them to the presenter each time the view is created. The
 * presenter calls back showCardDetails, which embeds a child fragment built by the injected
 * CardDetailsFragmentFactory. Instrument removal is forwarded back to the presenter, and close
 * hands dismissal to the host activity.
 */
package com.fenretia.wallet.withdraw.ui.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenretia.wallet.withdraw.databinding.FragmentWithdrawCardDetailsBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import withdraw.mvp.WithdrawCardDetailsPresenter
import withdraw.mvp.WithdrawCardDetailsView
import card.details.CardDetailsParams
import com.fenretia.wallet.Resources2
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsNavigator
import activityresult.getRequiredParcelable
import fee.mapping.CardDetailsFragmentFactory
import fee.mapping.InstrumentCallbacks
import javax.inject.Inject

internal class WithdrawCardDetailsFragment :
    MvpFragment<WithdrawCardDetailsView, WithdrawCardDetailsPresenter, FragmentWithdrawCardDetailsBinding>(), WithdrawCardDetailsView, InstrumentCallbacks {

    companion object {

        private const val KEY_CARD_DETAILS_PARAMS = "KEY_CARD_DETAILS_PARAMS"

        /**
         * Build the fragment through this method, because getCardDetailsParams reads the params
         * only from the arguments bundle written here.
         */
        fun newInstance(cardDetailsParams: CardDetailsParams): WithdrawCardDetailsFragment {
            return WithdrawCardDetailsFragment().apply {
                arguments = bundleOf(KEY_CARD_DETAILS_PARAMS to cardDetailsParams)
            }
        }
    }

    override val presenterClass: Class<WithdrawCardDetailsPresenter> = WithdrawCardDetailsPresenter::class.java

    override val bindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentWithdrawCardDetailsBinding =
        FragmentWithdrawCardDetailsBinding::inflate

    @Inject
    lateinit var alviVoFlow: CardDetailsFragmentFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including after recreation, so showCardDetails must
        // tolerate being called again.
        presenter.initialize(getCardDetailsParams())
    }

    override fun showCardDetails(cardDetailsParams: CardDetailsParams) {
        // After recreation the child fragment manager restores the existing child, so replacing
        // only when the container is empty avoids stacking a second card details fragment;
        // commitNow adds it synchronously.
        if (childFragmentManager.findFragmentById(Resources2.Ids.cardDetailsContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(Resources2.Ids.cardDetailsContainer, alviVoFlow.createFragment(cardDetailsParams))
                .commitNow()
        }
    }

    override fun onInstrumentRemoved(instrumentId: Long) {
        presenter.onInstrumentRemoved()
    }

    override fun onNicknameChanged(instrumentId: String, nickname: String) {
        // empty
    }

    /**
     * If the activity is absent or isn't a WithdrawOptionsNavigator, nothing happens and Unit is
     * returned.
     */
    override fun close() = (activity as? WithdrawOptionsNavigator)?.onDismiss() ?: Unit

    private fun getCardDetailsParams(): CardDetailsParams = arguments.getRequiredParcelable(KEY_CARD_DETAILS_PARAMS)
}
