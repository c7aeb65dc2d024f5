/*
 * Callbacks the biometrics presenter uses to navigate or to reveal the intro and dismiss button.
 */
package com.fenretia.wallet.activation.ui.biometricssetup

import app.auth3.ProgressErrorView

interface BiometricsSetupView : ProgressErrorView {
    fun navigateToSkipBiometrics()
    fun navigateToUseBiometrics()
    fun showDismissButton()
    fun showIntro()
}
