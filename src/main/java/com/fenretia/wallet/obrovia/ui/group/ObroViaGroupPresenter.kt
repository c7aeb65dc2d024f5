package com.fenretia.wallet.obrovia.ui.group

import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import signupfields.FieldContext
import signupfields.FormItem
import signupfields.withConfiguration
import signupgroup.ObroViaGroupContract
import signupgroup.ObroViaGroupView
import signupgroupitem.SignUpGroupItem
import signupmodel.UnifiedSignUpUiModel

class ObroViaGroupPresenter :
    BasePresenter<ObroViaGroupView>(),
    ObroViaGroupContract {

    override fun updateGroupFields(
        uiModel: UnifiedSignUpUiModel.Component.Group,
        newFields: List<FormItem.Field<*>>
    ) {
        // New fields are bound to this group's configuration, unlike showGroup, which binds them
        // to null.
        val fieldContext = FieldContext(uiModel.configuration)
        // copy leaves the passed uiModel unchanged; only the copy reaches the view.
        uiModel.copy(
            fields = newFields.map { it.withConfiguration(fieldContext) }
        ).also {
            val groupItem = SignUpGroupItem(it)
            applyOnView { showSignUpGroup(groupItem) }
        }
    }

    override fun showGroup(groupUiModel: UnifiedSignUpUiModel.Component.Group) {
        val title = groupUiModel.title
        val fields = groupUiModel.fields.map { it.withConfiguration(null) }
        applyOnView {
            setGroupTitle(title)
            setFields(fields)
        }
    }
}
