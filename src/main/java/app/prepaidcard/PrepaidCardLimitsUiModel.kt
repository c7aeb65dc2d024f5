/*
 * Flattens a prepaid card's last four digits and two optional limit holders into an Android Parcel
 * and rebuilds them from one. writeToParcel and CREATOR.createFromParcel must visit the fields in
 * the same order, or every later read lands on the wrong bytes.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardLimitsUiModel(
    val lastFourDigits: String?,
    val purchaseLimits: LimitsDataHolder?,
    val withdrawLimits: LimitsDataHolder?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lastFourDigits)
        // A leading 0/1 marks whether the nullable value follows
        if(purchaseLimits == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The holder is written through its own writeToParcel rather than writeParcelable, so
            // the reader must call LimitsDataHolder.CREATOR directly, and the two must agree on
            // the type.
            purchaseLimits.writeToParcel(dest, flags)
        }

        if(withdrawLimits == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            withdrawLimits.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardLimitsUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardLimitsUiModel {
            // A null lastFourDigits comes back as null. A flag of 0 yields null without reading
            // any holder bytes, so the next flag is read straight after it.
            return PrepaidCardLimitsUiModel(
                lastFourDigits = parcel.readString(),
                purchaseLimits = if(parcel.readInt() == 0) null else LimitsDataHolder.CREATOR.createFromParcel(parcel),
                withdrawLimits =  if(parcel.readInt() == 0) null else LimitsDataHolder.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardLimitsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
