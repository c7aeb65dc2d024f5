/*
 * Parcelable details model for one item, written and read by hand. writeToParcel and
 * createFromParcel must keep the same field order. Enums are stored by their names. The nullable
 * status reason is preceded by a presence flag, and the action list by its size.
 */
package ixvadex

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.p2p.ui.requesthistorydetails.model.RequestMoneySummaryUiModel
import consent.type.Direction
import consent.type.RequestAction
import kotlinx.parcelize.parcelableCreator

data class IxvaDexItemDetailsUiModel(
    val id: String,
    val key: String,
    val amount: String,
    val link: String,
    val summary: RequestMoneySummaryUiModel,
    val message: String?,
    val createDate: String?,
    val direction: Direction,
    val statusReason: RequestMoneyStatusReasonUiModel?,
    val possibleActions: List<RequestAction>
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(key)
		dest.writeString(amount)
		dest.writeString(link)
		// The summary is written with its own writeToParcel and read back with parcelableCreator,
		// so both sides rely on that class's format.
		summary.writeToParcel(dest, flags)
		dest.writeString(message)
		dest.writeString(createDate)
		dest.writeString(direction.name)
		// Writes 1 followed by the reason's fields, or only 0; the reader tests for nonzero.
		statusReason?.let {
			dest.writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		dest.writeInt(possibleActions.size)
		possibleActions.forEach {
			dest.writeString(it.name)
		}
	}

	companion object CREATOR : Parcelable.Creator<IxvaDexItemDetailsUiModel> {

		override fun createFromParcel(parcel: Parcel): IxvaDexItemDetailsUiModel {
			val id = parcel.readString()
			val key = parcel.readString()
			val amount = parcel.readString()
			val link = parcel.readString()
			val summary = parcelableCreator<RequestMoneySummaryUiModel>().createFromParcel(parcel)
			val message = parcel.readString()
			val createDate = parcel.readString()
			// valueOf throws IllegalArgumentException if the stored name is not a Direction
			// constant.
			val direction = Direction.valueOf(parcel.readString()!!)
			var statusReason: RequestMoneyStatusReasonUiModel? = null
			if (parcel.readInt() != 0) {
				statusReason = RequestMoneyStatusReasonUiModel.createFromParcel(parcel)
			}
			val count = parcel.readInt()
			val possibleActions = mutableListOf<RequestAction>()
			// For two actions the writer stores 2 and then two names, so the reader loops twice
			// and reads one name each time.
			for (i in 0 until count) {
				possibleActions.add(RequestAction.valueOf(parcel.readString()!!))
			}
			// These four are written from non-null properties, so the assertions hold for parcels
			// made by writeToParcel.
			return IxvaDexItemDetailsUiModel(
				id!!,
				key!!,
				amount!!,
				link!!,
				summary,
				message,
				createDate,
				direction,
				statusReason,
				possibleActions
			)
		}

		override fun newArray(size: Int): Array<IxvaDexItemDetailsUiModel?> = arrayOfNulls(size)
	}
}
