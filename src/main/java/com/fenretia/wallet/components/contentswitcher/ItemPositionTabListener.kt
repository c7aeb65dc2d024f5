/*
 * Turns a tab selection into an ItemPosition from the tab's id and passes it on. Reselection and
 * unselection are ignored.
 */
package com.fenretia.wallet.components.contentswitcher

import com.google.android.material.tabs.TabLayout

internal class ItemPositionTabListener(
    private val listener: (ContentSwitcherImageView.ItemPosition) -> Unit

) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.id?.let {
            // Tab ids other than 0 or 1 make of() throw.
            listener(ContentSwitcherImageView.ItemPosition.of(it))
        }
    }
}
