/*
 * Lists the add-card failures as a sealed Throwable hierarchy of singleton cases, so callers can
 * throw them and match them exhaustively in a when. AddCardErrorMapper produces them from API
 * errors.
 */
package com.fenretia.wallet.cardmanagement.addcard.data.network.error

import androidx.annotation.Keep

@Keep
sealed class AddCardDataException : Throwable() {
    data object InvalidParameter : AddCardDataException()
    data object CardBrandIssuerCountryNotSupported : AddCardDataException()
    data object CustomerCountryNotSupported : AddCardDataException()
    data object CardsMaxNumberExceeded : AddCardDataException()
    data object PaymentInstrumentAlreadyExists : AddCardDataException()
    data object ExpiredCard : AddCardDataException()
    data object CannotAddSkrillCard : AddCardDataException()
}
