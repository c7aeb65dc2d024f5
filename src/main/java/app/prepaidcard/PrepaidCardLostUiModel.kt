/*
 * Flattens a lost-card model into a Parcel and back. The nested configuration model goes first
 * through its own writeToParcel, followed by four strings and a string resource id, and
 * createFromParcel reads them in that exact order.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class PrepaidCardLostUiModel(
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val program: String,
    val cardBrand: String?,
    val cardId: String,
    val replacementFeeCurrencyAndAmount: String?,
    @StringRes val cancelScreenTitle: Int,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        configurationUiModel.writeToParcel(dest, flags)
        dest.writeString(program)
        dest.writeString(cardBrand)
        dest.writeString(cardId)
        dest.writeString(replacementFeeCurrencyAndAmount)
        dest.writeInt(cancelScreenTitle)
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardLostUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardLostUiModel {
            // program and cardId were written from non-null fields, so a null read here makes the
            // as String cast throw. cardBrand and the fee string may legitimately come back null.
            return PrepaidCardLostUiModel(
                configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel),
                program = parcel.readString() as String,
                cardBrand = parcel.readString() as String?,
                cardId = parcel.readString() as String,
                replacementFeeCurrencyAndAmount = parcel.readString() as String?,
                cancelScreenTitle = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardLostUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
