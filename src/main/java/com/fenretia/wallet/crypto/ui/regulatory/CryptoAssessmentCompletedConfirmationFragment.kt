/*
 * Shows the completion screen of the crypto assessment with two choices: the notice button
 * continues, and the review button asks the presenter to show the assessment again. The host is
 * captured as a KycRetryListener in onAttach, and finishFlow returns control to it through
 * onCancel. onStart2 opens the terms page with the injected Navigator. Unlike the other fragments,
 * this one does not call presenter.init in onViewCreated, so any setup it needs happens elsewhere.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.crypto.databinding.FragmentCryptoAssessmentCompletedConfirmationBinding
import com.fenretia.wallet.gui.components.R
import javax.inject.Inject
import app.navigation.Navigator

class CryptoAssessmentCompletedConfirmationFragment : CryptoAssessmentConfirmationFragmentBase<CryptoRegulatoryView, AssessmentPresenterApi, FragmentCryptoAssessmentCompletedConfirmationBinding>(),
    CryptoRegulatoryView {

    /**
     * Injected, and used in this class only by onStart2 to open the terms page.
     */
    @Inject
    lateinit var dashboardFlow: Navigator

    private lateinit var callback: KycRetryListener

    override val viewModelClass: Class<AssessmentPresenterApi> = AssessmentPresenterApi::class.java
    override val inflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentCryptoAssessmentCompletedConfirmationBinding =
        FragmentCryptoAssessmentCompletedConfirmationBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException if the host does not implement KycRetryListener.
        callback = context as KycRetryListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first pair, the notice label, is bound to onFirstButtonClicked and so continues the
        // flow. The second pair, the review label, reopens the assessment.
        viewBinding.imageWithDescriptionLayout.buttonGroup.setButtonGroupType(
            ButtonConfig.TwoButtonConfig(
                getString(com.fenretia.wallet.crypto.R.string.notice_button),
                ::onFirstButtonClicked,
                getString(com.fenretia.wallet.crypto.R.string.review_button),
                ::onSecondButtonClicked
            )
        )
        val imageView = viewBinding.imageWithDescriptionLayout.imageWithDescriptionView
        imageView.setTitle(com.fenretia.wallet.crypto.R.string.regulatory_completed_title)
        imageView.setDescription(com.fenretia.wallet.crypto.R.string.crypto_regulatory_completed)
        imageView.setImage(R.drawable.ic_il_success)
    }

    /**
     * Ending the flow hands control back to the host through onCancel.
     */
    override fun finishFlow() {
        callback.onCancel()
    }

    /**
     * requireActivity throws IllegalStateException if this runs while the fragment is detached.
     */
    override fun onStart2() {
        dashboardFlow.openTermsPage(requireActivity())
    }

    companion object {
        fun newInstance() = CryptoAssessmentCompletedConfirmationFragment()
    }

    /**
     * Bound to the review button.
     */
    private fun onSecondButtonClicked(view: View) {
        presenter.showAssessment()
    }

    /**
     * Bound to the notice button, which makes the same presenter call as continue on the
     * acknowledgement screen.
     */
    private fun onFirstButtonClicked(view: View) {
        presenter.onContinueClicked()
    }
}
