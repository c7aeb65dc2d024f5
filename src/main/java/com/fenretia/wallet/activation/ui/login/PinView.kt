/*
 * View operations a PIN presenter drives, including dialogs, navigation, PIN clearing and errors,
 * beyond those of AuthView.
 */
package com.fenretia.wallet.activation.ui.login

interface PinView : AuthView {

    fun setEmail(email: String?)

    fun navigateBack()

    fun resetPinEntry()

    fun showShareViaEmailDialog()

    fun showBiometricSetup()

    override fun showLoading()

    fun clearPin()

    fun showDashboard()

    fun showScaScreen()

    fun showEmailError(email: String)
}
