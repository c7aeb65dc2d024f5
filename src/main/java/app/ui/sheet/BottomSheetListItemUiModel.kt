/*
 * Row data for the sheet list: an icon resource, a title and an index.
 */
package app.ui.sheet

import androidx.annotation.DrawableRes

data class BottomSheetListItemUiModel(
        @DrawableRes val iconRes: Int,
        val title: String,
        val index: Int
)
