/*
 * Runs the payment step of a money transfer, where the user enters a new card or works with an
 * existing payment instrument in an AddCardFragment form held in a child container. The factory
 * methods put a flag, the transfer data and, if there is one, the instrument into the arguments.
 * onViewCreated reads these back and hands them to the presenter. The presenter's show* calls
 * either attach the form once or act on the form already attached. Form callbacks go back to the
 * presenter with the stored transfer data, so onViewCreated must run before any of them.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.auth3.NextStep
import card.model.AddCardParameters
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardSource
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.databinding.FragmentMoneyTransferAddCardBinding
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStepHost
import activityresult.getRequiredParcelable
import moneytransfer.inject.AddInstrumentView
import moneytransfer.inject.HiltMoneyTransferAddCardFragment
import javax.inject.Inject
import navigation.MoneyTransferLauncher
import app.resources4.ResourceIds
import app.resources4.ViewIds

class MoneyTransferAddCardFragment :
    HiltMoneyTransferAddCardFragment<
        MoneyTransferAddCardView,
        AddInstrumentView,
        FragmentMoneyTransferAddCardBinding
        >(),
    MoneyTransferAddCardView,
    MoneyTransferStepHost,
    AddCardFragment.Callback,
    AddCardFragment.CardNumberListener {

    companion object {
        /**
         * Sets the flag to false and stores no card data, so paymentInstrument is null after
         * onViewCreated and the new-card title is used.
         */
        fun newInstance(
            moneyTransferData: MoneyTransferData
        ): MoneyTransferAddCardFragment {
            return MoneyTransferAddCardFragment().apply {
                arguments = bundleOf(
                    "ARGUMENT_EXISTING_CARD" to false,
                    "ARGUMENT_MONEY_TRANSFER_DATA" to moneyTransferData
                )
            }
        }

        /**
         * Sets the flag to true and stores the instrument under ARGUMENT_CARD_DATA, which switches
         * the title to the existing-card one.
         */
        fun newInstance(
            moneyTransferData: MoneyTransferData,
            instrument: PaymentInstrument
        ): MoneyTransferAddCardFragment {
            return MoneyTransferAddCardFragment().apply {
                arguments = bundleOf(
                    "ARGUMENT_EXISTING_CARD" to true,
                    "ARGUMENT_CARD_DATA" to instrument,
                    "ARGUMENT_MONEY_TRANSFER_DATA" to moneyTransferData
                )
            }
        }
    }

    @Inject lateinit var flow: MoneyTransferLauncher

    override fun getCurrentStep(): MoneyTransferStep = MoneyTransferStep.PAYMENT

    // This is null in the new-card case and is passed to the presenter unchanged, both when the
    // view is created and when a card is added.
    private var paymentInstrument: PaymentInstrument? = null
    // Comparing with true means missing arguments or a missing key both give the new-card title.
    override fun getTitleResId(): Int =
        if (arguments?.getBoolean("ARGUMENT_EXISTING_CARD") == true) {
            ResourceIds.existingCardTitle
        } else {
            ResourceIds.newCardTitle
        }
    // It is set only in onViewCreated, so a card-number or add-card callback that comes earlier
    // would throw UninitializedPropertyAccessException.
    private lateinit var moneyTransferData: MoneyTransferData

    override fun getStepUiModel(): NextStep = NextStep.PIN

    override val viewBindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentMoneyTransferAddCardBinding = FragmentMoneyTransferAddCardBinding::inflate

    override val presenterClass: Class<AddInstrumentView> = AddInstrumentView::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This lookup is optional: if the key is absent it yields null instead of failing.
        paymentInstrument = BundleCompat.getParcelable(
            requireArguments(),
            "ARGUMENT_CARD_DATA",
            PaymentInstrument::class.java
        )
        // The transfer data is required here, and both factory methods always store it.
        moneyTransferData = requireArguments().getRequiredParcelable(
            "ARGUMENT_MONEY_TRANSFER_DATA"
        )
        presenter.showSelectedInstrument(paymentInstrument, moneyTransferData)
    }

    override fun showAcceptedCards(acceptedCards: List<CardType>) {
        // The safe cast gives null when the container is empty and also when it holds some other
        // fragment type; in both cases replace puts in a new form.
        val fragment =
            childFragmentManager.findFragmentById(ViewIds.addCardContainer) as? AddCardFragment
        // The add-card form is attached only once
        if (fragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                ViewIds.addCardContainer,
                AddCardFragment.newInstance(
                    AddCardSource.NewCard(
                        getString(ResourceIds.cardFormTitle),
                        acceptedCards
                    )
                )
            )
            // commitNow attaches the form at once, so later show* calls can find it through
            // findFragmentById straight away.
            transaction.commitNow()
        }
    }

    override fun showCardNumber(cardNumber: String, cardType: CardType) {
        val fragment =
            childFragmentManager.findFragmentById(ViewIds.addCardContainer) as? AddCardFragment
        // An existing form is kept as it is, so a later call with a different card number does not
        // rebuild it.
        if (fragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                ViewIds.addCardContainer,
                AddCardFragment.newInstance(
                    AddCardSource.ExistingCard(
                        getString(ResourceIds.cardFormTitle),
                        cardNumber,
                        cardType
                    )
                )
            )
            transaction.commitNow()
        }
    }

    override fun showMessage(text: String) {
        val fragment =
            childFragmentManager.findFragmentById(ViewIds.addCardContainer) as? AddCardFragment
        // If no form is attached, the message is dropped without any effect.
        fragment?.showDisclaimer(
            text,
            DisclaimerView.DisclaimerType.TYPE_WARNING
        )
    }

    override fun showInvalidCard() {
        val fragment =
            childFragmentManager.findFragmentById(ViewIds.addCardContainer) as? AddCardFragment
        fragment?.hideDisclaimer()
    }

    override fun showDuplicateCard() {
        val fragment =
            childFragmentManager.findFragmentById(ViewIds.addCardContainer) as? AddCardFragment
        // The confirmation dialog opens only while the add-card form is attached.
        if (fragment != null) showConfirmDialog()
    }

    override fun showErrorDialog(
        @StringRes title: Int?,
        @StringRes message: Int
    ) {
        // A null title falls back to the generic error string, while the message is always given
        // by the caller.
        val errorDialog = ConfigurableDialogFragment.newOkDialogInstance(
            requireActivity(),
            title ?: R.string.error,
            message
        )
        // The dialog goes on the activity's fragment manager, not the child manager, under the tag
        // "ok_dialog".
        errorDialog.show(
            requireActivity().supportFragmentManager, "ok_dialog"
        )
    }

    override fun showTransferData(moneyTransferData: MoneyTransferData) {
        // The transfer flow is started from the hosting activity with the data the presenter
        // supplies.
        flow.startMoneyTransferWithData(requireActivity(), moneyTransferData)
    }

    override fun onCardNumberChanged(cardNumber: String) {
        // Each number reported by the form goes to the presenter together with the transfer data
        // read in onViewCreated.
        presenter.showCardNumberInput(
            cardNumber,
            moneyTransferData
        )
    }

    override fun onAddCardRequested(params: AddCardParameters) {
        // The instrument is sent as well and may be null in the new-card case.
        presenter.showPaymentParameters(
            params,
            moneyTransferData,
            paymentInstrument
        )
    }

}
