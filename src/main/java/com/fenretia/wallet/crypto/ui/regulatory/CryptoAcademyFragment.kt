/*
 * Shows the crypto academy step of the regulatory flow as an image, a title, a description and two
 * buttons, and turns each tap into a presenter call. The host activity is captured as a
 * KycRetryListener in onAttach. After that, presenter.init runs, and then the buttons are bound.
 * In CryptoAcademyPresenterImpl, the first button leads back to showConfirmation, which opens the
 * academy web page. The second button leads to hideProgress once the step is saved, and that call
 * hands control to the host through onCancel.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.crypto.databinding.FragmentCryptoAcademyBinding
import com.fenretia.wallet.gui.components.R
import javax.inject.Inject
import legal.WebViewConfig
import welsavik.WebNavigator

class CryptoAcademyFragment : CryptoAcademyFragmentBase<RegulatoryConfirmView, RegulatoryStartView, FragmentCryptoAcademyBinding>(),
    RegulatoryConfirmView {

    /**
     * Set only in onAttach; because it is lateinit, any read before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: KycRetryListener

    @Inject
    lateinit var webViewFlow: WebNavigator

    override val viewModelClass: Class<RegulatoryStartView> = RegulatoryStartView::class.java
    override val inflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentCryptoAcademyBinding =
        FragmentCryptoAcademyBinding::inflate

    /**
     * The cast is unchecked, so a host that does not implement KycRetryListener fails here with a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity receives the flow callbacks.
        callback = context as KycRetryListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view repeats the challenge request that the
        // presenter sends for the CRYPTO_ACADEMY step.
        presenter.init()
        // TwoButtonConfig pairs each label with the handler that follows it, so swapping the pairs
        // also swaps what each button does.
        viewBinding.imageWithDescriptionLayout.buttonGroup.setButtonGroupType(
            ButtonConfig.TwoButtonConfig(
                getString(com.fenretia.wallet.crypto.R.string.more_on_crypto_button),
                ::onFirstButtonClicked,
                getString(com.fenretia.wallet.crypto.R.string.continue_button),
                ::onSecondButtonClicked
            )
        )
        val imageView = viewBinding.imageWithDescriptionLayout.imageWithDescriptionView
        imageView.setTitle(com.fenretia.wallet.crypto.R.string.crypto_academy_title)
        imageView.setDescription(com.fenretia.wallet.crypto.R.string.crypto_academy_description)
        imageView.setImage(R.drawable.ic_il_trade_crypto)
    }

    /**
     * The presenter calls this after the step is submitted, just before finishFlow, so here it
     * ends the screen through the host instead of hiding a spinner.
     */
    override fun hideProgress() {
        callback.onCancel()
    }

    /**
     * Opens a fixed URL in the web view with a close button; requireContext throws if the fragment
     * is no longer attached.
     */
    override fun showConfirmation() {
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(
                Uri.parse("https://www.wallet.example/en/crypto/the-crypto-academy/"),
                showCloseButton = true
            )
        )
    }

    companion object {
        fun newInstance() = CryptoAcademyFragment()
    }

    /**
     * Bound to the first label passed to TwoButtonConfig ("more on crypto"): opens the academy.
     */
    private fun onFirstButtonClicked(view: View) {
        // The shown presenter first tracks the redirect event and only then asks the view to show
        // the confirmation page.
        presenter.showIntro()
    }

    /**
     * Bound to the second label passed to TwoButtonConfig ("continue"): completes the step.
     */
    private fun onSecondButtonClicked(view: View) {
        // The shown presenter puts the view into progress at once and submits the step in the
        // background.
        presenter.hideIntro()
    }
}
