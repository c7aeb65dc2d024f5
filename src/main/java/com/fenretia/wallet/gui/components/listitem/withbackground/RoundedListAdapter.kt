/*
 * With a null policy, every row uses the standard row holder.
 */
package com.fenretia.wallet.gui.components.listitem.withbackground

class RoundedListAdapter : RoundedListBaseAdapter() {
    override val alternativeItemsMappingPolicy: AlternativeItemMappingPolicy? = null
}
