/*
 * Wraps a contact string together with its kind and makes it Parcelable. The value is written
 * first and the enum name second, and createFromParcel reads them back in that same order.
 */
package app.p2p.recipient

import activityresult.ValidationUtils
import android.os.Parcel
import android.os.Parcelable

data class Contact(val value: String, val type: ContactType) : Parcelable {

    enum class ContactType {
        EMAIL, MOBILE_NUMBER
    }

    /**
     * Exactly one of email and mobileNumber is non-null, chosen by type.
     */
    val email: String?
        get() = if (type === ContactType.EMAIL) value else null

    val mobileNumber: String?
        get() = if (type === ContactType.MOBILE_NUMBER) value else null

    /** The text shown for this contact in list rows. */
    val text: String
        get() = value

    /**
     * Any value that fails the email check is classified as MOBILE_NUMBER, even when it is not a
     * phone number.
     */
    constructor(value: String) : this(
        value,
        if (activityresult.ValidationUtils.isValidEmail(value)) ContactType.EMAIL else ContactType.MOBILE_NUMBER,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(
                parcel.readString()!!,
                ContactType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
