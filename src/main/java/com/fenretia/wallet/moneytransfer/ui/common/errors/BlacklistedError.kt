/*
 * Maps the blacklisted-account exception to an Informative error that shows the generic error
 * title and the blacklisted message.
 */
package com.fenretia.wallet.moneytransfer.ui.common.errors

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException
import resources.StringIds

internal enum class BlacklistedError : AvailableAction {

    BLACKLISTED {
        // findErrorType finds this entry only when the thrown exception equals this reason.
        override val reason = MoneyTransferDataException.BlacklistedAccountNumber
        override val titleResId = R.string.error
        override val messageResId = StringIds.blacklisted_account_message
    }
}
