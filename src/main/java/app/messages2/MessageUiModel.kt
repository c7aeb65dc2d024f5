/*
 * Carries a survey ID and a secondary question across Android parcels, writing and reading both
 * fields by hand through a custom creator.
 */
package app.messages2

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MessageUiModel(
    val surveyId: BigDecimal,
    val secondaryQuestion: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(surveyId)
        dest.writeString(secondaryQuestion)
    }

    override fun describeContents(): Int = 0

    @Suppress("DEPRECATION")
    companion object {

        @JvmField
        val CREATOR = MessageUiModelCreator()
    }

    class MessageUiModelCreator : Parcelable.Creator<MessageUiModel?> {

        /**
         * Reads the fields in the order writeToParcel wrote them, and a null question string
         * throws here.
         */
        override fun createFromParcel(source: Parcel): MessageUiModel = MessageUiModel((source.readSerializable() as BigDecimal), source.readString()!!)

        override fun newArray(size: Int): Array<MessageUiModel?> = arrayOfNulls(size)
    }
}
