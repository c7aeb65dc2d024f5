/*
 * Contract binding this app's levels-info presenter to the shared levels-info view type.
 */
package com.fenretia.wallet.levels.ui.info

import levels.info.LevelsInfoPresenter as BaseLevelsInfoContract
import levels.info.LevelsInfoView as BaseLevelsInfoView

interface LevelsInfoView : BaseLevelsInfoContract<BaseLevelsInfoView>
