/*
 * Describes one suggested action by its text, an OptionType and a RecoveryAction key, and writes
 * them to a Parcel that SuggestedActions embeds entry by entry.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

data class SuggestedActionDetails(val text: String, val paymentOption: OptionType, val key: RecoveryAction) : Parcelable {
	
	override fun describeContents() = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(text)
			// The OptionType is written as a nested parcelable, so createFromParcel reads it back
			// with this class's class loader.
			writeParcelable(paymentOption, flags)
			// The key is stored by its enum name and rebuilt with valueOf, which throws on a name
			// that has no matching constant.
			writeString(key.name)
		}
	}
	
	class SuggestedActionCreator : Parcelable.Creator<SuggestedActionDetails> {
		override fun createFromParcel(parcel: Parcel) = with(parcel) {
			SuggestedActionDetails(readString()!!, readParcelable<OptionType>(SuggestedActionDetails::class.java.classLoader)!!, RecoveryAction.valueOf(readString()!!))
		}
		
		override fun newArray(size: Int) = arrayOfNulls<SuggestedActionDetails>(size)
	}
	
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SuggestedActionDetails> = SuggestedActionCreator()
	}
}
