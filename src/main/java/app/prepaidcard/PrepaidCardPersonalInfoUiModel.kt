/*
 * Holds optional personal details entered for a prepaid card and parcels them by hand. Each field
 * is written in constructor order and read back in the same order by the nested creator. Strings
 * go through writeString, which keeps null, while the two nullable Booleans use a presence flag
 * followed by a 1/0 value.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardPersonalInfoUiModel(
    val centralProvidentFund: String?,
    val mothersName: String?,
    val nationality: String?,
    val monthlyIncome: String?,
    val politicallyExposedPerson: Boolean?,
    val dni: String?,
    val occupation: String?,
    val maritalStatus: String?,
    val isObligatedPerson: Boolean?,
    val phoneNumber: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(centralProvidentFund)
        dest.writeString(mothersName)
        dest.writeString(nationality)
        dest.writeString(monthlyIncome)
        // A nullable Boolean takes up to two ints: null writes 0, true writes 1, 1, and false
        // writes 1, 0. Writing the flag first is what keeps false and null apart.
        if (politicallyExposedPerson != null) {
            dest.writeInt(1)
            dest.writeInt(if (politicallyExposedPerson) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(dni)
        dest.writeString(occupation)
        dest.writeString(maritalStatus)
        if (isObligatedPerson != null) {
            dest.writeInt(1)
            dest.writeInt(if (isObligatedPerson) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(phoneNumber)
    }

    class PrepaidCardPersonalInfoUiModelCreator : Parcelable.Creator<PrepaidCardPersonalInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardPersonalInfoUiModel {
            // Arguments are read left to right in write order. Each Boolean reads its second int
            // only when its flag was non-zero, matching the single 0 written for null.
            val prepaidCardPersonalInfoUiModel = PrepaidCardPersonalInfoUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
            )
            return prepaidCardPersonalInfoUiModel
        }

        override fun newArray(size: Int): Array<PrepaidCardPersonalInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardPersonalInfoUiModel> = PrepaidCardPersonalInfoUiModelCreator()
    }
}
