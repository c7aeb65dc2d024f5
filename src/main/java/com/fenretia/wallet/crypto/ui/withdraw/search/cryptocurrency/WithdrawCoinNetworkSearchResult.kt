/*
 * Wraps a chosen coin-network item so it can be passed back as a Parcelable search result. The
 * wrapper adds no fields of its own, so writing, reading, equality, hashing and the string form
 * all delegate to that single item.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.crypto.withdraw.WithdrawItem

class WithdrawCoinNetworkSearchResult(
    val item: WithdrawItem.CoinNetworkUiModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the item's own data is written, which is why createFromParcel can read it straight
        // back with the item type's creator and no wrapper header.
        item.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawCoinNetworkSearchResult) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }


    override fun toString(): String {
        return "WithdrawCoinNetworkSearchResult(item=$item)"
    }

    companion object CREATOR : Parcelable.Creator<WithdrawCoinNetworkSearchResult> {
        override fun createFromParcel(parcel: Parcel): WithdrawCoinNetworkSearchResult {
            return WithdrawCoinNetworkSearchResult(parcelableCreator<WithdrawItem.CoinNetworkUiModel>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<WithdrawCoinNetworkSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
