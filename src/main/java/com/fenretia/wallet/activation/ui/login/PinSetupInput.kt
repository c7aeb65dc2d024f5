/*
 * Input for the PIN setup screen: email plus registration, biometric and SCA flags.
 */
package com.fenretia.wallet.activation.ui.login

data class PinSetupInput(
    val email: String,
    val isFromRegistration: Boolean,
    val useBiometrics: Boolean,
    val isScaRequired: Boolean,
)
