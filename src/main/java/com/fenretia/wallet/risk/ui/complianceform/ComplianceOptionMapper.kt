package com.fenretia.wallet.risk.ui.complianceform

import app.compliance.model.ComplianceTextOption
import app.purpose.SelectorItem

/**
 * Converts between the form's dropdown options and the item selector's items: the option id is
 * the item id and the option text the item title.
 */
internal object ComplianceOptionMapper {

    fun toSelectorItem(option: ComplianceTextOption): SelectorItem = SelectorItem(option.id, option.text)

    fun toFieldOption(item: SelectorItem): ComplianceTextOption = ComplianceTextOption(item.id, item.title)
}
