package com.fenretia.wallet.activation.ui.login

import biometric.BiometricError
import app.mvp.MvpView

interface LoginView2: MvpView {

    fun onLoginSuccess()

    fun showError(error: BiometricError)

    /**
     * The PIN arrives as an IntArray, not a String, together with the account email.
     */
    fun verifyPin(email: String, pin: IntArray)

}
