/*
 * Declares the view contract a presenter drives to show or hide a promotional banner and its
 * parts: logos, hints, terms, footer, skip control and several labelled actions. Because it
 * extends ProgressErrorView, implementers must also meet that contract.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface PromoBannerView : ProgressErrorView {

    fun hideBanner()
    /**
     * Shows the banner with a merchant-logo drawable and a primary-button string resource in one
     * call.
     */
    fun showBanner(
        @DrawableRes merchantsLogosRes: Int,
        @StringRes primaryBtnTextRes: Int
    )

    fun showCardsHint()
    fun hideCardsHint()
    fun showPrimaryAction(@StringRes primaryBtnTextRes: Int)
    fun showSecondaryAction(@StringRes primaryBtnTextRes: Int)
    fun showTertiaryAction(@StringRes primaryBtnTextRes: Int)
    fun showLogos()
    fun hideLogos()
    fun showSkipAction()
    fun hideSkipAction()
    fun showTerms()
    fun showAction(@StringRes primaryBtnTextRes: Int)
    fun hideTerms()
    fun showHint()
    fun hideHint()
    fun showFooter()
    fun showOptionAction(@StringRes primaryBtnTextRes: Int)
    fun showLinkAction(@StringRes primaryBtnTextRes: Int)
    fun hideFooter()
}
