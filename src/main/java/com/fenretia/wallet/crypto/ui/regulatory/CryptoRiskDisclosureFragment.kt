/*
 * Shows the crypto risk disclosure screen and relays its events between the presenter and the host
 * activity. When the view is created the presenter is initialised and the action button is wired
 * to presenter.hideReview. showUserName builds the text with the user's name and a clickable link,
 * and a tap on that link calls presenter.showReview. The presenter calls back into finishFlow,
 * which forwards a cancel to the host activity's KycRetryListener, and into openDocument. onAttach
 * must run before finishFlow, because the callback is only assigned there.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.crypto.databinding.FragmentCryptoRiskDisclosureBinding
import legal.LegalDisclosure
import app.fxrate.StringIds
import welsavik.WebNavigator
import javax.inject.Inject

class CryptoRiskDisclosureFragment :
    CryptoRiskDisclosureFragmentBase<RiskDisclosureView, CryptoRiskDisclosureContract, FragmentCryptoRiskDisclosureBinding>(), RiskDisclosureView {

    @Inject
    lateinit var webViewFlow: WebNavigator

    /**
     * Assigned only in onAttach; calling finishFlow before attach throws
     * UninitializedPropertyAccessException, and a host context that is not a KycRetryListener
     * fails the cast with ClassCastException.
     */
    private lateinit var callback: KycRetryListener


    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoRiskDisclosureBinding =
        FragmentCryptoRiskDisclosureBinding::inflate
    override val presenterClass = CryptoRiskDisclosureContract::class.java
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity receives the flow callbacks.
        callback = context as KycRetryListener
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialises the presenter before any click listener exists, so no user action can reach
        // it first.
        presenter.init()
        viewBinding.actionButton.setOnClickListener { handleContinueClick(it) }

    }

    private fun handleContinueClick(view: View) {
        presenter.hideReview()
    }

    private fun handleLinkClick(text: String) {
        presenter.showReview()
    }

    override fun finishFlow() {
        callback.onCancel()
    }

    override fun openDocument(agreementUrl: LegalDisclosure) {
        // Hands the disclosure to the web navigator with the hosting activity and null as the
        // third argument.
        webViewFlow.openAgreement(requireActivity(), agreementUrl, null)
    }

    override fun showUserName(name: String) {
        // The same link string is inserted into the formatted text and also named as the clickable
        // part, so the span always matches the text shown; with name "Ana", the format string gets
        // "Ana" and this link text as its two arguments.
        val linkText = getString(StringIds.cryptoRiskDisclosureLink)
        viewBinding.linksLabel.setClickableText(
            getString(StringIds.cryptoRiskDisclosureText, name, linkText),
            linkText,
            ClickablePartsAndroidHelper.PartClickListener { handleLinkClick(it) }
        )
    }

    companion object {
        fun newInstance() = CryptoRiskDisclosureFragment()
    }
}
