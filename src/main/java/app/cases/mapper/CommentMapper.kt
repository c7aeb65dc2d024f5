/*
 * Converts repository comments into UI models for a case's message list, choosing the author label
 * and background by whether the customer wrote the comment. Null fields fall back to defaults. A
 * null customer flag counts as not the customer, a null message becomes empty, and a missing
 * creation time is replaced by the current time before formatting.
 */
package app.cases.mapper

import app.cases.model.CommentUiModel
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.components.listitem.CaseMessageListItemView.Background
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment
import java.util.Calendar
import session.DateFormatter
import session.DateTimePattern

class CommentMapper(
    private val localizedDateTimeHelper: DateFormatter
) {

    private fun toAuthorLabelRes(isCustomerComment: Boolean) =
        if (isCustomerComment) ContactUsStrings.P0 else ContactUsStrings.Q0

    private fun toBackground(isCustomerComment: Boolean): Background =
        if (isCustomerComment) Background.NORMAL else Background.NEW

    /**
     * A null list yields an empty list, and element order is kept.
     */
    fun toCommentItems(comments: List<Comment>?): List<CommentUiModel> =
        comments?.map { comment -> toCommentItem(comment) }.orEmpty()

    fun toCommentItem(comment: Comment) =
        with(comment) {
            CommentUiModel(
                toAuthorLabelRes(isCustomerComment ?: false),
                message.orEmpty(),
                localizedDateTimeHelper.formatDate(createdOn ?: Calendar.getInstance(), DateTimePattern.DATE_AND_TIME),
                toBackground(isCustomerComment ?: false)
            )
        }
}
