/*
 * Parcelable record of one payment instrument: an id, its option kind and balance type, three
 * nested UI models and a one-tap flag.
 */
package payment.confirmation

import android.os.Parcelable
import app.balance3.MeltaRioUiModel
import app.payment.confirmation.BalanceKind
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInstrumentUiModel(
    val id: Long,
    val paymentOptionType: BalanceKind,
    val balanceType: SegregationChoice,
    val instrumentType: String,
    val confirmationInstrumentUiModel: ConfirmationInstrumentUiModel,
    val meltaRioUiModel: MeltaRioUiModel,
    val selectBalanceInstrumentUiModel: SelectBalanceInstrumentUiModel,
    val isOneTap: Boolean
) : Parcelable
