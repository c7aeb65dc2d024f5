/*
 * Turns the next and previous network steps into form selections.
 */
package compliance.mapping

import app.compliance.model.FormSelection
import app.compliance.model.NavConfig
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkNavConfig
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkStep

internal fun NetworkNavConfig.mapNavConfig() = NavConfig(
    nextStep = nextStep.mapNavStep(),
    previousStep = previousStep.mapNavStep(),
)

/**
 * A null step becomes NoneForm rather than null, so both directions are always set. A present step
 * loads its form by name.
 */
private fun NetworkStep?.mapNavStep() = this?.let { FormSelection.LoadForm(formName = this.formName) } ?: FormSelection.NoneForm
