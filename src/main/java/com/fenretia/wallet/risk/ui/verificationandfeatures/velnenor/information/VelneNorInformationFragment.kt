/*
 * Shows the VelneNor introduction text with a tappable privacy policy link. The fragment is driven
 * by a privacy policy presenter: a tap on the link only tells the presenter. The presenter may
 * then call showAgreement, which opens the given LegalDisclosure through webViewFlow. The screen
 * has no buttons and no close callback of its own.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth3.BaseBindingFragment as InformationBaseFragment
import app.privacy.PrivacyPolicyPresenterContract
import app.privacy.PrivacyPolicyView
import app.resources3.ResourceIds
import com.fenretia.wallet.risk.databinding.FragmentVelneNorInformationBinding
import legal.LegalDisclosure
import welsavik.WebNavigator

/**
 * VelneNor introduction screen.
 */
class VelneNorInformationFragment :
    InformationBaseFragment<PrivacyPolicyView, PrivacyPolicyPresenterContract, FragmentVelneNorInformationBinding>(),
    PrivacyPolicyView {

    /**
     * Must be set before showAgreement runs, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelneNorInformationBinding =
        { layoutInflater, container, attachToRoot ->
            FragmentVelneNorInformationBinding.inflate(layoutInflater, container, attachToRoot)
        }

    override val viewModelClass: Class<PrivacyPolicyPresenterContract>
        get() = PrivacyPolicyPresenterContract::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Only the links label is configured. It pairs the information text with the privacy
        // policy link string, and its click lambda goes to the presenter.
        getViewBinding().apply {
            linksLabel.setClickableText(
                getString(ResourceIds.thop_0086_content_description_text_fraud_shield_information),
                getString(ResourceIds.privacy_policy_link)
            ) {
                presenter.onPrivacyPolicyClicked()
            }
        }
    }

    override fun showAgreement(agreementUrl: LegalDisclosure) {
        // requireContext throws if the fragment is detached when the presenter calls back.
        webViewFlow.openAgreement(requireContext(), agreementUrl, null)
    }

    companion object {

        /**
         * Creates new instance of [VelneNorInformationFragment].
         */
        fun newInstance() = VelneNorInformationFragment()
    }
}
