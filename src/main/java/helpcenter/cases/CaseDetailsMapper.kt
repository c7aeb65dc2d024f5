/*
 * Produces updated copies of a case UI model, either marked closed or with one more comment,
 * leaving the input unchanged.
 */
package helpcenter.cases

import app.cases.mapper.CaseStatusMapper
import app.cases.mapper.CommentMapper
import app.cases.model.MyCaseItemUiModel
import app.helpcenter4.CaseStatus
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment

class CaseDetailsMapper(
    private val caseStatusMapper: CaseStatusMapper,
    private val commentMapper: CommentMapper,
) {
    /**
     * The label and tag are recomputed from CLOSED so they match the new status, and the label
     * still uses the case's original reason.
     */
    fun closeCase(myCase: MyCaseItemUiModel): MyCaseItemUiModel = myCase.copy(
        status = CaseStatus.CLOSED,
        tagTextId = caseStatusMapper.toStatusLabelRes(CaseStatus.CLOSED, myCase.reason),
        tagStatus = caseStatusMapper.toTagStatus(CaseStatus.CLOSED),
    )

    /**
     * The new comment goes ahead of the existing ones, so the list keeps the newest comment first.
     */
    fun addComment(myCase: MyCaseItemUiModel, comment: Comment): MyCaseItemUiModel = myCase.copy(
        comments = listOf(commentMapper.toCommentItem(comment)) + myCase.comments,
    )
}
