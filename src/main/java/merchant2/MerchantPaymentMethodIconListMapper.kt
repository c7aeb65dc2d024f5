/*
 * Maps each payment method to its drawable resource id, keeping the list's order and length.
 */
package merchant2

import merchant.PaymentMethod

class MerchantPaymentMethodIconListMapper(
    private val merchantPaymentMethodIconMapper: MerchantPaymentMethodIconMapper,
) {
    fun mapIcons(paymentMethods: List<PaymentMethod>): List<Int> {
        return paymentMethods.map { merchantPaymentMethodIconMapper.getIconRes(it) }
    }
}
