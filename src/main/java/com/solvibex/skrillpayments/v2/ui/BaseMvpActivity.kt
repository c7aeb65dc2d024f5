package com.solvibex.skrillpayments.v2.ui

import app.auth3.ProgressErrorView
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.mvp.MvpView

/**
 * BaseActivity for screens whose view type is not a ProgressErrorView (V is only the screen's own
 * view contract). It also serves the com.fenretia.wallet.mvp views: loading and errors go to
 * BaseActivity's progress dialog and error dialogs.
 */
abstract class BaseMvpActivity<V, P : Any> : BaseActivity<ProgressErrorView, P>(), MvpView, AccountErrorView {

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showProgress() = super<BaseActivity>.showProgress()

    override fun hideProgress() = super<BaseActivity>.hideProgress()

    override fun showNoConnectionError() = showNoNetwork()

    override fun showGenericError() = showGeneralError()

    override fun showUnauthorized() = showCredentialsExpired()
}
