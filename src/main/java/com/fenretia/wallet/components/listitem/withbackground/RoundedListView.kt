/*
 * Plugs a FactoryListAdapter into BaseGarteTorView through createAdapter; @JvmOverloads generates
 * the one-, two- and three-argument constructors used by XML inflation and by code.
 */
package com.fenretia.wallet.components.listitem.withbackground

import android.content.Context
import android.util.AttributeSet
import gartetor.view.BaseGarteTorView

class RoundedListView
@JvmOverloads
constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGarteTorView(context, attributes, defStyleAttr) {

    override fun createAdapter(): RoundedListBaseAdapter =
        FactoryListAdapter()
}
