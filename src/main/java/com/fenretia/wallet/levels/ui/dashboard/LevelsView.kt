/*
 * Callbacks the levels presenter uses to fill the pager and switch tabs.
 */
package com.fenretia.wallet.levels.ui.dashboard

import app.auth3.ProgressErrorView
import levels3.LevelsDataHolder

interface LevelsView : ProgressErrorView {

    fun showLevels(levelsDataHolder: LevelsDataHolder)

    fun selectTab(itemPosition: Int)

}
