/*
 * Shows a bottom sheet that explains where to find a card's CVV, driven by a CvvTooltipUiModel
 * carried in the fragment arguments. newInstance stores the model in the arguments bundle. When
 * the base sheet asks for its content, createContent inflates the layout, sets the CVV body text
 * and reveals the main-card and Amex sections that the model flags.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import activityresult.getRequiredParcelable
import app.bottomsheet.BaseBottomSheetFragment
import app.cvv.CvvTooltipUiModel
import com.fenretia.wallet.cardmanagement.addcard.databinding.AddCardCvvTooltipBinding
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage

class AddCardCvvTooltipBottomSheet : BaseBottomSheetFragment() {

    lateinit var binding: AddCardCvvTooltipBinding

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so inflate returns the layout's own root view rather than the
        // container, and that view is what createContent returns.
        binding = AddCardCvvTooltipBinding.inflate(inflater, container, false)
        setBodyText(getString(CardErrorMessage.CARD_INFO_CVV))
        // Reads the model that newInstance stored under EXTRA_UI_MODEL, so the sheet depends on
        // being built through newInstance.
        showUiModel(arguments.getRequiredParcelable(EXTRA_UI_MODEL))
        return binding.root
    }

    /**
     * This only switches sections to VISIBLE and never hides them, so a section the model does not
     * flag keeps the visibility set in the layout. When both flags are true, both sections show.
     */
    private fun showUiModel(uiModel: CvvTooltipUiModel) {
        if (uiModel.shouldShowMainCardsDescription) {
            binding.cvvInfoMainCardsCvvDetails.text = uiModel.mainCardsListing
            binding.cvvInfoMainCardsCvvDetails.visibility = View.VISIBLE
            binding.cvvInfoMainCardImage.visibility = View.VISIBLE
        }
        if (uiModel.shouldShowAmexDescription) {
            binding.cvvInfoAmexCvvDetails.visibility = View.VISIBLE
            binding.cvvInfoAmexCard.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val EXTRA_UI_MODEL = "EXTRA_UI_MODEL"

        @MethodMarker
        fun newInstance(uiModel: CvvTooltipUiModel) = AddCardCvvTooltipBottomSheet().apply {
            arguments = bundleOf(EXTRA_UI_MODEL to uiModel)
        }
    }
}
