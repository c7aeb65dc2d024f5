/*
 * Lets a form group model travel in a Parcel; the wrapper writes nothing of its own and hands both
 * directions to the group's Parcelable support.
 */
package groupresult

import android.os.Parcel
import android.os.Parcelable
import app.form2.FormItem.VisibleFormItem.Group as Group2
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable wrapper around a group's UI model.
 */
data class GroupResult(val uiModel: Group2) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the group's fields are written, so createFromParcel must read this same layout
        // back.
        uiModel.writeToParcel(dest, flags)
    }

    class GroupResultCreator : Parcelable.Creator<GroupResult> {

        override fun createFromParcel(parcel: Parcel): GroupResult {
            return GroupResult(parcelableCreator<Group2>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GroupResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupResult> = GroupResultCreator()
    }
}
