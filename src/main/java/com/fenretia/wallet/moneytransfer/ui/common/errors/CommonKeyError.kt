/*
 * Maps the invalid-key exception to an Informative error that shows the generic error title and
 * the common invalid-key message.
 */
package com.fenretia.wallet.moneytransfer.ui.common.errors

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException
import resources.StringIds

internal enum class CommonKeyError : AvailableAction {

    INVALID_KEY {
        // This reason is separate from the Promo and Raf invalid-key reasons, which map to their
        // own messages.
        override val reason = MoneyTransferDataException.InvalidKey
        override val titleResId = R.string.error
        override val messageResId = StringIds.common_invalid_key_message
    }
}
