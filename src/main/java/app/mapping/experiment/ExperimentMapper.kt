/*
 * Maps an optional experiment to the merchant experiment UI model, or to null when there is none.
 */
package app.mapping.experiment

import app.analytics.merchant.MerchantAnalyticsExperimentUiModel as MerchantExperimentUiModel
import merchant.Experiment

class ExperimentMapper {
    /**
     * actionType is the uppercased merchant name, so "shop" becomes "SHOP". Of each click event,
     * only its action is kept.
     */
    fun map(experiment: Experiment?, merchantName: String) = experiment?.let {
        with(it) {
            MerchantExperimentUiModel(
                location = location,
                experimentId = experimentId,
                experimentName = experimentName,
                variant = variant.name,
                actionType = merchantName.uppercase(),
                clickEventAction = clickEvent.action,
                redirectClickEventAction = redirectClickEvent.action
            )
        }
    }
}
