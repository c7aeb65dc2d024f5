/*
 * Presenter contract that shows a suppressed-account screen from an email verification config and
 * reacts to its dismissal.
 */
package com.fenretia.wallet.activation.ui.emailverification

import account.config.EmailVerificationConfig
import app.mvp.MvpPresenter

interface SuppressAccountContract : MvpPresenter<SignUpFlowContract> {

    fun showSuppressAccount(config: EmailVerificationConfig)

    fun onSuppressAccountDismissed()
}
