package com.fenretia.wallet.levels.ui.info

import levels.info.BaseLevelsInfoContract

/**
 * Fixes the shared contract's type parameter to Any for this screen.
 */
interface LevelsInfoView : BaseLevelsInfoContract<Any>
