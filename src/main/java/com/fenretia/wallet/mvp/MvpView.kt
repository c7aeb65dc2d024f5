package com.fenretia.wallet.mvp

/**
 * The view side of [MvpPresenter]: the loading indicator and the error states that
 * com.solvibex.skrillpayments.v2.ui.BasePresenter shows for failed calls. The other loading and
 * error names presenters use lead to these.
 */
interface MvpView : app.mvp.MvpView {
    fun showLoading()

    fun hideLoading()

    fun showNoConnectionError()

    fun showSessionExpired()

    fun showGenericError()

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    fun showLoader() = showLoading()

    fun hideLoader() = hideLoading()

    fun showLoadingView() = showLoading()

    fun showNoConnection() = showNoConnectionError()

    fun showError() = showGenericError()
}
