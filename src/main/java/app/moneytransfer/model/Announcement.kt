/*
 * Carries an announcement's id, type and text through an Android Parcel; the type travels as its
 * constant name, so all three fields are strings written and read in the same order.
 */
package app.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable

data class Announcement (
    val id: String,
    val type: AnnouncementType,
    val text: String
): Parcelable {

    companion object CREATOR : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            // valueOf throws when the stored name matches no AnnouncementType constant.
            return Announcement(parcel.readString()!!, AnnouncementType.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Announcement?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(type.name)
        writeString(text)
    }

}
