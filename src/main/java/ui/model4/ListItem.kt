/*
 * Defines list entries that can be sent through an Android Parcel: a group header, a title header
 * with a clickable subtitle part, and a selectable vulnerability option. Each variant writes its
 * fields in a fixed order in writeToParcel, and its CREATOR reads them back in that same order.
 * Adding or reordering a field therefore means changing both sides together. Being sealed, the
 * class lets callers handle all three kinds exhaustively.
 */
package ui.model4

import android.os.Parcel
import android.os.Parcelable
import app.enums.VulnerabilityReason

sealed class ListItem : Parcelable {
    data class GroupHeader(val name: String) : ListItem(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<GroupHeader> {
            /**
             * The non-null assertion throws if a null string is read here.
             */
            override fun createFromParcel(parcel: Parcel) =
                GroupHeader(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<GroupHeader>(size)
        }
    }

    data class TitleHeader(
        val title: String,
        val subtitle: String,
        val subtitleClickablePart: String
    ) : ListItem(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(subtitleClickablePart)
        }

        companion object CREATOR : Parcelable.Creator<TitleHeader> {
            /**
             * The three reads must match the three writes in order. Swapping title and subtitle
             * would silently exchange them, since both are strings.
             */
            override fun createFromParcel(parcel: Parcel) =
                TitleHeader(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<TitleHeader>(size)
        }
    }

    data class VulnerabilityOption(
        val id: VulnerabilityReason,
        val name: String,
        val isSelected: Boolean
    ) : ListItem(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is stored by its constant name
            dest.writeString(id.name)
            dest.writeString(name)
            // The Boolean is stored as an int, 1 for true and 0 for false; createFromParcel treats
            // any nonzero value as true.
            dest.writeInt(if (isSelected) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<VulnerabilityOption> {
            /**
             * Fields are read back in the order writeToParcel wrote them. The reason is rebuilt
             * from the name it was stored by.
             */
            override fun createFromParcel(parcel: Parcel) =
                VulnerabilityOption(
                    VulnerabilityReason(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) =
                arrayOfNulls<VulnerabilityOption>(size)
        }
    }
}
