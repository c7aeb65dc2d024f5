/*
 * Carries an applied bonus (its BonusType, amount and currency) across Android Parcels:
 * writeToParcel writes the three fields in a fixed order, and CodeAppliedCreator, exposed as
 * CREATOR, reads them back in that same order.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A code applied model
 */
data class CodeApplied(
    val bonusType: BonusType,
    val bonusAmountInSenderCurrency: BigDecimal,
    val senderCurrency: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The enum is written by name, so BonusType.valueOf in createFromParcel throws if the
        // stored name no longer matches a constant.
        parcel.writeString(bonusType.name)
        parcel.writeSerializable(bonusAmountInSenderCurrency)
        parcel.writeString(senderCurrency)
    }

    class CodeAppliedCreator : Parcelable.Creator<CodeApplied> {
        override fun createFromParcel(parcel: Parcel): CodeApplied {
            return CodeApplied(
                BonusType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CodeApplied?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeApplied> = CodeAppliedCreator()
    }
}
