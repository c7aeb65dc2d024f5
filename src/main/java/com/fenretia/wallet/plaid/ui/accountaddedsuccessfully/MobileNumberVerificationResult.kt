/*
 * Result handed back to the caller: which instrument, and whether its number was verified.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully

data class MobileNumberVerificationResult(
    val instrumentId: String,
    val isMobileNumberVerified: Boolean
)
