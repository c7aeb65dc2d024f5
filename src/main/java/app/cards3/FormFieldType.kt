/*
 * Names the kinds of form input, from plain text to dropdowns, radio buttons and phone-number
 * input, and parcels each as its constant name.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class FormFieldType: Parcelable {

    UNKNOWN,
    TEXT,
    DROPDOWN,
    REDIRECT_DROPDOWN,
    RADIO_BUTTON,
    PHONE_NUMBER_INPUT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FormFieldType> {
        override fun createFromParcel(parcel: Parcel): FormFieldType {
            // Must match the name written in writeToParcel; an unknown name throws rather than
            // mapping to UNKNOWN.
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<out FormFieldType?> {
            return arrayOfNulls(size)
        }
    }
}
