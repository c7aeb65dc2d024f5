/*
 * Builds a MyCase from a case response, copying plain fields and passing reason, comments and form
 * info to the injected mappers. toCaseList then bundles finished cases with a waiting time.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseItemResponse
import app.helpcenter4.MyCase
import app.helpcenter4.MyCasesItems

class MyCaseItemMapper(
    private val commentResponseMapper: CommentMapper,
    private val reasonResponseMapper: CaseReasonMapper,
    private val formInfoResponseMapper: FormInfoMapper
) {

    /**
     * A null or unmatched reason becomes CaseClosureReason.UNKNOWN, a null comment list stays
     * null, and a missing closable flag counts as not closable.
     */
    fun mapCaseItem(response: MyCaseItemResponse): MyCase {
        return MyCase(
            id = response.id,
            parentId = response.parentId,
            subject = response.subject,
            createdOn = response.createdOn,
            lastModifiedOn = response.lastModifiedOn,
            status = response.status,
            reason = reasonResponseMapper.mapCaseReason(response.reason),
            comments = commentResponseMapper.mapComments(response.comments),
            isClosable = response.closableByCustomer ?: false,
            formInfo = formInfoResponseMapper.mapFormInfo(response.formInfo)
        )
    }

    fun toCaseList(cases: List<MyCase>, waitingTime: Int): MyCasesItems {
        return MyCasesItems(cases = cases, waitingTime = waitingTime)
    }
}
