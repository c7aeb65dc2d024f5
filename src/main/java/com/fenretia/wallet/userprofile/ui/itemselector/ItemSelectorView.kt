/*
 * These are the screen actions the presenter uses: label visibility, restoring rows, toggling
 * confirm, and returning the chosen items.
 */
package com.fenretia.wallet.userprofile.ui.itemselector

import app.auth3.ProgressErrorView
import app.purpose.SelectorItem

public interface ItemSelectorView : ProgressErrorView {
    public fun setLabelVisible(isVisible: Boolean)

    public fun selectPositions(selectedPositionsList: List<Int>)

    public fun setConfirmEnabled(isEnabled: Boolean)

    public fun returnResult(items: List<SelectorItem>)
}
