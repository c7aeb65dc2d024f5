/*
 * Carries one case row for display, combining the domain status and closure reason with ready-made
 * tag and list-item values, the comments, and a state that says whether a form must be filled.
 */
package app.cases.model

import android.os.Parcelable
import androidx.annotation.StringRes
import app.helpcenter4.CaseClosureReason
import app.helpcenter4.CaseStatus
import com.fenretia.wallet.components.listitem.CaseListItemView
import com.fenretia.wallet.components.tag.TagView
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyCaseItemUiModel(
    val id: String,
    val parentId: String?,
    val category: String,
    @StringRes
    val issue: Int,
    val date: String?,
    val status: CaseStatus,
    val reason: CaseClosureReason,
    @StringRes
    val tagTextId: Int,
    val tagStatus: TagView.Status,
    val caseStatus: CaseListItemView.CaseStatus,
    val comments: List<CommentUiModel>,
    val isClosable: Boolean,
    val state: CaseState
) : Parcelable {

    /**
     * Only CLOSED counts here; isClosable is a separate flag that this check ignores.
     */
    fun isClosed(): Boolean = status == CaseStatus.CLOSED

    /**
     * FillForm carries two URLs, formUrl and endUrl; CaseStateDefault carries no data.
     */
    sealed class CaseState : Parcelable {

        @Parcelize
        data class FillForm(val formUrl: String, val endUrl: String) : CaseState(), Parcelable

        @Parcelize
        object CaseStateDefault : CaseState(), Parcelable
    }
}
