/*
 * The screen side of the presenter contract: setters that fill the image, title, description link
 * and button labels, plus the navigation and URL-opening calls the presenter issues after user
 * actions.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ui.model2.DescriptionConfig
import app.auth3.ProgressErrorView

interface EvmeBexSuccessView : ProgressErrorView {
    fun navigateToDashboard()
    fun navigateToWithdraw()
    fun navigateToFiatWithdraw()
    fun navigateToBalanceWithdraw()
    fun setButtonTexts(@StringRes primaryButtonText: Int, @StringRes secondaryButtonText: Int)
    fun setImage(@DrawableRes imageRes: Int)
    fun showLinks()
    fun setTitle(title: Int)
    fun showDescriptionWithUrl(descriptionWithUrl: DescriptionConfig)
    fun openUrl(addressUrl: String)
}
