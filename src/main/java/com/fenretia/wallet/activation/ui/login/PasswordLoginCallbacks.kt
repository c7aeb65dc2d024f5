/*
 * Adapts the interactor's callback interface to LoginView by turning each callback into a view
 * command run through applyOnView.
 */
package com.fenretia.wallet.activation.ui.login

import com.fenretia.wallet.activation.domain.interactor.LoginNavigator as LoginInteractorCallback

class PasswordLoginCallbacks(
    private val applyOnView: (LoginView.() -> Unit) -> Unit,
): LoginInteractorCallback {

    /**
     * An invalid email brings up setup options with PIN setup on and SCA setup off.
     */
    override fun showEmailInvalid(email: String) {
        applyOnView { setSetupOptions(email, true, false) } }
    override fun goToLogin(email: String?) {
        // A null email is dropped, and the view is not touched.
        if(email != null){
            applyOnView { showEmail(email)
            }
        }
    }
    /**
     * A reset success opens the email setup flow with both flags false.
     */
    override fun showResetSuccess(email: String) { applyOnView { showEmailSetupFlow(email,false,false) } }
    override fun hideLoading() { applyOnView { hideProgress() } }
    override fun showLoading() { applyOnView { showProgress() } }
}
