/*
 * A closed set of payment failure outcomes, so a `when` over PaymentError can be exhaustive
 * without an else branch.
 */
package app.errors2

sealed class PaymentError {
    /**
     * The only variant carrying data: the per-field errors to display.
     */
    data class InvalidFields(val fields: List<InvalidFieldUiModel>) : PaymentError()
    data object TechnicalProblem : PaymentError()
    data object GeneralError : PaymentError()
    data object NoInternetConnection : PaymentError()
    data object UnsafePassword : PaymentError()
    data object Unknown : PaymentError()
    data object RegistrationUnavailable : PaymentError()
    data object SessionExpired : PaymentError()
    data object RequestTimeout : PaymentError()
}
