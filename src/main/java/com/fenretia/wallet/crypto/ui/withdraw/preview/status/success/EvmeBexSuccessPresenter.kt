/*
 * Declares the events the success screen sends to its presenter: the loaded model, the two button
 * clicks, back presses and link taps, which may carry a null address.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success

import ui.model2.ButtonConfig
import ui.model2.EvmeBexSuccessUiModel
import app.mvp.MvpPresenter

interface EvmeBexSuccessPresenter : MvpPresenter<EvmeBexSuccessView> {
    fun onUiModelLoaded(uiModel: EvmeBexSuccessUiModel)
    fun onPrimaryButtonClicked(buttonType: ButtonConfig)
    fun onSecondaryButtonClicked(buttonType: ButtonConfig)
    fun onLinkClicked(addressUrl: String?)
    fun onBackButtonClicked(buttonType: ButtonConfig)
}
