/*
 * Lets a screen show one level's description and the list of its benefits.
 */
package levels.info

import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription

interface LevelsBenefitsView {
    fun showLevelDescription(levelDescription: LevelDescription)

    fun showBenefits(benefits: List<BenefitDescription>)
}
