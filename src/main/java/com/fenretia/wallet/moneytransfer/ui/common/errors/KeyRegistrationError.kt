/*
 * Maps the promo key-registration exceptions to Informative errors. Each entry pairs one Promo
 * reason with its message, and the class supplies the shared title. When toErrorType sees an
 * exception equal to an entry's reason, handle passes that title and message to onInformative.
 */
package com.fenretia.wallet.moneytransfer.ui.common.errors

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException
import resources.StringIds

internal enum class KeyRegistrationError : AvailableAction {

    ALREADY_REGISTERED {
        override val reason = MoneyTransferDataException.PromoAlreadyRegistered
        override val messageResId = StringIds.promo_already_registered_message
    },
    UNAVAILABLE_COUNTRY {
        override val reason = MoneyTransferDataException.PromoUnavailableCountry
        override val messageResId = StringIds.promo_unavailable_country_message
    },
    INVALID_KEY {
        override val reason = MoneyTransferDataException.PromoInvalidKey
        override val messageResId = StringIds.promo_invalid_key_message
    },
    EXPIRED_KEY {
        override val reason = MoneyTransferDataException.PromoExpiredKey
        override val messageResId = StringIds.promo_expired_key_message
    },
    NOT_ACTIVE_KEY {
        override val reason = MoneyTransferDataException.PromoNotActiveKey
        override val messageResId = StringIds.promo_not_active_key_message
    };

    /**
     * It is declared once at class level, so all five entries share the generic error title.
     */
    override val titleResId = R.string.error
}
