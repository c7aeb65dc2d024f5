/*
 * Converts between SelectorItem and ComplianceTextOption in both directions, keeping id and moving
 * title to text and back.
 */
package com.fenretia.wallet.risk.ui.complianceform

import app.compliance.model.ComplianceTextOption
import app.purpose.SelectorItem

fun SelectorItem.toFormDataModel(): ComplianceTextOption =
    ComplianceTextOption(id = this.id, text = this.title)

fun ComplianceTextOption.toFormDataDto(): SelectorItem =
    SelectorItem(id = this.id, title = this.text)
