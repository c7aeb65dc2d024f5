/*
 * Models the three possible outcomes of parsing a phone number result.
 */
package app.prepaid.input

sealed class PhoneNumberResult {
    data class Success(val phoneNumber: String): PhoneNumberResult()
    object Cancelled: PhoneNumberResult()
    object Failed: PhoneNumberResult()
}
