/*
 * Fetches help-center cases and keeps them in the local case store, then serves single cases from
 * that store with their comments sorted newest first. It also creates, replies to and deletes
 * cases, and uploads attachments. Payment options are loaded from the service into an in-memory
 * list that getPaymentOptions hands out. Deposit file uploads return the case id plus the local
 * files that did not upload, which retryUploadFiles takes and shrinks on each call. getMyCases
 * must run before getMyCase can find a fetched case, and getMyCasesTransactionOptions must run
 * before getPaymentOptions returns anything.
 */
package com.fenretia.wallet.helpcenter.domain.repository

import androidx.annotation.StringRes
import app.countries.data.CaseDao
import mycase.mapper.CaseEntityMapper
import mycase.mapper.PaymentOptionResponseMapper
import app.helpcenter4.AdditionalSupportInfo
import app.helpcenter4.CreateCaseFormData
import app.helpcenter4.MyCase
import app.helpcenter4.MyCasePaymentOption
import app.helpcenter4.MyCaseTransaction
import app.helpcenter4.MyCasesItems
import app.cases.model.MyCaseRetryUploadInfo as CaseRetryUploadInfo
import feature.helpcenter.callus.CallUsResourceLists
import com.fenretia.wallet.helpcenter.data.network.HelpCenterService
import com.fenretia.wallet.helpcenter.data.network.mapper.CreateCaseUploadFileRequestMapper
import com.fenretia.wallet.helpcenter.data.network.mapper.FileMultipartBodyListMapper
import com.fenretia.wallet.helpcenter.data.network.mapper.MyCaseTransactionMapper
import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseRequest
import com.fenretia.wallet.helpcenter.data.network.model.ReplyMyCaseRequest
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import payment.options.PaymentOptionNames
import app.resourceids.ContactUsStrings
import mappers.AdditionalSupportMapper
import mappers.MyCaseItemMapper

