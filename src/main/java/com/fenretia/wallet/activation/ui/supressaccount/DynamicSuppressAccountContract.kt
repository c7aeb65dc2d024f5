/*
 * Presenter contract for the suppressed-account screen: it loads the screen for a token, handles
 * the primary and secondary actions and back navigation, and drives the view imported under the
 * alias DynamicSuppressAccountView.
 */
package com.fenretia.wallet.activation.ui.supressaccount

import account.config.SuppressAccountConfig
import app.mvp.MvpPresenter
import com.fenretia.wallet.activation.ui.supressaccount.AvailableAction as DynamicSuppressAccountView
import com.fenretia.wallet.activation.api.model.SuppressAccountMetadata

interface DynamicSuppressAccountContract : MvpPresenter<DynamicSuppressAccountView> {
    fun onScreenLoaded(token: String)

    /**
     * The action string and the metadata may be null, but the config is required.
     */
    fun onPrimaryActionClicked(
        action: String?,
        suppressAccountConfig: SuppressAccountConfig,
        suppressAccountMetadata: SuppressAccountMetadata?
    )

    fun onSecondaryActionClicked(
        action: String?,
        suppressAccountConfig: SuppressAccountConfig,
        suppressAccountMetadata: SuppressAccountMetadata?
    )

    fun onBackPressed()
}
