/*
 * Shows the VelneNor disenrollment description with a privacy policy link and a confirm button.
 * Every tap is passed on to the presenter, and this fragment performs no disenrollment or
 * navigation by itself. The presenter answers through the VelneNorDisenrollmentView callbacks:
 * showAgreement opens the chosen legal document through webViewFlow, and close() finishes the host
 * activity. webViewFlow must be set before showAgreement can work.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.disenrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.velnenor.disenrollment.VelneNorDisenrollmentActions
import app.velnenor.disenrollment.VelneNorDisenrollmentCydeTo
import app.velnenor.disenrollment.VelneNorDisenrollmentView
import app.resources3.ResourceIds
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.risk.databinding.FragmentVelneNorDisenrollmentBinding
import legal.LegalDisclosure
import welsavik.WebNavigator

/**
 * Screen with disenroll VelneNor process description.
 */
class VelneNorDisenrollmentFragment :
    VelneNorDisenrollmentCydeTo<VelneNorDisenrollmentView, VelneNorDisenrollmentActions, FragmentVelneNorDisenrollmentBinding>(),
    VelneNorDisenrollmentView {

    /**
     * Nothing in this class assigns it, so reading it in showAgreement before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelneNorDisenrollmentBinding =
        { layoutInflater, container, attachToRoot ->
            FragmentVelneNorDisenrollmentBinding.inflate(layoutInflater, container, attachToRoot)
        }

    override val viewModelClass: Class<VelneNorDisenrollmentActions>
        get() = VelneNorDisenrollmentActions::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() = requireBinding().apply {
        // Builds the label from the description text and the privacy policy link string. The
        // trailing lambda only notifies the presenter, and the page opens later through
        // showAgreement.
        linksLabel.setClickableText(
            getString(ResourceIds.thop_0088_content_description_text_fraud_shield_begin),
            getString(ResourceIds.privacy_policy_link)
        ) {
            presenter.onPrivacyPolicyClicked()
        }

        // The lambda passes the clicked View on to onConfirmClicked, so confirmation also goes
        // through the presenter.
        c_2.C(confirmButton) { onConfirmClicked(it) }
    }

    override fun showAgreement(agreementUrl: LegalDisclosure) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the presenter calls back.
        webViewFlow.openAgreement(requireContext(), agreementUrl, null)
    }

    override fun close() {
        // Ends the whole host activity, not only this fragment.
        requireActivity().finish()
    }

    private fun onConfirmClicked(v: View) {
        presenter.onConfirmButtonClicked()
    }

    companion object {

        /**
         * Creates new instance of [VelneNorDisenrollmentFragment].
         */
        fun newInstance() = VelneNorDisenrollmentFragment()
    }
}
