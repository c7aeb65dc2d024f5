/*
 * Shows a fixed screen for a crypto regulatory step with a title, description and info image, all
 * taken from resources rather than arguments. Its single button calls presenter.onAcknowledged,
 * which in CryptoUnknownStepPresenter calls back showDialog. showDialog then launches a web view
 * at a fixed login address.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.crypto.databinding.FragmentCryptoUnknownStepBinding
import com.fenretia.wallet.gui.components.ComponentResources
import legal.WebViewConfig
import app.fxrate.StringIds
import welsavik.WebNavigator

class CryptoUnknownStepFragment :
    HiltUnknownStepWidgetBase<RegulatoryDialogView, RegulatoryPresenterApi, FragmentCryptoUnknownStepBinding>(), RegulatoryDialogView {

    /**
     * Not injected here, so it must be assigned before showDialog runs or the access throws.
     */
    lateinit var webViewFlow: WebNavigator

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoUnknownStepBinding =
        FragmentCryptoUnknownStepBinding::inflate
    override val presenterClass = RegulatoryPresenterApi::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.messageView.imageWithDescriptionView) {
            setTitle(StringIds.cryptoUnknownStepTitle)
            setDescription(StringIds.cryptoUnknownStepDescription)
            setImage(ComponentResources.drawable.ic_il_info)
        }

        // Sets up a single-button group whose click is the only path to the presenter.
        viewBinding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(getString(StringIds.cryptoUnknownStepButton)) { handleContinueClick(it) }
        )
    }

    private fun handleContinueClick(view: View) {
        presenter.onAcknowledged()
    }

    override fun showDialog() {
        // Opens a web view at a hard-coded address with no title option, rather than showing a
        // dialog.
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(uri = Uri.parse("https://account.example/login"))
        )
    }

    companion object {
        fun newInstance() = CryptoUnknownStepFragment()
    }
}
