/*
 * Immutable row data for the rounded list. Only id and text are required, and the rest default to
 * absent, the NORMAL background and no truncation.
 */
package gartetor.view

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.listitem.LabeledTextView

data class RoundedListViewUiModel(
    val id: String,
    val label: String? = null,
    val text: String,
    @DrawableRes val actionIcon: Int? = null,
    val subText: String? = null,
    val backgroundState: LabeledTextView.BackgroundState = LabeledTextView.BackgroundState.NORMAL,
    val shouldTruncate: Boolean = false
)
