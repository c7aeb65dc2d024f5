/*
 * Deposit screen that hosts the card-entry form as a child AddCardFragment and acts as the view
 * half of an MVP pair with AddCardPresenter. Each form command from the presenter looks up the
 * child in FragmentIds.CARD_CONTAINER and forwards the call. The fragment reports a chosen
 * instrument to a DepositOptionSelectionCallback, taken from the parent fragment or, failing that,
 * the activity. Arguments from newInstance supply the gambling flag and currency for deposit
 * parameters, plus a flag that the presenter reads only once.
 */
package com.fenretia.wallet.deposit.ui.addcard

import resources.FragmentIds
import resources.StringResources

import com.fenretia.wallet.deposit.databinding.FragmentAddCardV3Binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardConfiguration.AddCardArgs
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment

import model.DepositParams

import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback

import instrument.InstrumentType

import mvp.AddCardPresenter
import mvp.BaseMvpFragment2

import extensions.readBoolean
import extensions.readString

class AddCardV3Fragment : BaseMvpFragment2<AddCardView, AddCardPresenter, FragmentAddCardV3Binding>(),
    AddCardView,
    AddCardFragment.Listener {

    override val presenterClass: Class<AddCardPresenter> = AddCardPresenter::class.java

    /**
     * Assigned in onAttach, so a selectInstrument call before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var depositSelectionListener: DepositOptionSelectionCallback

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) -> FragmentAddCardV3Binding = { inflater, viewGroup, attachToViewGroup ->
        FragmentAddCardV3Binding.inflate(
            inflater,
            viewGroup,
            attachToViewGroup
        )
    }

    override fun selectInstrument(type: InstrumentType, instrumentId: String, isGamblingPurpose: Boolean) {
        // Passes the presenter's choice through unchanged to the deposit flow that owns this
        // screen.
        depositSelectionListener.selectOption(
            instrumentId = instrumentId,
            instrumentType = type,
            isGamblingPurpose = isGamblingPurpose
        )
    }

    override fun resetCardForm() {
        // The safe cast gives null when the container is empty or holds another fragment type, so
        // this and the other forwarding methods then do nothing.
        val fragment = (childFragmentManager.findFragmentById(FragmentIds.CARD_CONTAINER) as? AddCardFragment)
        fragment?.resetCardForm()
    }

    override fun showOkDialog() {
        // requireContext and requireActivity throw if the fragment is detached, unlike
        // showErrorDialog, which skips the dialog in that case; both dialogs share the "ok_dialog"
        // tag.
        ConfigurableDialogFragment.newOkDialogInstance(
            context = requireContext(),
            title = null,
            message = getString(StringResources.OK_DIALOG_MESSAGE)
        ).show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    override fun showErrorDialog(errorMessage: Int) {
        activity?.let {
            ConfigurableDialogFragment.newOkDialogInstance(
                context = it,
                message = errorMessage,
                title = R.string.error
            ).show(it.supportFragmentManager, "ok_dialog")
        }
    }

    override fun clearCardForm() {
        val fragment = (childFragmentManager.findFragmentById(FragmentIds.CARD_CONTAINER) as? AddCardFragment)
        fragment?.resetInputs()
    }

    override fun setDepositParams(params: DepositParams) {
        // The presenter gets the gambling purpose and currency stored by newInstance rather than
        // values carried in DepositParams.
        this.presenter.applyDepositParams(
            depositParams = params,
            isGamblingPurpose = arguments.readBoolean(EXTRA_GAMBLING_PURPOSE),
            currencyId = arguments.readString(EXTRA_CURRENCY)
        )
    }

    override fun showCardTypes(cards: List<CardType>) {
        val fragment = (childFragmentManager.findFragmentById(FragmentIds.CARD_CONTAINER) as? AddCardFragment)
        fragment?.showCardTypes(cards)
    }

    override fun resetFormState() {
        val fragment = (childFragmentManager.findFragmentById(FragmentIds.CARD_CONTAINER) as? AddCardFragment)
        fragment?.resetFormState()
    }

    override fun showAddCardForm(
        forceSaveCardConsent: Boolean,
        disclaimerText: String?,
        disclaimerType: DisclaimerView.DisclaimerType?
    ) {
        // The form is created only when the container has no AddCardFragment, so a later call with
        // different consent or disclaimer values leaves the existing form as it is.
        if (childFragmentManager.findFragmentById(FragmentIds.CARD_CONTAINER) as? AddCardFragment == null) {
            childFragmentManager.beginTransaction().apply {
                // reactivateCard is always true for forms created here.
                replace(
                    FragmentIds.CARD_CONTAINER, AddCardFragment.newInstance(
                        args = AddCardArgs(
                            forceSaveCardConsent = forceSaveCardConsent,
                            disclaimerText = disclaimerText,
                            disclaimerType = disclaimerType,
                            reactivateCard = true
                        )
                    )
                )
                // commitNow runs the transaction at once, so a following lookup, such as in
                // showCardTypes, finds the new child straight away.
                commitNow()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment's callback wins; if neither it nor the activity implements the
        // interface, the unchecked cast throws ClassCastException.
        depositSelectionListener = parentFragment as? DepositOptionSelectionCallback
            ?: activity as DepositOptionSelectionCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key counts as false.
        presenter.init(
            shouldShowUnavailableMethodDialog = this.arguments?.getBoolean(EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG)
                ?: false
        )
        // Removing the key consumes the flag, so a recreated view passes false to init and the
        // presenter gets the dialog request only once.
        arguments?.remove(EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG)
    }

    companion object {

        private const val EXTRA_GAMBLING_PURPOSE = "EXTRA_GAMBLING_PURPOSE"
        private const val EXTRA_CURRENCY = "EXTRA_CURRENCY"
        private const val EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG = "EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG"

        /**
         * This is the way to create the fragment with its arguments, since the methods above read
         * these keys from arguments.
         */
        fun newInstance(
            isGamblingPurpose: Boolean,
            currencyId: String,
            shouldShowUnavailableMethodDialog: Boolean
        ): AddCardV3Fragment = AddCardV3Fragment().apply {
            arguments = bundleOf(
                EXTRA_GAMBLING_PURPOSE to isGamblingPurpose,
                EXTRA_CURRENCY to currencyId,
                EXTRA_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG to shouldShowUnavailableMethodDialog
            )
        }
    }
}
