/*
 * Shows one card's details. It reads CardDetailsParams from its arguments, asks the presenter to
 * show them once the view exists, and renders what the presenter sends back: the instrument list,
 * a limits bar, toasts and dialogs. Removing and renaming are passed on to an InstrumentCallbacks
 * looked up in onAttach, so attachment must come first. The lazily read cardParams is shared
 * state: onConfirm writes the new nickname into it, and submitEdit later reads it.
 */
package com.fenretia.wallet.alvivo.ui.carddetails

import activityresult.getOptionalParcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.card.limits.CardLimitsUiModel
import app.cards.ui.CardManagementBaseFragment
import app.cards.ui.CardDetailsContract
import app.cards.ui.CardManagementView
import app.carddetails.FeeStringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.setOnSafeClickListener
import card.details.CardDetailsParams
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.alvivo.databinding.FragmentCardDetailsBinding
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import fee.mapping.InstrumentCallbacks
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
internal class CardDetailsFragment :
    CardManagementBaseFragment<CardManagementView, CardDetailsContract, FragmentCardDetailsBinding>(),
    CardManagementView,
    BottomSheetInput.OnConfirmClickListener {

    companion object {

        /**
         * Key that newInstance writes the params under and cardParams reads them back from.
         */
        private const val KEY_CARD_DETAILS_PARAMS = "KEY_CARD_DETAILS_PARAMS"

        @MethodMarker
        fun newInstance(
            cardParameters: CardDetailsParams?,
        ) = CardDetailsFragment().apply {
            // A null cardParameters is stored as is and fails only when cardParams is first read.
            arguments = bundleOf(
                KEY_CARD_DETAILS_PARAMS to cardParameters,
            )
        }
    }

    /**
     * Assigned in onAttach, so removeInstrument or renameInstrument called before attachment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: InstrumentCallbacks

    override val presenterType = CardDetailsContract::class.java

    override val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCardDetailsBinding =
        FragmentCardDetailsBinding::inflate

    /**
     * Lazy, so the arguments are read on first use and the same instance is kept for the
     * fragment's life; the !! throws there if the params were null.
     */
    private val cardParams: CardDetailsParams by lazy {
        arguments.getOptionalParcelable<CardDetailsParams>(KEY_CARD_DETAILS_PARAMS)!!
    }

    override fun refresh() {
        Toast.makeText(
            context,
            getString(FeeStringIds.refreshMessage),
            Toast.LENGTH_SHORT,
        ).show()
    }

    override fun showNicknameDialog(nickname: String?) {
        EditCardLabelBottomSheet.newInstance(nickname).show(
            childFragmentManager,
            EditCardLabelBottomSheet::class.java.name,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host activity
        callback = parentFragment as? InstrumentCallbacks
            ?: context as InstrumentCallbacks
    }

    override fun removeInstrument(
        instrumentId: Long,
    ) {
        callback.onInstrumentRemoved(instrumentId)
    }

    override fun renameInstrument(
        instrumentId: String,
        nickname: String,
    ) {
        callback.onNicknameChanged(instrumentId, nickname)
    }

    override fun showInstruments(
        roundedListData: List<GarteTorUiModel>,
        nickname: String?,
    ) {
        binding.listView.setUiModels(roundedListData)
        // The listener captures the nickname given to this call, so each showInstruments call
        // replaces it with the latest value.
        binding.listView.setOnItemClickListener {
            presenter.showNicknameDialog(nickname)
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(
            requireContext().getThemeColor(ColorResources.backgroundColorAttr),
        )
        setupDeleteCardClick()
        // The delete click is wired first; the presenter then answers through the show methods
        // below.
        presenter.showCardDetails(cardParams)
    }

    override fun onConfirm(message: String) {
        presenter.updateNickname(cardParams, message, cardParams.id)
        // Writing into the shared cardParams instance means a later submitEdit sends this nickname
        // rather than the one from the arguments.
        cardParams.nickname = message
    }

    override fun blockCard(cardIdentifier: String) {
        Toast.makeText(
            context,
            getString(FeeStringIds.blockCardMessage, cardIdentifier),
            Toast.LENGTH_SHORT,
        ).show()
    }

    override fun showCardLimits(cardLimitsUiModel: CardLimitsUiModel) {
        with(binding) {
            // Made visible only when limits arrive; nothing in this class hides it again.
            tpbLimits.isVisible = true

            with(tpbLimits) {
                setStartBottomText(cardLimitsUiModel.progressStartText)
                setEndBottomText(cardLimitsUiModel.progressEndText)
                setProgressPercentage(cardLimitsUiModel.progress)
            }
        }
    }

    override fun showError(message: String) {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(requireContext())
                .setTitle(FeeStringIds.deleteCardTitle)
                .setMessage(message)
                .setPositiveButton(FeeStringIds.deleteCardConfirm) {
                    // The positive button leads to the delete confirmation; the negative button is
                    // given no listener.
                    submitEdit()
                }
                .setNegativeButton(FeeStringIds.deleteCardCancel, null)
                .build(),
        ).show(
            requireActivity().supportFragmentManager,
            "TAG_DELETE_CARD_DIALOG",
        )
    }

    private fun setupDeleteCardClick() {
        binding.cvDeleteCard.setOnSafeClickListener {
            presenter.onDeleteCardButtonClicked(cardParams)
        }
    }

    /**
     * Reads id, title and the current nickname from cardParams, so it reflects any change made in
     * onConfirm.
     */
    fun submitEdit() {
        presenter.onDeleteCardConfirmationClicked(
            id = cardParams.id,
            title = cardParams.title,
            nickname = cardParams.nickname,
        )
    }
}
