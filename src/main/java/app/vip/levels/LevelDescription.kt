/*
 * Parcelable content for a level details screen: titles, an image, a perk list, and optional
 * contact, help page and button sections. Each section's visibility is a View visibility int
 * defaulting to View.GONE, and its texts default to empty strings. writeToParcel and
 * createFromParcel walk all thirteen fields in one shared order.
 */
package app.vip.levels

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes

data class LevelDescription(
    val screenTitle: String,
    @DrawableRes val image: Int,
    val title: String,
    val perks: List<String>,
    val contactVisibility: Int = View.GONE,
    val helpPageVisibility: Int = View.GONE,
    val buttonVisibility: Int = View.GONE,

    val contactMessage: String = "",
    val contactLink: String = "",

    val helpPageMessage: String = "",
    val helpPageLink: String = "",

    val buttonTitle: String = "",

    val buttonNavigation: NavigationTarget = NavigationTarget.NONE
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(screenTitle)
        writeInt(image)
        writeString(title)
        // Paired with createStringArrayList on read, which returns an ArrayList holding the same
        // items in order.
        writeStringList(perks)
        writeInt(contactVisibility)
        writeInt(helpPageVisibility)
        writeInt(buttonVisibility)
        writeString(contactMessage)
        writeString(contactLink)
        writeString(helpPageMessage)
        writeString(helpPageLink)
        writeString(buttonTitle)
        // The enum goes in by constant name, and valueOf on read throws IllegalArgumentException
        // for a name NavigationTarget lacks, for example after a constant is renamed.
        writeString(buttonNavigation.name)
    }

    companion object CREATOR : Parcelable.Creator<LevelDescription> {
        override fun createFromParcel(parcel: Parcel): LevelDescription {
            return with(parcel) {
                // The !! calls hold because every string field is non-null and is written as such,
                // so readString returns a value.
                LevelDescription(
                    screenTitle = readString()!!,
                    image = readInt(),
                    title = readString()!!,
                    perks = createStringArrayList()!!,
                    contactVisibility = readInt(),
                    helpPageVisibility = readInt(),
                    buttonVisibility = readInt(),
                    contactMessage = readString()!!,
                    contactLink = readString()!!,
                    helpPageMessage = readString()!!,
                    helpPageLink = readString()!!,
                    buttonTitle = readString()!!,
                    buttonNavigation = NavigationTarget.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<LevelDescription?> = arrayOfNulls(size)
    }
}
