/*
 * Turns a deposit sub-option category into the drawable resource id of its icon, with one fixed
 * icon for each category.
 */
package deposit.banner

import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.R
import deposit6.DepositSubOption.DepositSubOptionCategory

class PaymentMethodIconMapper {
    @DrawableRes
    fun mapToIconRes(subOption: DepositSubOptionCategory): Int =
        when (subOption) {
            DepositSubOptionCategory.Coins -> R.drawable.ic_coins
            DepositSubOptionCategory.GCash -> R.drawable.ic_gcash
            DepositSubOptionCategory.Dana -> R.drawable.ic_dana
            DepositSubOptionCategory.GrabPay -> R.drawable.ic_grabpay
            DepositSubOptionCategory.LinkAja -> R.drawable.ic_linkaja
            DepositSubOptionCategory.Payco -> R.drawable.ic_payco
            DepositSubOptionCategory.SamsungPay -> R.drawable.ic_samsung_pay
            DepositSubOptionCategory.KakaoPay -> R.drawable.ic_kakaopay
        }
}
