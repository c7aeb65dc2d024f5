/*
 * Converts network comment responses into Comment models, copying message, creation time and
 * customer flag; a null list stays null and order is kept.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.model.CommentResponse
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment

class CommentMapper {
    private fun mapComment(response: CommentResponse): Comment {
        return Comment(
            message = response.message,
            createdOn = response.createdOn,
            isCustomerComment = response.isCustomerComment
        )
    }

    fun mapComments(response: List<CommentResponse>?): List<Comment>? {
        return response?.map { mapComment(it) }
    }
}
