/*
 * Immutable, parcelable description of one deposit payment-method group: icon, accepted-instrument
 * icons, title, fee, optional limit and processing time, bottom-sheet text, disclaimer and enabled
 * flag.
 */
package deposit.options

import android.os.Parcel
import android.os.Parcelable
import deposit.disclaimer.CardDisclaimerUiModel
import deposit6.FundsSourceType
import deposit6.OptionBadge
import deposit6.PaymentMethodType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositOptionsGroupUiModel(
    val categoryType: OptionBadge,
    val optionsGroupType: PaymentMethodType,
    val drawableId: Int,
    val acceptedInstrumentsDrawableList: List<Int>?,
    val title: String,
    val fee: String,
    val limit: String?,
    val processingTime: String?,
    val bottomSheetDescriptionResId: Int,
    val disclaimer: CardDisclaimerUiModel,
    val instrumentType: FundsSourceType,
    val isEnabled: Boolean,
) : Parcelable
