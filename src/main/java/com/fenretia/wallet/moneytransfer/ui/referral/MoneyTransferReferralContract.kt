/*
 * Status values sent as the EXTRA_STATUS extra to select the referral screen's mode.
 */
package com.fenretia.wallet.moneytransfer.ui.referral

internal class MoneyTransferReferralContract {
    companion object {
        /**
         * Summary mode, where back goes to the dashboard.
         */
        const val EXTRA_STATUS_RAF = "EXTRA_STATUS_RAF"
        /**
         * Details mode, where back only closes this screen.
         */
        const val EXTRA_STATUS_RAF_INFO = "EXTRA_STATUS_RAF_INFO"
    }
}
