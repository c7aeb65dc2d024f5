/*
 * Immutable value holding a title, description, optional id and button text, and a progress step
 * type that defaults to DEFAULT.
 */
package com.fenretia.wallet.gui.legacycomponents.checklist.model

import com.fenretia.wallet.components.card.ProgressStepType

data class CheckActionUiModel(
    val title: String,
    val description: String,
    val id: Int? = null,
    val buttonText: String? = null,
    val progressStepType: ProgressStepType = ProgressStepType.DEFAULT
)
