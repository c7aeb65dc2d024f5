/*
 * Hands a form group to the view in two ways: showGroup sends its title and fields with each
 * field's group link cleared, and setGroupFields tags each new field with a context built from the
 * group key, copies the group with those fields and sends it as a result. Every view call goes
 * through applyOnView.
 */
package com.fenretia.wallet.obrovia.ui.group

import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import app.attestation.FieldGroup as FieldContext
import app.attestation.FormElement
import app.attestation.copyWithValue
import app.di.providers.GroupFieldsContract as ObroViaGroupContract
import app.di.providers.GroupFieldsView as ObroViaGroupView
import app.form2.FormItem
import groupresult.GroupResult as SignUpGroupItem

class ObroViaGroupPresenter :
    BasePresenter<ObroViaGroupView>(),
    ObroViaGroupContract {

    override fun setGroupFields(
        uiModel: FormItem.VisibleFormItem.Group,
        newFields: List<FormElement.InputField<*>>
    ) {
        // One context is shared by all the new fields, so each carries this group's key.
        val fieldContext = FieldContext(uiModel.groupKey)
        uiModel.copy(
            fields = newFields.map { it.copyWithValue(group = fieldContext) }
        ).also {
            val groupItem = SignUpGroupItem(it)
            applyOnView { showResult(groupItem) }
        }
    }

    override fun showGroup(groupUiModel: FormItem.VisibleFormItem.Group) {
        val title = groupUiModel.screenTitle
        val fields = groupUiModel.fields.map { it.copyWithValue(group = null) }
        applyOnView {
            setTitle(title)
            setFields(fields)
        }
    }
}
