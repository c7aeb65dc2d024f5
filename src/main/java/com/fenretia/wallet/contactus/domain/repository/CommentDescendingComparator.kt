/*
 * Orders comments newest first by swapping the arguments to compareValues on their creation dates.
 */
package com.fenretia.wallet.contactus.domain.repository

import com.fenretia.wallet.contactus.domain.repository.model.Comment

class CommentDescendingComparator : Comparator<Comment> {
    override fun compare(first: Comment, second: Comment) = compareValues(second.createdDate, first.createdDate)
}
