/*
 * Forwards the id of each newly selected tab to a callback. Null tabs, unselection and reselection
 * of the current tab are ignored.
 */
package com.fenretia.wallet.components.contentswitcher

import com.google.android.material.tabs.TabLayout

internal class IntegerTabListener(
    private val listener: (Int) -> Unit
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.id?.let(listener)
    }
}
