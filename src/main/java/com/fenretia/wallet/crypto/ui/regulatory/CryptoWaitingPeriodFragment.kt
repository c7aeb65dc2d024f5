/*
 * Shows a crypto waiting-period screen whose title and description come from fragment arguments.
 * The text makes a round trip: onViewCreated passes the strings to
 * presenter.loadTitleAndDescription, and the presenter shows them through showTitleAndDescription.
 * The single button calls presenter.onContinueClicked, and openDashboard navigates using
 * openTermsPage.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.crypto.databinding.FragmentCryptoWaitingPeriodBinding
import com.fenretia.wallet.gui.components.ComponentResources
import app.navigation.Navigator
import app.fxrate.StringIds

class CryptoWaitingPeriodFragment :
    HiltWaitingPeriodBase<CryptoWaitingPeriodView, CryptoWaitingPeriodPresenterContract, FragmentCryptoWaitingPeriodBinding>(),
    CryptoWaitingPeriodView {

    /**
     * Not injected here, so it must be assigned before openDashboard runs or the access throws.
     */
    lateinit var dashboardFlow: Navigator

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoWaitingPeriodBinding =
        FragmentCryptoWaitingPeriodBinding::inflate
    override val presenterClass = CryptoWaitingPeriodPresenterContract::class.java


    companion object {
        fun newInstance(title: String, description: String) = CryptoWaitingPeriodFragment().apply {
            // The keys must match the ones read in onViewCreated.
            arguments = bundleOf("title" to title, "description" to description)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key becomes an empty string, so the screen shows blank text instead
        // of failing.
        val title = arguments?.getString("title") ?: ""
        val message = arguments?.getString("description") ?: ""

        presenter.loadTitleAndDescription(title, message)

        viewBinding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(StringIds.cryptoWaitingPeriodButton)
            ) {
                handleContinueClick(it)
            }
        )

        // Sets the image directly, independent of the presenter round trip.
        viewBinding.messageView.imageWithDescriptionView.setImage(ComponentResources.drawable.ic_il_time)
    }

    private fun handleContinueClick(view: View) {
        presenter.onContinueClicked()
    }

    override fun showTitleAndDescription(title: String, description: String) {
        viewBinding.messageView.imageWithDescriptionView.setTitle(title)
        viewBinding.messageView.imageWithDescriptionView.setDescription(description)
    }

    override fun openDashboard() {
        // Despite the method name, this calls the navigator's openTermsPage with the hosting
        // activity.
        dashboardFlow.openTermsPage(requireActivity())
    }


}
