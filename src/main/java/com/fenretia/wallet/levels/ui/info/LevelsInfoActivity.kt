package com.fenretia.wallet.levels.ui.info

import levels.info.BaseLevelsInfoView

class LevelsInfoActivity : InjectableLevelsInfoActivity<Any, LevelsInfoView>(), BaseLevelsInfoView {

    /**
     * Tells the base activity which view interface this screen binds to.
     */
    override fun getViewClass(): Class<LevelsInfoView> {
        return LevelsInfoView::class.java
    }
}
