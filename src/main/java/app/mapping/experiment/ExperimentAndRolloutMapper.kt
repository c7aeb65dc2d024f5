/*
 * Builds the merchant analytics UI model from an optional experiment and rollout by delegating to
 * the two mappers. The merchant name goes to both, and the promotion type only to the rollout.
 */
package app.mapping.experiment

import app.analytics.merchant.MerchantAnalyticsUiModel
import merchant.Experiment
import merchant.PromotionType
import merchant.Rollout

class ExperimentAndRolloutMapper(
    private val experimentMapper: ExperimentMapper,
    private val rolloutMapper: RolloutMapper
) {
    fun map(
        experiment: Experiment?,
        rollout: Rollout?,
        merchantName: String,
        promotionType: PromotionType?
    ) = MerchantAnalyticsUiModel(
        experimentMapper.map(experiment, merchantName),
        rolloutMapper.map(rollout, merchantName, promotionType)
    )
}
