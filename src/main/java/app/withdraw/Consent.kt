/*
 * Carries two keys and a FormField across a Parcel using hand-written parcel code. writeToParcel
 * and CREATOR must keep the same order: two strings, then the parcelable field.
 */
package app.withdraw

import android.os.Parcel
import android.os.Parcelable
import app.form.FormField

data class Consent(val consentKey: String,
                   val messageKey: String,
                   val dynamicField: FormField): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentKey)
        parcel.writeString(messageKey)
        parcel.writeParcelable(dynamicField, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Consent> {
            override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        // The reads mirror the write order. The `!!` throws if a null comes back,
                        // and Consent's class loader is used to resolve the FormField class.
                        Consent(readString()!!,
                                readString()!!,
                                readParcelable<FormField>(Consent::class.java.classLoader)!!
                        )
                    }

            override fun newArray(size: Int): Array<Consent?> {
                return arrayOfNulls(size)
            }

        }
    }
}
