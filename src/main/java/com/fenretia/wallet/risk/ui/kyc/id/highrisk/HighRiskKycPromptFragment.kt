/*
 * A prompt screen in the high-risk KYC flow that turns user taps into presenter calls and
 * presenter results into host actions. A tap on button calls checkKycStatus and a tap on image
 * calls onDismiss. The presenter answers through the KycStatusView methods. Those either forward
 * to the hosting activity's HighRiskKycPromptCallback, which must be implemented or attach fails,
 * or finish the activity. The support action bar is hidden on every resume.
 */
package com.fenretia.wallet.risk.ui.kyc.id.highrisk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.viewbinding3.ImageDescriptionSectionBinding
import kyc.status.HiltHighRiskKycFragmentBase
import kyc.status.KycStatusActions
import kyc.status.KycStatusView

@AndroidEntryPoint
internal class HighRiskKycPromptFragment :
    HiltHighRiskKycFragmentBase<KycStatusView, KycStatusActions, ImageDescriptionSectionBinding>(),
    KycStatusView {

    private lateinit var navController: NavController
    private lateinit var callback: HighRiskKycPromptCallback

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ImageDescriptionSectionBinding =
        ImageDescriptionSectionBinding::inflate

    override val presenterClass: Class<KycStatusActions> = KycStatusActions::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the callback fails here with IllegalStateException, so the view methods
        // below can call callback without a null check.
        this.callback = context as? HighRiskKycPromptCallback
            ?: throw IllegalStateException(
                "This fragment must be hosted by an activity that implements"
                        + " ${HighRiskKycPromptCallback::class.java.canonicalName}"
            )
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        bindClickListeners()
    }

    override fun showComplianceForm(formName: String?) {
        // The presenter's form name is passed through unchanged, including null.
        callback.onFormSubmitted(formName)
    }

    override fun close() {
        // The whole host activity is finished, not just this fragment.
        requireActivity().finish()
    }

    override fun showKycVerification() {
        // A KYC-verification request from the presenter is handed to the host as a back request.
        callback.onBackRequested()
    }

    /**
     * The viewBinding() from the base class must already exist, so this is called only from
     * onViewCreated.
     */
    private fun bindClickListeners() = with(viewBinding()) {
        button.setOnClickListener(::onPrimaryClick)
        image.setOnClickListener(::onSecondaryClick)
    }

    private fun onPrimaryClick(it: View?) = presenter.checkKycStatus()

    private fun onSecondaryClick(it: View?) = presenter.onDismiss()

    companion object {
        // The factory takes no arguments and sets no arguments Bundle.
        fun newInstance() = HighRiskKycPromptFragment()
    }

    interface HighRiskKycPromptCallback {
        fun onFormSubmitted(formName: String?)

        fun onBackRequested()
    }
}