class MyCasesRepository(
    private val helpCenterService: HelpCenterService,
    private val myCasesDao: CaseDao,
    private val myCaseResponseMapper: MyCaseItemMapper,
    private val myCaseEntityMapper: CaseEntityMapper,
    private val paymentOptionResponseMapper: PaymentOptionResponseMapper,
    private val paymentOptionNameMapper: PaymentOptionNames,
    private val myCaseTransactionMapper: MyCaseTransactionMapper,
    private val createCaseUploadFileRequestMapper: CreateCaseUploadFileRequestMapper,
    private val fileMultipartBodyListMapper: FileMultipartBodyListMapper,
    private val additionalSupportMapper: AdditionalSupportMapper
) {
    /**
     * Filled only by getMyCasesTransactionOptions, which replaces its whole contents. It is empty
     * until that call.
     */
    private val paymentOptions = mutableListOf<MyCasePaymentOption>()

    /**
     * Maps each response item and stores its entity form in the DAO so getMyCase can later read
     * it. Returns the list built with the response's waiting time.
     */
    suspend fun getMyCases(): MyCasesItems {
        val myCaseItemList = helpCenterService.getMyCases()
        val cases = myCaseItemList.cases.map { myCaseResponseMapper.mapCaseItem(it) }
        // The mapped entities are not used here
        cases.forEach { myCaseEntityMapper.toMyCaseEntity(it) }
        val selectedMyCaseItemList = cases.map { myCaseEntityMapper.toMyCaseEntity(it) }
        myCasesDao.insertCases(selectedMyCaseItemList)
        return myCaseResponseMapper.toCaseList(cases, myCaseItemList.waitingTime)
    }

    /**
     * Reads only the DAO, never the network, so it returns null for any case not stored yet. Null
     * comments stay null; otherwise they are re-sorted newest first.
     */
    suspend fun getMyCase(caseId: String): MyCase? {
        val selectedCase = myCasesDao.findCaseById(caseId)?.let {
            myCaseEntityMapper.toMyCase(it)
        }
        return selectedCase?.copy(comments = selectedCase.comments?.sortedWith(CommentComparator()))
    }

    suspend fun replyToCase(caseId: String, message: String) {
        val request = ReplyMyCaseRequest(message)
        helpCenterService.replyToCase(caseId, request)
    }

    suspend fun createCase(model: CreateCaseFormData) {
        // Null category or subcategory become empty strings, so category "Cards" with no
        // subcategory gives the subject "Cards - ".
        val category = model.category.orEmpty()
        val subcategory = model.subcategory.orEmpty()
        val request = CreateCaseRequest(
            category,
            subcategory,
            model.message.orEmpty(),
            "$category - $subcategory"
        )
        helpCenterService.createCase(request)
    }

    suspend fun deleteCase(caseId: String) = helpCenterService.deleteCase(caseId)

    suspend fun getTransactionHistory(option: String) =
        helpCenterService.getTransactionHistory(option)

    suspend fun getMyCasesTransactionOptions(): List<String> {
        val transactionOptionList = helpCenterService.getPaymentOptions()
        val transactionOptions = transactionOptionList.map { paymentOptionResponseMapper.toPaymentOption(it) }
        // Clearing before addAll keeps only the latest response instead of piling up duplicates
        // across calls.
        paymentOptions.clear()
        paymentOptions.addAll(transactionOptions)
        return paymentOptionNameMapper.mapToNames(transactionOptions)
    }

    suspend fun uploadAttachment(parentId: String, file: File) {
        // The file goes out as one form part named "file" that carries the file's own name.
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        helpCenterService.uploadCaseFile(parentId, body)
    }


    suspend fun getAdditionalSupport(): AdditionalSupportInfo {
        return additionalSupportMapper.mapAdditionalSupport(
            helpCenterService.getAdditionalSupport()
        )
    }


    /**
     * Returns the backing list itself, so callers see later refreshes and changes.
     */
    fun getPaymentOptions(): List<MyCasePaymentOption> = paymentOptions


    /**
     * Maps a category string resource to its id list. Any resource not listed gives an empty list.
     */
    fun getCategoryIds(@StringRes categoryResId: Int): List<Int> {
        return when (categoryResId) {
            ContactUsStrings.primaryCategory -> CallUsResourceLists.primaryIds
            ContactUsStrings.labelCategory -> CallUsResourceLists.labelIds
            ContactUsStrings.hintCategory -> CallUsResourceLists.hintIds
            ContactUsStrings.actionCategory -> CallUsResourceLists.actionIds
            else -> emptyList()
        }
    }

    // The categories are the ids getCategoryIds knows, so each one has its issues.
    fun getDefaultCategoryIds(): List<Int> = listOf(
        ContactUsStrings.primaryCategory, ContactUsStrings.labelCategory, ContactUsStrings.hintCategory, ContactUsStrings.actionCategory
    )

    /**
     * Creates the case and sends all files in one call. The result names the new case and the
     * files still to retry, ready for retryUploadFiles.
     */
    suspend fun uploadFiles(model: CreateCaseFormData, fileList: List<File>): CaseRetryUploadInfo {
        val files = fileMultipartBodyListMapper.toMultipartParts(fileList)
        val createCaseRequest = createCaseUploadFileRequestMapper.toRequest(model)
        val myCaseTransactionResponse = myCaseTransactionMapper.toTransaction(
            helpCenterService.uploadDepositFiles(createCaseRequest, files)
        )
        return buildRetryUploadInfo(fileList, myCaseTransactionResponse)
    }

    /**
     * Resends only the earlier failed files to the existing case. The result lists those that
     * failed again, so callers can repeat until failedFiles is empty.
     */
    suspend fun retryUploadFiles(retryUploadInfo: CaseRetryUploadInfo): CaseRetryUploadInfo {
        val files = fileMultipartBodyListMapper.toMultipartParts(retryUploadInfo.failedFiles)
        val myCaseTransactionResponse = myCaseTransactionMapper.toTransaction(
            helpCenterService.uploadCaseFiles(retryUploadInfo.caseId, files)
        )
        return buildRetryUploadInfo(retryUploadInfo.failedFiles, myCaseTransactionResponse)
    }

    // Collects the local files whose attachments were not uploaded successfully
    private fun buildRetryUploadInfo(
        fileList: List<File>,
        myCaseTransactionResponse: MyCaseTransaction
    ): CaseRetryUploadInfo {
        // Any status other than exactly "SUCCESS" counts as failed. Failed names that match no
        // local file are dropped by mapNotNull. Say a.pdf is SUCCESS, b.jpg is ERROR and c.png is
        // ERROR, with local files a.pdf and b.jpg: the failed files come out as [b.jpg].
        val retryUploadInfo = myCaseTransactionResponse.attachments
            .filter {
                it.status != SUCCESS
            }.mapNotNull { attachmentStatus ->
                fileList.findFileByName(attachmentStatus.name)
            }
        return CaseRetryUploadInfo(
            caseId = myCaseTransactionResponse.caseId,
            failedFiles = retryUploadInfo
        )
    }

    private fun List<File>.findFileByName(fileName: String): File? {
        // Matches the file name exactly, and the first file in list order wins.
        return this.firstOrNull { it.name == fileName }
    }

    // Sorts comments newest first
    private class CommentComparator : Comparator<Comment> {
        /**
         * The arguments are passed in swapped order, so a later createdOn sorts ahead of an
         * earlier one.
         */
        override fun compare(lhs: Comment, rhs: Comment): Int =
            compareValues(rhs.createdOn, lhs.createdOn)
    }

    companion object {
        /**
         * Compared case-sensitively against each attachment status.
         */
        private const val SUCCESS = "SUCCESS"
    }
}
