/*
 * Offer data that is flattened into an Android Parcel by hand. writeToParcel writes seven strings
 * in a fixed order, and OfferCreator reads them back in that same order to rebuild the object.
 */
package app.offers

import app.betting.NavigationType2

import android.os.Parcel
import android.os.Parcelable

data class OfferUiModel(
    val title: String,
    val description: String,
    val imageUrl: String,
    val link: String,
    val buttonText: String,
    val navigationType: NavigationType2,
    val bannerImageUrl: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferUiModel> = OfferCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(link)
        dest.writeString(buttonText)
        // The enum is stored by name, so valueOf on read throws IllegalArgumentException if no
        // constant has that name.
        dest.writeString(navigationType.name)
        dest.writeString(bannerImageUrl)
    }

    override fun describeContents() = 0

    class OfferCreator : Parcelable.Creator<OfferUiModel> {

        /**
         * Reads must follow writeToParcel's order exactly, and each !! throws if a null string
         * comes back.
         */
        override fun createFromParcel(parcel: Parcel): OfferUiModel = OfferUiModel(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            link = parcel.readString()!!,
            buttonText = parcel.readString()!!,
            navigationType = NavigationType2.valueOf(parcel.readString()!!),
            bannerImageUrl = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<OfferUiModel?> = arrayOfNulls(size)
    }
}
