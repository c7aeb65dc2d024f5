package com.fenretia.wallet.activation.ui.login

interface PinView : AuthView {

    fun setEmail(email: String?)

    fun showError()

    fun showRetry()

    fun showPinSetup()

    fun showBiometricSetup()

    fun showLoading()

    fun hideLoading()

    fun showDashboard()

    fun showScaScreen()

    fun showEmailError(email: String)
}
