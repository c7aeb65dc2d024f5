package app.stepcontext

import app.attestation.StepContextObject

/**
 * Turns the step context of a registration step into a key to value map, used to fill
 * {{context:key}} placeholders. Entries without a value are left out; a missing context gives an
 * empty map. On a repeated key the last entry wins.
 */
class StepContextToMapMapper {

    operator fun invoke(stepContext: List<StepContextObject>?): Map<String, String> =
        mapStepContext(stepContext)

    fun mapStepContext(stepContext: List<StepContextObject>?): Map<String, String> =
        stepContext.orEmpty()
            .mapNotNull { entry -> entry.value?.let { entry.key to it } }
            .toMap()
}
