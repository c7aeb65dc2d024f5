package app.auth3

import app.mvp.MvpView

/**
 * BaseBindingFragment implements every method here, and its V parameter must extend this
 * interface.
 */
interface ProgressErrorView : MvpView {
    fun showProgress()

    fun hideProgress()

    /**
     * Loading is the progress indicator unless a view shows its own.
     */
    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()

    fun showNoNetwork()

    fun showTimeout()

    fun showGeneralError()

    fun showSessionExpired()

    fun showResilienceAlert()
}
