/*
 * Callbacks for moving to login, reporting reset results and toggling loading.
 */
package com.fenretia.wallet.activation.domain.interactor

interface LoginNavigator {
    fun goToLogin(email: String? = null)
    fun showResetSuccess(email: String)
    fun showEmailInvalid(email: String)
    fun showLoading()
    fun hideLoading()
}
