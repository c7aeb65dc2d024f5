/*
 * Maps payment method names to PaymentMethod values and treats a null list as empty.
 */
package merchants.mapping

internal class MerchantPaymentMethodListMapper(
    private val paymentMethodMapper: MerchantPaymentMethodMapper
) {

    fun mapPaymentMethods(paymentMethods: List<String>?) = paymentMethods?.map {
        paymentMethodMapper.mapPaymentMethod(it)
    } ?: emptyList()
}
