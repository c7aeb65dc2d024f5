/*
 * Presenter contract for auth screens: start a password reset, or mark login as in progress.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Context
import app.mvp.MvpPresenter

interface AuthPresenterContract<V : AuthView> : MvpPresenter<V> {
    fun requestPasswordReset(context: Context, email: String, redirectId : String?)
    fun markLoginInProgress()
}
