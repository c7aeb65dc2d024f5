/*
 * Callback for a tapped row that has an action icon.
 */
package com.fenretia.wallet.gui.components.listitem.withbackground

interface OnRoundedListItemClickListener {
    fun onItemClicked(model: RoundedListViewUiModel)
}
