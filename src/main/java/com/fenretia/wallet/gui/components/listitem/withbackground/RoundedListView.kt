/*
 * Concrete rounded list view that backs its rows with the standard adapter, so every item uses the
 * default row layout.
 */
package com.fenretia.wallet.gui.components.listitem.withbackground

import android.content.Context
import android.util.AttributeSet

class RoundedListView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RoundedListBaseView(
        context,
        attributes,
        defStyleAttr
    ) {
    override fun provideItemsAdapter(): RoundedListBaseAdapter = RoundedListAdapter()
}
