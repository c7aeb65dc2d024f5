/*
 * Presenter contract bound to a BiometricsSetupView, handling login success, biometric errors and
 * PIN checks by email.
 */
package com.fenretia.wallet.activation.ui.login

import biometric.BiometricError
import app.mvp.MvpPresenter

interface LoginView2: MvpPresenter<BiometricsSetupView> {

    fun onLoginSuccess()

    fun showError(error: BiometricError)

    fun verifyPin(email: String, pin: IntArray)

}
