/*
 * Decides what the success screen shows and where each user action leads. onUiModelLoaded pushes
 * the model's image, title, description and button texts to the view, and shows the link label
 * only when an address exists. Each click handler branches on the ButtonConfig subtype. The fiat
 * case asks the remote config whether fee transparency is on, and picks the fiat amount screen or
 * the general withdraw screen from that. Every view call goes through the base presenter's
 * applyOnView.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import javax.inject.Inject
import ui.model2.ButtonConfig
import ui.model2.EvmeBexSuccessUiModel
import app.auth3.ModelProvider

class EvmeBexSuccessPresenterImpl @Inject constructor(
    private val remoteConfig: EvmeBexRemoteConfig,
    presenterFacade: ModelProvider
) : BasePresenter<EvmeBexSuccessView>(presenterFacade), EvmeBexSuccessPresenter {

    override fun onUiModelLoaded(uiModel: EvmeBexSuccessUiModel) {
        applyOnView { applyUiModel(uiModel, this) }
        // A null address leaves the link label untouched, and onLinkClicked then ignores the tap
        // as well.
        if (uiModel.descriptionWithUrl.addressUrl != null) {
            applyOnView { applyShowLinks(this) }
        }
    }

    /**
     * The crypto balance type goes straight to balance withdrawal, while the fiat type uses the
     * remote-config choice in navigateAfterPrimary.
     */
    override fun onPrimaryButtonClicked(buttonType: ButtonConfig) = when (buttonType) {
        is ButtonConfig.CryptoBalanceWithdraw -> applyOnView { showBalanceWithdraw(this) }
        is ButtonConfig.FiatBalanceWithdraw -> navigateAfterPrimary()
    }

    /**
     * The secondary button leads to the same view call for both types.
     */
    override fun onSecondaryButtonClicked(buttonType: ButtonConfig) = when (buttonType) {
        is ButtonConfig.CryptoBalanceWithdraw,
        is ButtonConfig.FiatBalanceWithdraw -> applyOnView { showDashboard(this) }
    }

    override fun onLinkClicked(addressUrl: String?) {
        addressUrl?.let { url ->
            applyOnView { showUrl(url, this) }
        }
    }

    /**
     * Back mirrors the primary button: each type reaches the same destination the primary click
     * would.
     */
    override fun onBackButtonClicked(buttonType: ButtonConfig) = when (buttonType) {
        is ButtonConfig.CryptoBalanceWithdraw -> applyOnView { showBalanceWithdrawFromBack(this) }
        is ButtonConfig.FiatBalanceWithdraw -> navigateAfterPrimary()
    }

    private fun navigateAfterPrimary() {
        // Flag on opens the fiat amount screen; flag off opens the general withdraw screen.
        if (remoteConfig.isFeeTransparencyEnabled()) {
            applyOnView { showFiatWithdraw(this) }
        } else {
            applyOnView { showWithdraw(this) }
        }
    }

    private fun applyUiModel(uiModel: EvmeBexSuccessUiModel, view: EvmeBexSuccessView) {
        view.setImage(uiModel.imageRes)
        view.setTitle(uiModel.title)
        view.showDescriptionWithUrl(uiModel.descriptionWithUrl)
        // The texts are string resource ids taken from the button config, and the view resolves
        // them.
        view.setButtonTexts(uiModel.buttonConfig.primaryButtonText, uiModel.buttonConfig.secondaryButtonText)
    }

    private fun applyShowLinks(view: EvmeBexSuccessView) {
        view.showLinks()
    }

    private fun showBalanceWithdraw(view: EvmeBexSuccessView) {
        view.navigateToBalanceWithdraw()
    }

    private fun showBalanceWithdrawFromBack(view: EvmeBexSuccessView) {
        view.navigateToBalanceWithdraw()
    }

    private fun showDashboard(view: EvmeBexSuccessView) {
        view.navigateToDashboard()
    }

    private fun showFiatWithdraw(view: EvmeBexSuccessView) {
        view.navigateToFiatWithdraw()
    }

    private fun showWithdraw(view: EvmeBexSuccessView) {
        view.navigateToWithdraw()
    }

    private fun showUrl(url: String, view: EvmeBexSuccessView) {
        view.openUrl(url)
    }
}
