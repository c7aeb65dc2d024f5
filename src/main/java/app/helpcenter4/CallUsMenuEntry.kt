package app.helpcenter4

import androidx.annotation.StringRes

/**
 * One call-us menu entry: a title string id with its description string id (CallUsMenuItems).
 */
data class CallUsMenuEntry(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)
