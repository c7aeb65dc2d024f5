/*
 * Carries a deposit flow's origin, which defaults to "main", and a multi-valued parameter map
 * across Android parcels. writeToParcel writes the origin, then the entry count, then each key
 * followed by its string list. DepositContextCreator reads these fields in exactly that order, so
 * the two must change together.
 */
package deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositContext(val origin: String = "main", val params: Map<String, List<String>> = emptyMap()) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(origin)
        dest.writeInt(params.size)
        params.forEach {
            dest.writeString(it.key)
            dest.writeStringList(it.value)
        }
    }

    class DepositContextCreator : Parcelable.Creator<DepositContext> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DepositContext {
            // origin is a non-null String when written, so the !! holds for parcels produced by
            // writeToParcel.
            val origin = parcel.readString()!!
            val mapSize = parcel.readInt()
            // Entries are read as nullable and cast once at the end; LinkedHashMap keeps them in
            // the order they were written.
            val map = LinkedHashMap<String?, List<String>?>(mapSize)
            for (i in 0 until mapSize) {
                map[parcel.readString()] = parcel.createStringArrayList()
            }
            return DepositContext(origin, map as Map<String, List<String>>)
        }

        override fun newArray(size: Int): Array<DepositContext?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositContext> = DepositContextCreator()
    }
}
