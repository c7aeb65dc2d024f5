/*
 * Turns a promo experiment into Firebase metadata, but only when its target group is CONTROL or
 * VARIANT. Otherwise, including when there is no experiment, it returns null.
 */
package promo.analytics

import app.sytavan.RentaNexExperiment
import app.sytavan.PromoExperimentGroup
import com.fenretia.wallet.business.events.model.FirebaseMetaData

class FirebaseMetaDataMapper {
    fun mapToFirebaseMetaData(experiment: RentaNexExperiment?): FirebaseMetaData? {
        // With a null experiment both comparisons are null against an enum value, so the flag is
        // false.
        val isCampaignTargetRentaNex = experiment?.targetGroup == PromoExperimentGroup.CONTROL || experiment?.targetGroup == PromoExperimentGroup.VARIANT
        // The explicit null check lets the compiler smart-cast experiment for the property reads
        // below.
        return if (experiment != null && isCampaignTargetRentaNex) {
            FirebaseMetaData(
                location = experiment.location,
                experimentId = experiment.experimentId,
                experimentName = experiment.experimentName,
                variant = experiment.targetGroup.toString(),
            )
        } else null
    }
}
