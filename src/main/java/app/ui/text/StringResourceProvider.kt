/*
 * Implements LabeledItem by loading the name and label text from the resource ids in
 * AdditionalDetailsContract, reading Resources on each call.
 */
package app.ui.text

import android.content.res.Resources
import app.additionaldetails.contract.AdditionalDetailsContract
import app.compliance.ui.LabeledItem

class StringResourceProvider(
    private val resources: Resources,
) : LabeledItem {
    override fun getName(): String =
        resources.getString(AdditionalDetailsContract.nameRes)

    override fun getLabel(): String =
        resources.getString(AdditionalDetailsContract.labelRes)
}
