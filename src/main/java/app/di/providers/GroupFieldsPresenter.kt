/*
 * Presents one group of form fields and sends the edited fields back. showGroup clears each
 * field's group before the view gets the title and fields. setGroupFields does the reverse: it
 * stamps every new field with a FieldGroup built from the model's groupKey, copies the model with
 * those fields, and wraps it in a GroupResult for the view. The view is reached only through
 * runOnView.
 */
package app.di.providers

import app.attestation.FieldGroup
import app.attestation.FormElement
import app.attestation.copyWithValue
import app.form2.FormItem
import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import groupresult.GroupResult

internal class GroupFieldsPresenter :
    BasePresenter<GroupFieldsView>(),
    GroupFieldsContract {

    override fun showGroup(groupUiModel: FormItem.VisibleFormItem.Group) {
        val screenTitle: String = groupUiModel.screenTitle
        // The fields are copied with group set to null, so the view edits them without a group
        // link.
        val fields: List<FormElement.InputField<*>> = groupUiModel.fields.map {
            it.copyWithValue(
                group = null
            )
        }

        runOnView {
            applyGroupFields(title = screenTitle, fields = fields, view = this)
        }
    }

    override fun setGroupFields(
        uiModel: FormItem.VisibleFormItem.Group,
        newFields: List<FormElement.InputField<*>>
    ) {
        // The FieldGroup is rebuilt from groupKey so that the edited fields link back to the group
        // they came from.
        val group: FieldGroup = FieldGroup(uiModel.groupKey)

        val updatedFields: List<FormElement.InputField<*>> = newFields.map {
            it.copyWithValue(
                group = group
            )
        }

        // Only fields changes in the copy; screenTitle and groupKey carry over.
        val updatedUiModel: FormItem.VisibleFormItem.Group = uiModel.copy(
            fields = updatedFields
        )

        val groupResult: GroupResult = GroupResult(
            uiModel = updatedUiModel,
        )

        runOnView {
            applyResult(result = groupResult, view = this)
        }
    }

    private fun GroupFieldsView.applyGroupFields(
        title: String,
        fields: List<FormElement.InputField<*>>,
        view: GroupFieldsView
    ) {
        view.setTitle(title = title)
        view.setFields(fields = fields)
    }

    private fun GroupFieldsView.applyResult(
        result: GroupResult,
        view: GroupFieldsView
    ) {
        view.showResult(result = result)
    }
}
