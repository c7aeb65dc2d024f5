/*
 * Holds everything a message detail screen shows, including nested action and multimedia models
 * and creation and expiration times, as one Parcelable value. writeToParcel and createFromParcel
 * must handle the fields in the same order. The nested models are written inline through their own
 * writeToParcel and read back by calling their CREATOR directly, with no class name or null
 * marker, so neither may be null.
 */
package actions

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import java.util.Calendar

data class MessageDetailsUiModel(
        val id: String,
        val imageUrl: String,
        val title: String,
        val shortText: String,
        val type: String,
        val subType: String,
        val description: String,
        @DrawableRes val defaultImage: Int,
        val actions: ActionsUiModel,
        val creationTime: Calendar,
        val expirationTime: Calendar,
        val status: String,
        val multimedia: MultimediaUiModel

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageDetailsUiModel> = object : Parcelable.Creator<MessageDetailsUiModel> {
            // Reads the fields in exactly the order writeToParcel writes them. Every string goes
            // through !!, so a null at any of those positions throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) =
                    MessageDetailsUiModel(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            ActionsUiModel.CREATOR.createFromParcel(parcel),
                            parcel.readSerializable() as Calendar,
                            parcel.readSerializable() as Calendar,
                            parcel.readString()!!,
                            MultimediaUiModel.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<MessageDetailsUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(shortText)
        dest.writeString(type)
        dest.writeString(subType)
        dest.writeString(description)
        dest.writeInt(defaultImage)
        // Written inline rather than with writeParcelable, so the read side must call
        // ActionsUiModel.CREATOR at this same position.
        actions.writeToParcel(dest, flags)
        // Calendar goes through Java serialization and comes back as a new object, which the read
        // side casts back to Calendar.
        dest.writeSerializable(creationTime)
        dest.writeSerializable(expirationTime)
        dest.writeString(status)
        multimedia.writeToParcel(dest, flags)
    }
}
