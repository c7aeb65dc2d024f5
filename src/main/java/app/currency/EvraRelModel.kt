/*
 * Carries a currency's id, name, decimal places, balance and image resource, and lets Android pass
 * it between components as a Parcelable: writeToParcel flattens the five fields, and CREATOR
 * rebuilds the model by reading them back.
 */
package app.currency

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class EvraRelModel(
    val id: String,
    val name: String?,
    private var decimalPlaces: Int = 0,
    val balance: String? = "",
    @DrawableRes val currencyImage: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, since a Parcel has no
     * field names; reordering either side would put values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(decimalPlaces)
        dest.writeString(balance)
        dest.writeInt(currencyImage)
    }

    class EvraRelModelCreator : Parcelable.Creator<EvraRelModel> {
        /**
         * The id is read with !!, so a parcel holding a null id string throws a
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): EvraRelModel {
            return EvraRelModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EvraRelModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvraRelModel> = EvraRelModelCreator()
    }
}
