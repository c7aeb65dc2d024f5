/*
 * A Parcelable enum that travels as its constant name and is restored through valueOf. Renaming a
 * constant therefore breaks reading parcels written with the old name.
 */
package app.withdrawal

import android.os.Parcel
import android.os.Parcelable

enum class AddressType: Parcelable {

    DESTINATION_TAG,
    CRYPTO_ADDRESS,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class AddressTypeCreator : Parcelable.Creator<AddressType> {
        override fun createFromParcel(parcel: Parcel): AddressType {
            // A name with no matching constant makes valueOf throw, and a null string fails at !!
            // first.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddressType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressType> =
            AddressTypeCreator()
    }
}
