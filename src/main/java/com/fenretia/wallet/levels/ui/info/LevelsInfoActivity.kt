/*
 * Activity that plugs into the injectable levels-info base, supplying the LevelsInfoView contract
 * class as its presenter type.
 */
package com.fenretia.wallet.levels.ui.info

import levels.info.LevelsInfoView as BaseLevelsInfoView

class LevelsInfoActivity : InjectableLevelsInfoActivity<BaseLevelsInfoView, LevelsInfoView>(), BaseLevelsInfoView {

    override val presenterClass: Class<LevelsInfoView> get() {
        return LevelsInfoView::class.java
    }
}
