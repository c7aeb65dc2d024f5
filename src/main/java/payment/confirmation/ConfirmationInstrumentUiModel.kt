/*
 * Parcelable view state for one payment instrument on the confirmation screen. It holds the
 * formatted balance, currency icon and currency, optional FX and merchant-currency totals, an
 * optional disclaimer, and which action the button triggers.
 */
package payment.confirmation

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * The class does not link isBalanceSufficient to button, so the two flags can be set
 * inconsistently.
 */
@Parcelize
data class ConfirmationInstrumentUiModel(
    val formattedBalance: String,
    val displayAmount: String?,
    @DrawableRes val currencyIcon: Int,
    val fxRate: String?,
    val totalAmountInMerchantCurrency: String?,
    val balanceCurrency: String,
    val disclaimerUiModel: ConfirmationDisclaimerUiModel?,
    val isBalanceSufficient: Boolean,
    val button: ConfirmationAction,
) : Parcelable
