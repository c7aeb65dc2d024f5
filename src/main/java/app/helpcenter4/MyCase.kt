/*
 * Holds one case with its creation and modification times, status, closure reason, nullable
 * comment list, closable flag and form info; it is not parcelable.
 */
package app.helpcenter4

import com.fenretia.wallet.helpcenter.domain.repository.model.Comment
import com.fenretia.wallet.helpcenter.domain.repository.model.FormInfo
import java.util.Calendar

data class MyCase(
    val id: String,
    val parentId: String,
    val subject: String,
    val createdOn: Calendar,
    val lastModifiedOn: Calendar,
    val status: CaseStatus,
    val reason: CaseClosureReason,
    val comments: List<Comment>?,
    val isClosable: Boolean,
    val formInfo: FormInfo
)
