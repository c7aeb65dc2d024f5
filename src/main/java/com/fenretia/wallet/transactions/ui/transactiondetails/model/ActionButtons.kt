/*
 * Detail row holding a list of transaction actions, parcelled as a count followed by each action.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

data class ActionButtons(val actions: List<TransactionAction>) : LabeledDetailItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many parcelables follow; two actions give
        // the int 2 and then two entries.
        dest.writeInt(actions.size)
        actions.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionButtons> = object : Parcelable.Creator<ActionButtons> {
            // Actions are kept as read, without filtering out nulls.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ActionButtons {
                val actions = mutableListOf<TransactionAction?>()
                val actionsCount = source.readInt()
                repeat(actionsCount) {
                    // writeParcelable records each action's class name, and this loader resolves
                    // it back to the concrete TransactionAction subclass.
                    val action = source.readParcelable<TransactionAction>(ActionButtons::class.java.classLoader)
                    actions.add(action)
                }
                return ActionButtons(actions as List<TransactionAction>)
            }

            override fun newArray(size: Int): Array<ActionButtons?> = arrayOfNulls(size)
        }
    }
}
