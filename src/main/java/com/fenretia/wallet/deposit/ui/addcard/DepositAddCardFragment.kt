/*
 * Hosts the card-entry form for a deposit flow and connects it to a presenter and to a selection
 * callback owned by the parent fragment or activity. The presenter decides what to show: an
 * optional "coming soon" dialog, error dialogs, and a child AddCardFragment placed in the content
 * section. When the child reports a card request, the fragment adds the gambling flag and currency
 * from its arguments and hands everything to the presenter. When the presenter reports the card as
 * added, the result goes to the selection callback. Methods that address the child do nothing
 * until it has been added.
 */
package com.fenretia.wallet.deposit.ui.addcard

import activityresult.getRequiredBoolean
import activityresult.getRequiredString
import addcard.BaseDepositAddCardFragment
import deposit.addcard.DepositAddCardView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import card.model.AddCardParameters
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardSource
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.deposit.databinding.FragmentDepositAddCardBinding
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import deposit6.CardDepositOption
import res.StringIds
import app.res3.ViewIds

class DepositAddCardFragment :
    BaseDepositAddCardFragment<AddCardView, DepositAddCardView, FragmentDepositAddCardBinding>(),
    AddCardView,
    AddCardFragment.Callback {

    companion object {
        private const val EXTRA_GAMBLING_PURPOSE = "EXTRA_GAMBLING_PURPOSE"
        private const val EXTRA_CURRENCY = "EXTRA_CURRENCY"
        private const val EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG = "EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG"

        /**
         * The gambling flag and currency must be present because onAddCardRequested reads them as
         * required values; the dialog flag is read once and then removed in onViewCreated.
         */
        fun newInstance(isGamblingPurpose: Boolean, currencyId: String, shouldShowUnavailableMethodDialog: Boolean): DepositAddCardFragment {
            return DepositAddCardFragment().apply {
                arguments = bundleOf(
                    EXTRA_GAMBLING_PURPOSE to isGamblingPurpose,
                    EXTRA_CURRENCY to currencyId,
                    EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG to shouldShowUnavailableMethodDialog
                )
            }
        }
    }

    /**
     * Assigned in onAttach, so it is set before any presenter callback reaches showCardAdded.
     */
    private lateinit var depositSelectionListener: DepositOptionSelectionCallback

    override val presenterClass: Class<DepositAddCardView> = DepositAddCardView::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositAddCardBinding
        get() = { inflater, root, attachToRoot -> FragmentDepositAddCardBinding.inflate(inflater, root, attachToRoot) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the callback takes priority; otherwise the activity is
        // cast without a null check and throws if it does not implement the interface.
        depositSelectionListener = parentFragment as? DepositOptionSelectionCallback ?: activity as DepositOptionSelectionCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key yields false, because getBoolean defaults to false.
        val showDialog = arguments?.getBoolean(EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG) ?: false
        presenter.init(showDialog)
        // The flag is consumed so the dialog is not shown again when the view is recreated.
        arguments?.remove(EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG)
    }

    override fun showUnavailableMethod() {
        ConfigurableDialogFragment
            .newOkDialogInstance(requireContext(), null, getString(StringIds.gui_deposit_coming_soon))
            .show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    /**
     * errorMessage is a string resource id shown under the shared error title; if the fragment is
     * detached, nothing is shown.
     */
    override fun showErrorMessage(errorMessage: Int) {
        activity?.let {

            ConfigurableDialogFragment
                .newOkDialogInstance(it, R.string.error, errorMessage)
                .show(it.supportFragmentManager, "ok_dialog")
        }
    }

    override fun showAddCardFragment(
        forceSaveCardConsent: Boolean,
        disclaimerText: String?,
        disclaimerType: DisclaimerView.DisclaimerType?
    ) {
        // The child is created only when none is present, so a child restored after recreation
        // keeps its state; commitNow makes it findable immediately, so a following
        // showAcceptedCards call can reach it.
        getAddCardFragment() ?: childFragmentManager.beginTransaction()
            .replace(
                ViewIds.contentSection,
                AddCardFragment.newInstance(
                    AddCardSource.NewCard(
                        forceSaveCardConsent = forceSaveCardConsent,
                        disclaimerText = disclaimerText,
                        disclaimerType = disclaimerType
                    )
                )
            )
            .commitNow()
    }

    /**
     * Called by the child form; only the card parameters come from it, while purpose and currency
     * come from this fragment's arguments.
     */
    override fun onAddCardRequested(params: AddCardParameters) {
        presenter.showLimits(
            params,
            arguments.getRequiredBoolean(EXTRA_GAMBLING_PURPOSE),
            arguments.getRequiredString(EXTRA_CURRENCY)
        )
    }

    /**
     * instrumentId and type come from the presenter and are passed through unchanged.
     */
    override fun showCardAdded(type: CardDepositOption, instrumentId: String, isGamblingPurpose: Boolean) {
        depositSelectionListener.onInstrumentSelected(
            instrumentId, type, isGamblingPurpose
        )
    }

    /**
     * If no child form exists yet, the card list is dropped.
     */
    override fun showAcceptedCards(cards: List<CardType>) {
        getAddCardFragment()?.setCardTypes(cards)
    }

    override fun showGenericErrorState() {
        getAddCardFragment()?.showGeneralError()
    }

    private fun getAddCardFragment(): AddCardFragment? {
        // Returns null both when the section is empty and when it holds a different fragment type.
        return childFragmentManager.findFragmentById(ViewIds.contentSection) as? AddCardFragment
    }
}
