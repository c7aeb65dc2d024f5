/*
 * Parcelable sealed mode telling the comment bottom sheet whether it adds or edits a comment, each
 * case carrying a mutable optional comment.
 */
package com.fenretia.wallet.prepaid.ui.cancel.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BottomSheetMode : Parcelable {

    abstract var comment: String?

    @Parcelize
    data class Add(
        override var comment: String? = null,
    ) : BottomSheetMode()

    @Parcelize
    data class Edit(
        override var comment: String? = null,
    ) : BottomSheetMode()
}
