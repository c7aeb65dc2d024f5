/*
 * Maps the Raf referral-key exceptions to Informative errors. Each entry gives its reason and
 * message, and the class gives one shared title. When toErrorType sees an exception equal to an
 * entry's reason, handle calls onInformative with that title and the entry's message.
 */
package com.fenretia.wallet.moneytransfer.ui.common.errors

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException
import resources.StringIds

internal enum class ReferralError : AvailableAction {

    SMT_RAF_INVALID_KEY {
        override val reason = MoneyTransferDataException.RafInvalidKey
        override val messageResId = StringIds.raf_invalid_key_message
    },
    SAME_KEY {
        override val reason = MoneyTransferDataException.RafSameKey
        override val messageResId = StringIds.raf_same_key_message
    },
    /**
     * It shares its name with KeyRegistrationError.ALREADY_REGISTERED but matches
     * RafAlreadyRegistered, so the two show different messages.
     */
    ALREADY_REGISTERED {
        override val reason = MoneyTransferDataException.RafAlreadyRegistered
        override val messageResId = StringIds.raf_already_registered_message
    },
    INACTIVE_KEY {
        override val reason = MoneyTransferDataException.RafInactiveKey
        override val messageResId = StringIds.raf_inactive_key_message
    },
    UNAVAILABLE_COUNTRY {
        override val reason = MoneyTransferDataException.RafUnavailableCountry
        override val messageResId = StringIds.raf_unavailable_country_message
    },
    MAX_REFEREES_REACHED {
        override val reason = MoneyTransferDataException.RafMaxRefereesReached
        override val messageResId = StringIds.raf_max_referees_reached_message
    };

    /**
     * It is declared once, so all six entries use the generic error title.
     */
    override val titleResId = R.string.error
}
