/*
 * Translates API errors from an add-card request into AddCardDataException cases, or null when a
 * code is not recognised. handleApiError picks the lookup by error kind: BFF errors match numeric
 * code strings exactly, and other errors match symbolic names ignoring case.
 */
package com.fenretia.wallet.cardmanagement.addcard.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

class AddCardErrorMapper : ApiErrorHandler<AddCardDataException> {

    /**
     * httpStatus is not used. The result depends only on the error kind and its code, and
     * unidentified errors always give null.
     */
    override fun handleApiError(httpStatus: Int, apiError: ApiError): AddCardDataException? {
        return when (apiError) {
            is ApiError.BffApiError -> mapBasicError(apiError)
            is ApiError.NonBffApiError -> mapCodeError(apiError)
            is ApiError.UnidentifiedApiError -> null
        }
    }

    /**
     * Exact match, so "5068" maps to InvalidParameter but any other spelling of a code, such as
     * one with spaces, gives null.
     */
    private fun mapBasicError(apiError: ApiError.BffApiError): AddCardDataException? {
        return when (apiError.code) {
            "5068" -> AddCardDataException.InvalidParameter
            "5301" -> AddCardDataException.CardsMaxNumberExceeded
            "5303" -> AddCardDataException.PaymentInstrumentAlreadyExists
            "5304" -> AddCardDataException.ExpiredCard
            else -> null
        }
    }

    /**
     * Both "5068" and "INVALID_PARAMETER" give InvalidParameter. Because case is ignored,
     * "expired_card" still matches ExpiredCard.
     */
    private fun mapCodeError(apiError: ApiError.NonBffApiError): AddCardDataException? {
        return when {
            "5068".equals(apiError.code, ignoreCase = true) -> AddCardDataException.InvalidParameter
            "EXPIRED_CARD".equals(apiError.code, ignoreCase = true) -> AddCardDataException.ExpiredCard
            "PAYMENT_INSTRUMENT_ALREADY_EXISTS".equals(apiError.code, ignoreCase = true) -> AddCardDataException.PaymentInstrumentAlreadyExists
            "CARDS_MAX_NUMBER_EXCEEDED".equals(apiError.code, ignoreCase = true) -> AddCardDataException.CardsMaxNumberExceeded
            "CUSTOMER_COUNTRY_NOT_SUPPORTED".equals(apiError.code, ignoreCase = true) -> AddCardDataException.CustomerCountryNotSupported
            "CANNOT_ADD_SKRILL_CARD".equals(apiError.code, ignoreCase = true) -> AddCardDataException.CannotAddSkrillCard
            "INVALID_PARAMETER".equals(apiError.code, ignoreCase = true) -> AddCardDataException.InvalidParameter
            "CARD_BRAND_ISSUER_COUNTRY_NOT_SUPPORTED".equals(apiError.code, ignoreCase = true) -> AddCardDataException.CardBrandIssuerCountryNotSupported
            else -> null
        }
    }
}
