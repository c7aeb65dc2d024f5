/*
 * Sits between the contact-us network service and a local case store: cases fetched from the
 * service are mapped, saved through the DAO, and later read back from the store with their
 * comments sorted newest first. Payment options fetched from the service are kept in an in-memory
 * list that paymentOptions returns. That list stays empty until getMyCasesTransactionOptions has
 * run, and each run replaces its contents. Both upload paths send files as multipart parts and map
 * the response into a header. The header holds the case id and the local files whose upload status
 * was not "SUCCESS", and that header is what retryUploadFiles takes back. Category ids come from
 * CategoryIds, chosen by string resource id.
 */
package com.fenretia.wallet.contactus.domain.repository

import androidx.annotation.StringRes
import com.fenretia.wallet.contactus.R
import com.fenretia.wallet.contactus.data.network.ContactUsService
import com.fenretia.wallet.contactus.data.network.mapper.CreateCaseUploadFileRequestMapper
import com.fenretia.wallet.contactus.data.network.mapper.FileMultipartBodyListMapper
import com.fenretia.wallet.contactus.data.network.mapper.MyCaseTransactionMapper
import com.fenretia.wallet.contactus.data.network.model.CreateCaseRequest
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.contactus.data.network.model.ReplyMyCaseRequest
import category.CategoryIds
import casemodel.AdditionalSupport
import casemodel.CaseUiState
import casemodel.MyCaseDetails
import casemodel.MyCasePaymentOption
import casemodel.MyCasesList
import casemodel.UploadTransactionResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import casestorage.MyCasesDao
import casemapping.AdditionalSupportMapper
import casemapping.MyCaseResponseMapper
import entitymapping.MyCaseEntityMapper
import entitymapping.MyCasePaymentOptionMapper
import optionmapping.PaymentOptionNameMapper
import caseheader.CaseHeaderModel

