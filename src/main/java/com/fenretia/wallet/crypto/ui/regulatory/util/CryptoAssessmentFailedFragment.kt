/*
 * Shows the failed crypto assessment screen: a warning image, a title and description, and two
 * buttons whose taps go to the presenter. The host must implement the retry listener, because
 * attaching casts the context to it and closing forwards to its cancel. Opening the dashboard goes
 * through the navigator in dashboardFlow to the terms page.
 */
package com.fenretia.wallet.crypto.ui.regulatory.util

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.crypto.databinding.FragmentCryptoAssessmentFailedBinding
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAcademyPresenter
import com.fenretia.wallet.crypto.ui.regulatory.KycRetryListener
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlowView
import com.fenretia.wallet.gui.components.ComponentResources
import app.ui.util2.HiltBaseFragment
import app.navigation.Navigator
import app.fxrate.StringIds

class CryptoAssessmentFailedFragment : HiltBaseFragment<RegulatoryFlowView, CryptoAcademyPresenter, FragmentCryptoAssessmentFailedBinding>(), RegulatoryFlowView {
    /**
     * Must be assigned before openDashboard runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardFlow: Navigator

    private lateinit var callback: KycRetryListener

    /**
     * Returns the shared stateless FragmentInflater object instead of building a new lambda on
     * each read.
     */
    override val viewBindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachParent: Boolean) -> FragmentCryptoAssessmentFailedBinding
        get() = FragmentInflater
    override val presenterClass: Class<CryptoAcademyPresenter>
        get() = CryptoAcademyPresenter::class.java

    override fun openDashboard() {
        dashboardFlow.openTermsPage(requireActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement KycRetryListener; close relies
        // on this field being set here.
        callback = context as KycRetryListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.messageView.imageWithDescriptionView) {
            setTitle(StringIds.assessmentFailedTitle)
            setDescription(StringIds.assessmentFailedDescription)
            setImage(ComponentResources.drawable.ic_il_warning)
        }
        with(viewBinding.messageView.buttonGroup) {

            // A primary tap calls presenter.showError and a secondary tap calls
            // presenter.showLoading; both button texts are resolved with getString when the config
            // is built.
            setButtonGroupType(
                ButtonConfig.TwoButtonConfig(
                    primaryButtonText = getString(StringIds.assessmentFailedPrimaryButton),
                    primaryListener = {
                        presenter.showError()
                    },
                    secondaryButtonText = getString(StringIds.assessmentFailedSecondaryButton),
                    secondaryListener = {
                        presenter.showLoading()
                    }
                )
            )
        }
    }

    override fun close() {
        callback.onCancel()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state.
         */
        fun newInstance() = CryptoAssessmentFailedFragment()
    }
}
