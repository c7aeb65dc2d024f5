/*
 * Plain value holder for a payment instrument's names, brand and number.
 */
package app.payment

data class PaymentInstrument(
    val name: String,
    val bankName: String,
    val brand: String,
    val number: String,
    val nickname: String,
)
