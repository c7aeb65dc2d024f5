package app.auth3

import app.mvp.MvpView

/**
 * BaseBindingFragment implements every method here, and its V parameter must extend this
 * interface.
 */
interface ProgressErrorView : MvpView {
    fun showProgress()

    fun hideProgress()

    fun showNoNetwork()

    fun showTimeout()

    fun showGeneralError()

    fun showSessionExpired()

    fun showResilienceAlert()
}
