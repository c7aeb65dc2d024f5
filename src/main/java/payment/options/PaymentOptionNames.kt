/*
 * Maps payment options to their names one to one, keeping the list order and size.
 */
package payment.options

import app.helpcenter4.MyCasePaymentOption

class PaymentOptionNames {

    fun mapToNames(paymentOptions : List<MyCasePaymentOption>): List<String> {
        return paymentOptions.map { option ->
                option.optionName
                }
    }
}
