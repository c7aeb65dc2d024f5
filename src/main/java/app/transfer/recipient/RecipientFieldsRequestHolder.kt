/*
 * Recipient-field request inputs, all held as strings: amounts and currencies for both sender and
 * recipient, and an operator name that may be null.
 */
package app.transfer.recipient

data class RecipientFieldsRequestHolder(
    val recipientCountry: String,
    val deliveryType: String,
    val senderAmount: String,
    val senderCurrency: String,
    val recipientAmount: String,
    val recipientCurrency: String,
    val paymentOption: String,
    val operatorName: String?
)
