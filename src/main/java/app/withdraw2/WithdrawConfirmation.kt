/*
 * Holds preformatted strings and a drawable resource that describe a confirmed withdrawal for
 * display. Only feeTooltip may be null. toString prints the fields under the name
 * WithdrawConfirmationUiModel.
 */
package app.withdraw2

import androidx.annotation.DrawableRes

data class WithdrawConfirmation(
    @DrawableRes val icon: Int,
    val maxBusinessDays: String,
    val amount: String,
    val amountWithdrawn: String,
    val fee: String,
    val feeTooltip: String?,
    val totalAmount: String,
    val createDate: String,
    val fxFee: String,
    val fxConversion: String,
) {
    override fun toString(): String =
        "WithdrawConfirmationUiModel(icon=$icon, maxBusinessDays=$maxBusinessDays, amount=$amount, " +
                "amountWithdrawn=$amountWithdrawn, fee=$fee, feeTooltip=$feeTooltip, totalAmount=$totalAmount, " +
                "createDate=$createDate, fxFee=$fxFee, fxConversion=$fxConversion)"
}
