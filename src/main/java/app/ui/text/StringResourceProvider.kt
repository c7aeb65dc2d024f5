package app.ui.text

import android.content.res.Resources
import app.additionaldetails.contract.AdditionalDetailsContract
import app.compliance.ui.LabeledItem

class StringResourceProvider(
    private val resources: Resources,
) : LabeledItem {
    override val name: String
        get() = resources.getString(AdditionalDetailsContract.nameRes)

    override val label: String
        get() = resources.getString(AdditionalDetailsContract.labelRes)
}
