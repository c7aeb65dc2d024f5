/*
 * View side of the group screen: shows the title and fields, then receives the finished
 * GroupResult.
 */
package app.di.providers

import app.attestation.FormElement
import com.fenretia.wallet.obrovia.ui.base.BaseView
import groupresult.GroupResult

interface GroupFieldsView : BaseView {

    fun setTitle(title: String)

    fun setFields(fields: List<FormElement.InputField<*>>)

    fun showResult(result: GroupResult)
}
