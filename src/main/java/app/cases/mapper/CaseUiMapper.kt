/*
 * Builds the UI model for each support case from a MyCase record, handing each field to a
 * dedicated mapper or to the date formatter. mapCases runs mapCase on every case, keeps the input
 * order, and attaches the caller's waiting time unchanged. The mappers share no state, so the
 * calls can run in any order.
 */
package app.cases.mapper

import app.cases.model.MyCasesUiModel as CasesUiModel
import app.cases.model.MyCaseItemUiModel
import app.helpcenter4.MyCase
import session.DateFormatter
import session.DateTimePattern

class CaseUiMapper(
    private val caseStatusMapper: CaseStatusMapper,
    private val issueMapper: IssueMapper,
    private val commentMapper: CommentMapper,
    private val categoryMapper: CaseSubjectMapper,
    private val caseStateMapper: FormInfoMapper,
    private val localizedDateTimeHelper: DateFormatter
) {

    fun mapCase(myCase: MyCase) = MyCaseItemUiModel(
        id = myCase.id,
        parentId = myCase.parentId,
        category = categoryMapper.formatSubject(myCase),
        issue = issueMapper.getIssueTitleRes(issueMapper.parseIssue(myCase)),
        date = localizedDateTimeHelper.formatDate(myCase.lastModifiedOn, DateTimePattern.DATE_AND_TIME),
        status = myCase.status,
        reason = myCase.reason,
        tagTextId = caseStatusMapper.toStatusLabelRes(myCase.status, myCase.reason),
        tagStatus = caseStatusMapper.toTagStatus(myCase.status),
        caseStatus = caseStatusMapper.toCaseStatus(myCase.status),
        comments = commentMapper.toCommentItems(myCase.comments),
        isClosable = myCase.isClosable,
        state = caseStateMapper.map(myCase.formInfo)
    )

    fun mapCases(myCases: List<MyCase>, waitingTime: Int) = CasesUiModel(
        cases = myCases.map { mapCase(it) },
        waitingTime = waitingTime
    )

}