class MyCasesRepository(
    private val contactUsService: ContactUsService,
    private val myCasesDao: MyCasesDao,
    private val myCaseResponseMapper: MyCaseResponseMapper,
    private val myCaseEntityMapper: MyCaseEntityMapper,
    private val paymentOptionResponseMapper: MyCasePaymentOptionMapper,
    private val paymentOptionNameMapper: PaymentOptionNameMapper,
    private val myCaseTransactionMapper: MyCaseTransactionMapper,
    private val createCaseUploadFileRequestMapper: CreateCaseUploadFileRequestMapper,
    private val fileMultipartBodyListMapper: FileMultipartBodyListMapper,
    private val additionalSupportMapper: AdditionalSupportMapper,
) {

    /**
     * Shared by getMyCasesTransactionOptions, which refills it, and paymentOptions, which returns
     * this same mutable list, so holders of that list see later refills.
     */
    private val paymentOptionItems: MutableList<MyCasePaymentOption> = ArrayList()

    /**
     * Returns the raw Retrofit response so the caller must check success itself; the local store
     * is not changed here.
     */
    suspend fun deleteCase(caseId: String): Response<Void> {
        return contactUsService.deleteCase(caseId = caseId)
    }

    /**
     * The subject joins category and title with " - ", for example category "Withdraw" and title
     * "Late" give "Withdraw - Late"; orEmpty turns a null field into an empty string.
     */
    suspend fun createCase(caseUiState: CaseUiState) {
        CreateCaseRequest(
            category = caseUiState.category.orEmpty(),
            title = caseUiState.title.orEmpty(),
            description = caseUiState.description.orEmpty(),
            subject = "${caseUiState.category.orEmpty()} - ${caseUiState.title.orEmpty()}"
        ).let { createCaseRequest ->
            contactUsService.createCase(myCaseRequestModel = createCaseRequest)
        }
    }

    suspend fun getAdditionalSupport(): AdditionalSupport {
        val response = contactUsService.getAdditionalSupport()
        return additionalSupportMapper.map(input = response)
    }

    fun paymentOptions(): List<MyCasePaymentOption> = paymentOptionItems

    fun getDefaultCategoryIds(): List<Int> {
        return CategoryIds.defaultCategoryIds()
    }

    /**
     * Reads only the local store that getMyCases fills, so a case not yet cached gives null; a
     * null comments list stays null after the copy.
     */
    suspend fun getMyCase(id: String): MyCaseDetails? {
        return myCasesDao.getById(id)?.let {
            myCaseEntityMapper.toDetails(it)
        }?.let { details ->
            details.copy(
                comments = details.comments?.sortedWith(CommentDescendingComparator())
            )
        }
    }

    /**
     * Maps every case response to the domain model, converts each to an entity, and stores them
     * all with one insertAll call before building the result with the response's waiting time.
     */
    suspend fun getMyCases(): MyCasesList {
        val myCaseResponse = contactUsService.getCases()
        val myCases = myCaseResponse.cases.map { caseResponse ->
            myCaseResponseMapper.map(caseResponse)
        }
        myCases.forEach {
            myCaseEntityMapper.toEntity(it)
        }
        myCases.map {
            myCaseEntityMapper.toEntity(it)
        }.also {
            myCasesDao.insertAll(it)
        }

        return myCaseResponseMapper.toMyCasesList(myCases, myCaseResponse.waitingTime)
    }

    suspend fun getTransactionHistory(option: String): List<MyCaseTransactionHistoryModel> =
        contactUsService.getTransactionHistory(transactionId = option)

    /**
     * The cache is cleared before the new options are added, so paymentOptions reflects only the
     * latest response; the returned strings are the whole mapped list turned into names.
     */
    suspend fun getMyCasesTransactionOptions(): List<String> {
        val response = contactUsService.getPaymentOptions()
        return response.map { paymentOption ->
            paymentOptionResponseMapper.map(paymentOption)
        }.also { paymentOptions ->
            paymentOptionItems.clear()
            paymentOptionItems.addAll(paymentOptions)
        }.let {
            paymentOptionNameMapper.map(it)
        }
    }

    fun getCategoryIds(@StringRes categoryResId: Int): List<Int> {
        return mapCategoryIds(categoryResId)
    }

    /**
     * Any resource id other than the four listed strings yields an empty list, not the ids from
     * getDefaultCategoryIds.
     */
    private fun mapCategoryIds(@StringRes categoryResId: Int): List<Int> {
        return when (categoryResId) {
            R.string.quick_bet -> CategoryIds.quickBetCategoryIds()
            R.string.instant_deposit -> CategoryIds.instantDepositCategoryIds()
            R.string.withdraw -> CategoryIds.withdrawCategoryIds()
            R.string.wallet_limits -> CategoryIds.limitsCategoryIds()
            else -> emptyList()
        }
    }

    suspend fun replyToCase(caseId: String, message: String) {
        val replyMyCaseRequest = ReplyMyCaseRequest(comment = message)
        contactUsService.updateCase(caseId = caseId, replyMyCaseRequest = replyMyCaseRequest)
    }

    /**
     * Re-sends the header's files to its existing case id; the new header again lists only files
     * that did not succeed, so it can be passed back here until that list is empty.
     */
    suspend fun retryUploadFiles(retryUploadInfo: CaseHeaderModel): CaseHeaderModel {
        val imagesList = fileMultipartBodyListMapper.map(input = retryUploadInfo.files)
        val result = contactUsService.uploadCaseFiles(
            caseId = retryUploadInfo.caseId, imagesList = imagesList
        )

        val input = myCaseTransactionMapper.map(input = result)
        return buildCaseHeader(retryUploadInfo.files, input)
    }

    /**
     * Sends one file as a form part named "file", carrying its file name and the media type
     * multipart/form-data.
     */
    suspend fun uploadCaseFile(parentId: String, file: File) {
        val request = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val multipartFile = MultipartBody.Part.createFormData("file", file.name, request)
        contactUsService.uploadCaseFile(caseId = parentId, file = multipartFile)
    }

    /**
     * Sends all files together with request fields mapped from the UI state; the case id in the
     * returned header comes from the service response.
     */
    suspend fun uploadFiles(model: CaseUiState, fileList: List<File>): CaseHeaderModel {
        val response = contactUsService.createDeposit(
            multipartBody = fileMultipartBodyListMapper.map(input = fileList),
            createCaseUploadFileRequest = createCaseUploadFileRequestMapper.map(input = model)
        )

        val input = myCaseTransactionMapper.map(input = response)
        return buildCaseHeader(fileList, input)
    }

    /**
     * Keeps items whose status is anything but exactly "SUCCESS" and matches each to a local file,
     * dropping items with no match. Example: items a.jpg SUCCESS and b.jpg FAILED with files
     * /x/a.jpg and /x/b.jpg give a header holding only /x/b.jpg.
     */
    private fun buildCaseHeader(fileList: List<File>, it: UploadTransactionResponse) =
        CaseHeaderModel(it.caseId, it.items.filter { uploadFileModel ->
            uploadFileModel.status != "SUCCESS"
        }.mapNotNull { uploadFileModel -> findSelectedFile(fileList, uploadFileModel.fileName) })

    /**
     * Matches on a substring of the full path and returns the first match in list order, so
     * "a.jpg" would also match "/x/ba.jpg" if that file came earlier.
     */
    private fun findSelectedFile(selectedFiles: List<File>, fileName: String): File? {
        return selectedFiles.find { selectedFileModel ->
            selectedFileModel.path.contains(fileName)
        }
    }

    companion object
}
