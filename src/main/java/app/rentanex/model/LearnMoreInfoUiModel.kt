/*
 * Carries a screen title and three sections (header, main body and footer) through an Android
 * Parcel. Writing puts the title first and then hands each section to its own writeToParcel.
 * Reading rebuilds them in that same sequence, so both sides must keep the order identical.
 */
package app.rentanex.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class LearnMoreInfoUiModel(
    val title: String,
    val header: RentaNexLearnMoreInfoLayoutUiModel,
    val main: RentaNexLearnMoreInfoMainUiModel,
    val footer: RentaNexLearnMoreInfoLayoutUiModel
) : Parcelable {
    companion object CREATOR : Creator<LearnMoreInfoUiModel> {
        /**
         * Reads the fields in write order. The !! throws if the title slot holds null, since title
         * is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): LearnMoreInfoUiModel {
            return LearnMoreInfoUiModel(
                parcel.readString()!!,
                RentaNexLearnMoreInfoLayoutUiModel.createFromParcel(parcel),
                RentaNexLearnMoreInfoMainUiModel.createFromParcel(parcel),
                RentaNexLearnMoreInfoLayoutUiModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LearnMoreInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        header.writeToParcel(dest, flags)
        main.writeToParcel(dest, flags)
        footer.writeToParcel(dest, flags)
    }
}
