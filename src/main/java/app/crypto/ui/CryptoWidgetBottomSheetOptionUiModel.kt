/*
 * Describes one selectable chart-period option in a bottom sheet and writes its Parcelable form by
 * hand, so the write and read steps below must stay in step.
 */
package app.crypto.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.crypto.repository.ChartPeriod

data class CryptoWidgetBottomSheetOptionUiModel(
    @StringRes val name: Int,
    val chartPeriod: ChartPeriod,
    var isChecked: Boolean,
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel: name, then period, then the
     * checked flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.name)
        // Stored by enum constant name; ChartPeriod.valueOf throws on read if that name is no
        // longer a constant.
        dest.writeString(chartPeriod.name)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CryptoWidgetBottomSheetOptionUiModel> =
            CryptoWidgetBottomSheetOptionCreator()
    }

    class CryptoWidgetBottomSheetOptionCreator() :
        Parcelable.Creator<CryptoWidgetBottomSheetOptionUiModel> {
        override fun createFromParcel(parcel: Parcel): CryptoWidgetBottomSheetOptionUiModel =
            CryptoWidgetBottomSheetOptionUiModel(
                parcel.readInt(),
                ChartPeriod.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<CryptoWidgetBottomSheetOptionUiModel?> =
            arrayOfNulls(size)
    }
}
