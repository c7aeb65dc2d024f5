/*
 * Lists the verification flows: a US check, general SCA, and SMS or email challenges.
 */
package com.fenretia.wallet.activation.ui.sca

enum class ScaVerificationType {
    US_VERIFICATION,
    SCA_VERIFICATION,
    SCA_SMS_CHALLENGE,
    SCA_EMAIL_CHALLENGE
}
