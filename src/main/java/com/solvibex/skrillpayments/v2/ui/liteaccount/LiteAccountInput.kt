/*
 * Launch arguments for LiteAccountActivity, which its Contract turns into intent extras.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

data class LiteAccountInput(
    val isStartedFromLiteDashboard: Boolean,
    val mobileNumber: String? = null
)
