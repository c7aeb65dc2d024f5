package com.fenretia.wallet.p2p.api.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * A person's name as the P2P screens show it. Either first and last name are known, or only a
 * single display name (a device contact or a request initiator). All parts may be absent.
 */
data class Name(
    val firstName: String? = null,
    val lastName: String? = null,
    val displayName: String? = null,
) : Parcelable {

    /** The display name when set, else first and last name joined by a space; "" when none. */
    val fullName: String
        get() = displayName?.trim()?.takeIf { it.isNotEmpty() }
            ?: listOfNotNull(firstName?.trim(), lastName?.trim()).filter { it.isNotEmpty() }.joinToString(" ")

    /** The text shown for this name in contact rows. */
    val text: String
        get() = fullName

    fun fullName(): String = fullName

    /** Up to two upper-case initials, from the first and the last word of the full name. */
    fun initials(): String {
        val words = fullName.split(' ').filter { it.isNotBlank() }
        if (words.isEmpty()) return ""
        val first = words.first().first()
        val last = if (words.size > 1) words.last().first().toString() else ""
        return (first + last).uppercase(Locale.ROOT)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<Name> {
        override fun createFromParcel(parcel: Parcel): Name = Name(
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            displayName = parcel.readString(),
        )

        override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)

        /**
         * Callers name the parts in different ways: first/last, firstName/lastName, or one full or
         * display name.
         */
        @JvmStatic
        fun newInstance(
            first: String? = null,
            last: String? = null,
            firstName: String? = first,
            lastName: String? = last,
            fullName: String? = null,
            displayName: String? = fullName,
        ): Name = Name(firstName = firstName, lastName = lastName, displayName = displayName)
    }
}
