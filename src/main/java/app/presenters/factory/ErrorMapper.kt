/*
 * Turns any error thrown by the payment and onboarding layer into a PaymentError for the UI, and
 * reports each one to ErrorTracking first. For a DataException, map picks the UI error from its
 * reason code. For the FIELD_ERRORS code, it builds localized messages for each field through the
 * injected LocalizationsProvider. Any other Throwable is reported with its message and becomes
 * TechnicalProblem.
 */
package app.presenters.factory

import app.errors2.InvalidFieldUiModel
import app.errors2.PaymentError
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import com.fenretia.wallet.obrovia.network.ErrorInvalidFields
import localization.LocalizationKey
import network.errors.DataException
import network.errors.ErrorCode.*
import tracking.ErrorLog
import tracking.ErrorTracking

class ErrorMapper(private val localizations: LocalizationsProvider) {

    fun map(throwable: Throwable) : PaymentError = when (throwable) {
        is DataException -> {
            // Every DataException is reported with its reason key and details text before the
            // reason is matched, so reason codes that fall to the else branch are still logged.
            ErrorTracking.onError(ErrorLog(throwable.reason.key, throwable.details.toString()))
            when (throwable.reason) {
                FIELD_ERRORS -> mapFieldErrors(throwable)
                NO_CONNECTION -> PaymentError.NoInternetConnection
                TIMEOUT_ERROR -> PaymentError.RequestTimeout
                // A captcha challenge is not handled here and gives the same Unknown result as an
                // UNKNOWN reason.
                CAPTCHA_CHALLENGE,
                UNKNOWN -> PaymentError.Unknown
                UNIFIED_ONBOARDING_BRAND_UNKNOWN, UNIFIED_ONBOARDING_PRODUCT_UNKNOWN,
                UNIFIED_ONBOARDING_COUNTRY_NOT_SUPPORTED, UNIFIED_ONBOARDING_CURRENCY_NOT_SUPPORTED,
                UNIFIED_ONBOARDING_ACTION_NOT_SUPPORTED -> PaymentError.TechnicalProblem
                UNIFIED_ONBOARDING_REGISTRATION_PROCESS_NOT_FOUND -> PaymentError.SessionExpired
                UNIFIED_ONBOARDING_NOT_ALLOWED -> PaymentError.RegistrationUnavailable
                UNIFIED_ONBOARDING_CREATE_CUSTOMER_ERROR, UNIFIED_ONBOARDING_CREATE_CUSTOMER_FAILED, UNIFIED_ONBOARDING_CREATE_CUSTOMER_CONFLICT -> PaymentError.GeneralError
                UNIFIED_ONBOARDING_UNSAFE_PASSWORD -> PaymentError.UnsafePassword
                else -> PaymentError.Unknown
            }
        }
        else -> {
            // A null message is logged as the text "null" because toString is called on the
            // nullable value.
            ErrorTracking.onError(ErrorLog(message = throwable.message.toString()))
            PaymentError.TechnicalProblem
        }
    }

    /**
     * FIELD_ERRORS always yields InvalidFields. Each invalid field's error is used as a key under
     * VALIDATIONS to get its message text. When the details are not ErrorInvalidFields, the list
     * is empty rather than the result falling back to another error.
     */
    private fun mapFieldErrors(dataException: DataException): PaymentError.InvalidFields {
        val details = dataException.details

        if (details is ErrorInvalidFields) {
            val invalidFieldsList: MutableList<InvalidFieldUiModel> = ArrayList()

            for (field in details.invalidFields) {
                invalidFieldsList.add(
                    InvalidFieldUiModel(
                        field.field,
                        localizations.localize(LocalizationKey.VALIDATIONS, field.error).text
                    )
                )
            }

            return PaymentError.InvalidFields(invalidFieldsList)
        } else {
            return PaymentError.InvalidFields(emptyList())
        }

    }
}
