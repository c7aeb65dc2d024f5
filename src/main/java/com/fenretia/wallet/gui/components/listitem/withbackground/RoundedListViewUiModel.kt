/*
 * Data for one row: the label is hidden when null, clicks work only when actionIcon is set, and a
 * null subText shows as empty.
 */
package com.fenretia.wallet.gui.components.listitem.withbackground

import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.listitem.LabeledTextView

data class RoundedListViewUiModel(
    val id: String,
    val label: String? = null,
    val text: String,
    @DrawableRes val actionIcon: Int? = null,
    val subText: String? = null,
    val backgroundState: LabeledTextView.BackgroundState = LabeledTextView.BackgroundState.NORMAL
)
