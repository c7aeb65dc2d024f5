/*
 * Maps every PaymentMethod constant to a drawable from the shared components module, with UNKNOWN
 * getting a generic transaction icon.
 */
package merchant2

import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.R
import merchant.PaymentMethod

class MerchantPaymentMethodIconMapper {
    @DrawableRes
    fun getIconRes(paymentMethod: PaymentMethod): Int = when (paymentMethod) {
        PaymentMethod.BALANCE -> R.drawable.ic_logo_balance
        PaymentMethod.CARDS -> R.drawable.ic_visa_mc
        PaymentMethod.MULTIBANCO -> R.drawable.ic_multibanco
        PaymentMethod.BANK_TRANSFER -> R.drawable.ic_il_bank
        PaymentMethod.RAPID_TRANSFER -> R.drawable.ic_rapid
        PaymentMethod.PAYSAFECARD -> R.drawable.ic_paysafecard
        PaymentMethod.PAYSAFECASH -> R.drawable.ic_paysafecash
        PaymentMethod.GIROPAY -> R.drawable.ic_giropay
        PaymentMethod.KLARNA -> R.drawable.ic_klarna
        PaymentMethod.GLUEPAY -> R.drawable.ic_trustly
        PaymentMethod.UNKNOWN -> R.drawable.ic_transaction_payment
    }
}
