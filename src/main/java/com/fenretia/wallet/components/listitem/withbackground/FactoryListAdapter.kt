/*
 * Concrete adapter that hands its stored view holder factory to the base; while it is null, every
 * row uses the default layout.
 */
package com.fenretia.wallet.components.listitem.withbackground

class FactoryListAdapter : RoundedListBaseAdapter() {

    private var viewHolderFactory: ViewHolderFactory? = null

    override fun getViewHolderFactory(): ViewHolderFactory? {
        return viewHolderFactory
    }
}
