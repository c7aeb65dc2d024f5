/*
 * Parcels a list of suggested actions as a count followed by each entry, with every entry written
 * and read through SuggestedActionDetails.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

data class SuggestedActions(val actions: List<SuggestedActionDetails>) : Parcelable {
	
	override fun describeContents() = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The count comes first so that createFromParcel knows how many entries to read; an empty
		// list writes only 0.
		dest.writeInt(actions.size)
		actions.forEach { it.writeToParcel(dest, flags) }
	}
	
	class SuggestedActionsCreator : Parcelable.Creator<SuggestedActions> {
		override fun createFromParcel(parcel: Parcel): SuggestedActions {
			val size = parcel.readInt()
			val list = ArrayList<SuggestedActionDetails>(size)
			for (i in 0 until size) {
				// Entries are read in place, in write order; a count of 2 reads two entries back
				// to back.
				list += SuggestedActionDetails.CREATOR.createFromParcel(parcel)
			}
			return SuggestedActions(list)
		}
		
		override fun newArray(size: Int) = arrayOfNulls<SuggestedActions>(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SuggestedActions> = SuggestedActionsCreator()
	}
}
