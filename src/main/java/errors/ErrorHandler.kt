package errors

import app.errors2.InvalidFieldUiModel
import app.errors2.PaymentError
import app.presenters.factory.ErrorMapper

/**
 * Maps a registration failure to the matching Actions callback. Exactly one callback is invoked
 * per call.
 */
class ErrorHandler(private val mapError: ErrorMapper) {

    interface Actions {
        fun onRegistrationUnavailable()
        fun onContactSupportError()
        fun onGenericError()
        fun onRetryError()
        fun onNotAllowed()
        fun onUnsafePassword()
        fun onSessionTimeOut()
        fun onFieldErrors(fields: List<InvalidFieldUiModel>)
        fun onGenericErrorFallback()
    }

    fun handle(throwable: Throwable, actions: Actions) {
        when (val error = mapError.map(throwable)) {
            is PaymentError.InvalidFields -> actions.onFieldErrors(error.fields)
            // Unknown brand, product, country, currency or action: registration cannot go on.
            PaymentError.TechnicalProblem -> actions.onRegistrationUnavailable()
            // Customer creation failed on the server side.
            PaymentError.GeneralError -> actions.onContactSupportError()
            PaymentError.NoInternetConnection, PaymentError.RequestTimeout -> actions.onRetryError()
            // ErrorMapper reports UNIFIED_ONBOARDING_NOT_ALLOWED as RegistrationUnavailable.
            PaymentError.RegistrationUnavailable -> actions.onNotAllowed()
            PaymentError.UnsafePassword -> actions.onUnsafePassword()
            PaymentError.SessionExpired -> actions.onSessionTimeOut()
            PaymentError.Unknown -> actions.onGenericError()
        }
    }
}
