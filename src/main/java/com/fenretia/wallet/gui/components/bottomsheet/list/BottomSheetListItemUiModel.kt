/*
 * Describes one bottom-sheet row, passed unchanged to the click listener.
 */
package com.fenretia.wallet.gui.components.bottomsheet.list

import androidx.annotation.DrawableRes

data class BottomSheetListItemUiModel(
    @DrawableRes
    val iconRes: Int,
    val title: String,
    val index: Int
)
