/*
 * Parcelable data for one selectable balance: titles, an Int image, optional disclaimer, two
 * currencies, available amount and an enabled flag.
 */
package payment.confirmation

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * balanceCurrency and merchantCurrency are stored separately, so they can hold different values.
 */
@Parcelize
data class SelectBalanceInstrumentUiModel(
    val balanceTitle: String,
    val balanceSubtitle: String,
    val image: Int,
    val disclaimer: DisclaimerUiModel?,
    val balanceCurrency: String,
    val merchantCurrency: String,
    val availableBalanceAmount: BigDecimal,
    val isEnabled: Boolean
) : Parcelable
