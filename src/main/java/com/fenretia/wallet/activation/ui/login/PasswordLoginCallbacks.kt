package com.fenretia.wallet.activation.ui.login

import com.fenretia.wallet.activation.domain.interactor.LoginInteractorCallback

class PasswordLoginCallbacks(
    private val presenter: PasswordLoginPresenter,
): LoginInteractorCallback {

    override fun showEmailInvalid(email: String) {
        // An invalid email still shows setup options, with PIN setup requested and SCA setup not.
        presenter.applyOnView { showSetupOptions(email, true, false) } }
    override fun goToLogin(email: String?) {
        // A null email leaves the view unchanged.
        if(email != null){
            presenter.applyOnView { showEmail(email)
            }
        }
    }
    override fun showResetSuccess(email: String) { presenter.applyOnView { showEmailSetupFlow(email,false,false) } }
    override fun hideLoading() { presenter.applyOnView { hideProgress() } }
    override fun showLoading() { presenter.applyOnView { showProgress() } }
}
