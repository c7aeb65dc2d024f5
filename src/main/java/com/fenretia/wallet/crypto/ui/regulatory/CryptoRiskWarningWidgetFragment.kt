/*
 * Shows a crypto disclaimer card that is passed in as a Parcelable fragment argument.
 * onViewCreated gives the disclaimer to presenter.showDisclaimer, and the presenter answers
 * through showContent and showLink. A tap on either the card or an inline link goes back to
 * presenter.openUrl, which calls this fragment's openUrl. That method opens the address in a web
 * view that takes its title from the URI.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import activityresult.getRequiredParcelable
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.crypto.databinding.FragmentCryptoRiskWarningWidgetBinding
import legal.WebViewConfig
import app.crypto2.CryptoDisclaimerUiModel
import welsavik.WebNavigator

class CryptoRiskWarningWidgetFragment :
    HiltRiskWarningWidgetBase<DisclaimerView2, DisclaimerPresenterApi, FragmentCryptoRiskWarningWidgetBinding>(), DisclaimerView2 {

    /**
     * No injection annotation here, so it must be assigned before openUrl runs or the access
     * throws.
     */
    lateinit var webViewFlow: WebNavigator

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoRiskWarningWidgetBinding =
        FragmentCryptoRiskWarningWidgetBinding::inflate
    override val presenterClass = DisclaimerPresenterApi::class.java

    companion object {
        fun newInstance(disclaimer: CryptoDisclaimerUiModel) =
            CryptoRiskWarningWidgetFragment().apply {
                // The key must match the one read in onViewCreated, so build instances only
                // through this factory.
                arguments = bundleOf("disclaimer" to disclaimer)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the disclaimer under the same key that newInstance writes.
        presenter.showDisclaimer(arguments.getRequiredParcelable("disclaimer"))
    }

    override fun showLink(url: String) {
        // Each call replaces the card's previous listener, so only the most recently shown URL is
        // opened.
        viewBinding.card.setOnClickListener { handleUrlClick(url, it) }
    }

    override fun showContent(content: String, links: Map<String, String>) {
        // Each clickable part opens the URL mapped to it.
        viewBinding.listItem.setDescriptionWithClickableParts(content, links.mapValues { entry ->
            ClickablePartsAndroidHelper.PartClickListener { handleLinkClick(entry, it) }
        })
    }

    /**
     * The tapped text is ignored; the URL comes from the map entry captured when the listener was
     * built.
     */
    private fun handleLinkClick(entry: Map.Entry<String, String>, text: String) {
        presenter.openUrl(entry.value)
    }

    private fun handleUrlClick(url: String, view: View) {
        presenter.openUrl(url)
    }

    override fun openUrl(url: String) {
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(uri = Uri.parse(url), useUriTitle = true)
        )
    }
}
