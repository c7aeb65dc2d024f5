/*
 * Calls the presenter makes back on the congrats screen: header, benefit list, level details, plus
 * the inherited showProgress and hideProgress.
 */
package com.fenretia.wallet.levels.ui.congrats

import app.auth3.ProgressErrorView
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import feature.levels.LevelsCongratsUiModel

interface LevelsCongratsView : ProgressErrorView {

    fun openLevelDetails(model: LevelDescription)

    fun showHeader(model: LevelsCongratsUiModel)

    fun showBenefits(benefits: List<BenefitDescription>)
}
