/*
 * Shows a bottom sheet whose content is a links footer filled from a parcelable UI model passed in
 * the fragment arguments. newInstance stores the model under UI_MODEL, and createContent reads it
 * back with BundleCompat before binding it. If the arguments or the model are missing, it throws
 * instead of showing an empty sheet.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import annotations.MethodMarker
import app.bottomsheet.BaseBottomSheetFragment
import app.viewbinding3.LinksFooterBinding
import app.verification.VerificationAndFeaturesBottomSheetUiModel

class VerificationAndFeaturesBottomSheet : BaseBottomSheetFragment() {

    companion object {
        private const val UI_MODEL = "UI_MODEL"

        @MethodMarker
        fun newInstance(uiModel: VerificationAndFeaturesBottomSheetUiModel) =
            VerificationAndFeaturesBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(UI_MODEL, uiModel)
                }
            }
    }

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View {
        val linksFooterBinding = LinksFooterBinding.inflate(layoutInflater)
        arguments?.let {
            // BundleCompat uses the typed getParcelable on API 33 and above and the older untyped
            // call below that.
            val uiModel = BundleCompat.getParcelable(
                it,
                UI_MODEL,
                VerificationAndFeaturesBottomSheetUiModel::class.java
            )
            if (uiModel != null) {
                bindUiModel(linksFooterBinding, uiModel)
                return linksFooterBinding.root
            }
        }
        // This is reached when arguments are null or hold no model, which means the sheet was not
        // built through newInstance.
        error("Missing required ui model")
    }

    private fun bindUiModel(
        binding: LinksFooterBinding,
        uiModel: VerificationAndFeaturesBottomSheetUiModel
    ) {
        // The title goes to the body text of the base sheet. The links are not filled in view
        // order: third and fourth hold the ID texts, first and second the address texts, and fifth
        // the notice.
        setBodyText(uiModel.title)
        binding.thirdLink.setText(uiModel.idVerificationLabel)
        binding.fourthLink.setText(uiModel.idVerificationText)
        binding.firstLink.setText(uiModel.addressVerificationLabel)
        binding.secondLink.setText(uiModel.addressVerificationsText)
        binding.fifthLink.setText(uiModel.notice)
    }
}
