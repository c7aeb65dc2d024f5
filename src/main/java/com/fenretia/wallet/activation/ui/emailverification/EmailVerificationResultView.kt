/*
 * The callbacks the presenter drives on the verification result screen: the rendered result states
 * and the navigation targets.
 */
package com.fenretia.wallet.activation.ui.emailverification

import account.config.SuppressAccountConfig
import app.auth3.ProgressErrorView

interface EmailVerificationResultView : ProgressErrorView {

    fun openLogin()
    fun openSuppressedAccount(config: SuppressAccountConfig)
    fun showErrorState()
    fun openLoginWithEmail(email: String)
    fun showSuccessState()
    fun startSignUpFlow()
}
