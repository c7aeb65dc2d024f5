package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

/**
 * Presenter contract that adds loading and error display to MvpPresenter.
 */
interface CryptoAcademyPresenter: MvpPresenter<RegulatoryFlowView> {
    fun showLoading()
    fun showError()
}
