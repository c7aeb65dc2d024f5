/*
 * Presenter calls of the risk disclosure screen: start it, and show or hide its review.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

interface CryptoRiskDisclosureContract : MvpPresenter<RiskDisclosureView> {

    fun init()

    fun showReview()

    fun hideReview()

}
