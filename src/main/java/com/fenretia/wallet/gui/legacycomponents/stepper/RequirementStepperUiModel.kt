/*
 * Holds a single requirement's message and whether it is met, for display as one row in
 * RequirementsStepperView.
 */
package com.fenretia.wallet.gui.legacycomponents.stepper

data class RequirementStepperUiModel(
    val message: String,
    val isRequirementMet: Boolean
)
