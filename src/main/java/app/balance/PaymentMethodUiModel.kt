/*
 * Holds the display data for one payment method entry and carries it across Android Parcel
 * boundaries through hand-written serialization. The secondary constructor reads the fields in
 * exactly the order writeToParcel writes them, and the CREATOR companion is what the framework
 * calls to rebuild an instance. Any new field must be written and read at the same position in
 * both places. The disclaimer and purpose picker are nested inline through their own writeToParcel
 * and CREATOR, with no length or null marker between them.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.deposit.amount.PurposeInstrumentUiModel
import deposit.disclaimer.CardDisclaimerUiModel
import deposit6.OptionType
import deposit6.UnknownDepositOption

data class PaymentMethodUiModel(
    val instrumentId: String? = null,
    val depositOptionType: OptionType = UnknownDepositOption.UNKNOWN,
    @DrawableRes val drawableId: Int = 0,
    @StringRes val buttonDrawableId: Int = 0,
    val progress: Int = 0,
    val hasProgress: Boolean = false,
    val shouldShowSingleLineText: Boolean = false,
    val title: String = "",
    val endText: String = "",
    val isCardEnabled: Boolean = false,
    val processingTime: String = "",
    val fee: String = "",
    val disclaimer: CardDisclaimerUiModel,
    val purposePicker: PurposeInstrumentUiModel = PurposeInstrumentUiModel(),
    val purposeOptions: List<String>? = null
) : Parcelable {
    /**
     * The !! asserts throw NullPointerException if the parcel holds null at those positions;
     * writeToParcel only writes the non-null typed fields, so a parcel it produced satisfies them.
     */
    constructor(parcel: Parcel) : this(
        instrumentId = parcel.readString(),
        depositOptionType = parcel.readParcelable(PaymentMethodUiModel::class.java.classLoader)!!,
        drawableId = parcel.readInt(),
        buttonDrawableId = parcel.readInt(),
        progress = parcel.readInt(),
        hasProgress = parcel.readInt() != 0,
        shouldShowSingleLineText = parcel.readInt() != 0,
        title = parcel.readString()!!,
        endText = parcel.readString()!!,
        isCardEnabled = parcel.readInt() != 0,
        processingTime = parcel.readString()!!,
        fee = parcel.readString()!!,
        disclaimer = CardDisclaimerUiModel.CREATOR.createFromParcel(parcel),
        purposePicker = PurposeInstrumentUiModel.CREATOR.createFromParcel(parcel),
        purposeOptions = parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instrumentId)
        parcel.writeParcelable(depositOptionType, flags)
        parcel.writeInt(drawableId)
        parcel.writeInt(buttonDrawableId)
        parcel.writeInt(progress)
        // Booleans travel as 1 or 0 ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasProgress) 1 else 0)
        parcel.writeInt(if (shouldShowSingleLineText) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(endText)
        parcel.writeInt(if (isCardEnabled) 1 else 0)
        parcel.writeString(processingTime)
        parcel.writeString(fee)
        // No marker precedes the nested models, so the reader must call
        // CardDisclaimerUiModel.CREATOR and then PurposeInstrumentUiModel.CREATOR at exactly this
        // point in the stream.
        disclaimer.writeToParcel(parcel, flags)
        purposePicker.writeToParcel(parcel, flags)
        // A null purposeOptions is written as a null list, and createStringArrayList returns null
        // for it, so null survives the round trip.
        parcel.writeStringList(purposeOptions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodUiModel> {
            override fun createFromParcel(parcel: Parcel): PaymentMethodUiModel {
                return PaymentMethodUiModel(parcel)
            }

            // Returns an array of nulls that the framework fills in when it reads a typed array.
            override fun newArray(size: Int): Array<PaymentMethodUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
