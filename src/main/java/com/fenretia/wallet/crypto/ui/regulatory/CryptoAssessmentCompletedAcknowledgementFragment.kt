/*
 * Shows the final acknowledgement that the crypto assessment is complete, with a success image and
 * a single continue button. The host is captured as a KycRetryListener in onAttach. onViewCreated
 * builds the layout first and only then calls presenter.init. A tap on continue is passed to
 * presenter.onContinueClicked. When the presenter calls finishFlow, control returns to the host
 * through onCancel.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.crypto.databinding.FragmentCryptoAssessmentCompletedAcknowledgementBinding
import com.fenretia.wallet.gui.components.R

class CryptoAssessmentCompletedAcknowledgementFragment : CryptoAssessmentAcknowledgementFragmentBase<AcknowledgementView, AcknowledgementPresenterApi, FragmentCryptoAssessmentCompletedAcknowledgementBinding>(),
    AcknowledgementView {

    /**
     * Assigned in onAttach; finishFlow depends on it being set.
     */
    private lateinit var callback: KycRetryListener

    override val inflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentCryptoAssessmentCompletedAcknowledgementBinding =
        FragmentCryptoAssessmentCompletedAcknowledgementBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An unchecked cast that throws a ClassCastException if the host lacks KycRetryListener.
        callback = context as KycRetryListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button label comes from the gui components R, while the title and description below
        // come from the crypto module's R.
        viewBinding.imageWithDescriptionLayout.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(R.string.continue_button),
                ::onContinueClicked
            )
        )
        val imageView = viewBinding.imageWithDescriptionLayout.imageWithDescriptionView
        imageView.setTitle(com.fenretia.wallet.crypto.R.string.regulatory_completed_title)
        imageView.setDescription(com.fenretia.wallet.crypto.R.string.crypto_regulatory_completed_acknowledgement_desription)
        imageView.setImage(R.drawable.ic_il_success)
        // init is called after the layout is configured, the reverse of the order in
        // CryptoAcademyFragment.
        presenter.init()
    }


    override fun finishFlow() {
        callback.onCancel()
    }

    companion object {
        fun newInstance() = CryptoAssessmentCompletedAcknowledgementFragment()
    }

    override val viewModelClass: Class<AcknowledgementPresenterApi> = AcknowledgementPresenterApi::class.java
    /**
     * Ignores the clicked view and forwards only the intent to the presenter.
     */
    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked()
    }
}
