/*
 * Carries a disclaimer message and its severity as a Parcelable so it can travel in Android
 * bundles and intents. writeToParcel writes the message and then the severity's enum name. The
 * nested creator reads both back in that same order, and the companion publishes it as the CREATOR
 * field that Android looks up.
 */
package deposit.disclaimer

import android.os.Parcel
import android.os.Parcelable

import com.fenretia.wallet.components.disclaimer.DisclaimerView.DisclaimerSeverity as DisclaimerType

data class DisclaimerUiModel(
    val message: String,
    val type: DisclaimerType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // The severity is sent by name, so the reading side's valueOf throws if the name matches
        // no constant.
        dest.writeString(type.name)
    }

    /**
     * Parcelable.Creator that restores a [DisclaimerUiModel] from a Parcel.
     * */
    class DisclaimerUiModelCreator : Parcelable.Creator<DisclaimerUiModel> {
        /**
         * Creates DisclaimerUiModel from Parcel.
         * */
        override fun createFromParcel(parcel: Parcel) = DisclaimerUiModel(
            parcel.readString(),
            DisclaimerType.valueOf(parcel.readString())
        )

        /**
         * Creates an array of DisclaimerUiModel.
         * */
        override fun newArray(size: Int): Array<DisclaimerUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisclaimerUiModel> = DisclaimerUiModelCreator()
    }
}
