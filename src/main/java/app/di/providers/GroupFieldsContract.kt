/*
 * Defines the presenter contract for showing a field group and returning its edited fields.
 */
package app.di.providers

import app.attestation.FormElement
import app.form2.FormItem
import app.mvp.MvpPresenter

interface GroupFieldsContract : MvpPresenter<GroupFieldsView> {

    fun showGroup(groupUiModel: FormItem.VisibleFormItem.Group)

    /**
     * Takes the original group model so that the returned result keeps its groupKey.
     */
    fun setGroupFields(
        uiModel: FormItem.VisibleFormItem.Group,
        newFields: List<FormElement.InputField<*>>
    )
}
