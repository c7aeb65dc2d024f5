/*
 * Hosts a card's details screen inside the deposit flow. It reads CardDetailsParams from its
 * arguments and hands them to the presenter, which calls back displayCardDetails. That method
 * embeds a child fragment built by the injected factory. The child reports removal and nickname
 * edits through InstrumentCallbacks, and this fragment forwards them to the presenter. The
 * presenter's delete result then either returns through the selection callback or triggers the
 * activity's back press.
 */
package com.fenretia.wallet.deposit.ui.carddetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import activityresult.getRequiredParcelable
import annotations.MethodMarker
import app.deposit.carddetails.DepositCardDetailsContract
import app.deposit.carddetails.DepositCardDetailsCydeTo
import app.deposit.carddetails.DepositCardDetailsView
import app.res3.ViewIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import card.details.CardDetailsParams
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback
import fee.mapping.CardDetailsFragmentFactory
import fee.mapping.InstrumentCallbacks
import javax.inject.Inject
import ui.binding.FragmentHostTwoBinding

class DepositCardDetailsFragment :
    DepositCardDetailsCydeTo<DepositCardDetailsView, DepositCardDetailsContract, FragmentHostTwoBinding>(),
    DepositCardDetailsView,
    InstrumentCallbacks {

    /**
     * Injected, and it must be set before displayCardDetails runs, because that method builds the
     * child fragment with it.
     */
    @Inject
    lateinit var alviVoFlow: CardDetailsFragmentFactory

    private lateinit var depositSelectionListener: DepositOptionSelectionCallback

    override val presenterClass: Class<DepositCardDetailsContract> = DepositCardDetailsContract::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHostTwoBinding =
        FragmentHostTwoBinding::inflate

    private val cardDetailsParams: CardDetailsParams
        get() = arguments.getRequiredParcelable<CardDetailsParams>(KEY_CARD_DETAILS_PARAMS)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. The activity fallback is an unchecked cast that throws
        // ClassCastException if the activity lacks the callback.
        depositSelectionListener = parentFragment as? DepositOptionSelectionCallback
            ?: activity as DepositOptionSelectionCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(getThemeColor(requireContext(), ColorResources.background))

        // The params are read from the arguments on each access and handed to the presenter, which
        // decides when displayCardDetails is called.
        presenter.showCardDetails(cardDetailsParams)
    }

    override fun displayCardDetails(cardDetailsParams: CardDetailsParams) {
        var fragment = childFragmentManager.findFragmentById(ViewIds.cardDetailsContainer)
        // A child already in the container is kept, for example one restored by the child fragment
        // manager after recreation. This stops a second copy from being added.
        if (fragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            fragment = alviVoFlow.createFragment(cardDetailsParams)
            transaction.replace(ViewIds.cardDetailsContainer, fragment)
            // commitNow runs the transaction synchronously, so the child is attached once this
            // method returns.
            transaction.commitNow()
        }
    }

    override fun showDeleteSuccess() {
        // A successful delete leaves through the selection callback, while a rejected delete uses
        // the activity's back press.
        depositSelectionListener.onBackRequested()
    }

    override fun showDeleteRejected() {
        activity?.onBackPressed()
    }

    override fun onInstrumentRemoved(instrumentId: Long) {
        // The presenter receives the removal reported by the embedded child fragment.
        presenter.onCardDeleted(instrumentId)
    }

    override fun onNicknameChanged(instrumentId: String, nickname: String) {
        presenter.updateInstrumentNickname(instrumentId, nickname)
    }

    companion object {

        @MethodMarker
        fun newInstance(cardParameters: CardDetailsParams?): DepositCardDetailsFragment =
            DepositCardDetailsFragment().apply {
                // The params are stored under the same key that the cardDetailsParams getter
                // reads.
                arguments = bundleOf(KEY_CARD_DETAILS_PARAMS to cardParameters)
            }

        private const val KEY_CARD_DETAILS_PARAMS = "KEY_CARD_DETAILS_PARAMS"
    }
}
