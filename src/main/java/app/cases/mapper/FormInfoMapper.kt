/*
 * Chooses a case item's state: a fill-form state carrying the form and redirect URLs when form
 * info exists and isActive is true, otherwise the default state. A null isActive counts as
 * inactive, and null URLs become empty strings.
 */
package app.cases.mapper

import app.cases.model.MyCaseItemUiModel
import app.cases.model.MyCaseItemUiModel.CaseState.CaseStateDefault
import app.cases.model.MyCaseItemUiModel.CaseState.FillForm as CaseStateFillForm
import com.fenretia.wallet.helpcenter.domain.repository.model.FormInfo

class FormInfoMapper {

    fun map(formInfo: FormInfo?): MyCaseItemUiModel.CaseState = when {
        formInfo != null && formInfo.isActive == true -> CaseStateFillForm(
            formInfo.formUrl.orEmpty(), formInfo.redirectUrl.orEmpty()
        )
        else -> CaseStateDefault
    }
}
