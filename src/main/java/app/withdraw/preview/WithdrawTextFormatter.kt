/*
 * Top-level helpers that turn preview response fields into display strings: the arrival time text,
 * the address label with or without a destination tag, and a shortened address.
 */
package app.withdraw.preview

import android.content.res.Resources
import app.fxrate.StringIds
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.ArrivalTime
import crypto.withdraw.preview2.ArrivalTimeUiModel

/**
 * A null receiver also falls through to the default text, because the safe call makes the when
 * subject null.
 */
fun ArrivalTime?.getArrivalTimeText(resources: Resources): ArrivalTimeUiModel {
    // "H" and "M" are formatted with the arrival value, anything else uses the generic text
    val arrivalTimeText: String = when (this?.granularity) {
        "H" -> resources.getString(StringIds.arrivalTimeHours, this!!.time)
        "M" -> resources.getString(StringIds.arrivalTimeMinutes, this!!.time)
        else -> resources.getString(StringIds.arrivalTimeDefault)
    }

    // The bottom sheet fields carry string resource ids, not resolved text.
    return ArrivalTimeUiModel(
        estimatedArrivalTime = arrivalTimeText,
        bottomSheetTitle = StringIds.arrivalTimeInfoTitle,
        bottomSheetMessage = StringIds.arrivalTimeInfoMessage,
    )
}

fun getDestinationTagText(
    cryptoAddress: String,
    destinationTag: String?,
    resources: Resources
): String {
    val destinationTagTextResId =
        destinationTag?.let {
            resources.getString(
                StringIds.addressWithDestinationTag,
                cryptoAddress,
                it
            )
        } ?: run {
            resources.getString(
                StringIds.addressWithoutDestinationTag,
                cryptoAddress
            )
        }
    return destinationTagTextResId
}

/**
 * Keeps the first and last six characters, so "abcdefghijklmnop" becomes "abcdef…klmnop". An
 * address of twelve characters or fewer repeats characters instead of being returned whole.
 */
fun shortenAddress(cryptoAddress: String) =
    "${
        cryptoAddress.take(6)
    }…${
        cryptoAddress.takeLast(6)
    }"
