/*
 * Presenter for a case details screen that loads a case through MyCasesRepository, maps it to a UI
 * model and pushes its summary and state to the view. It also handles replying, closing the case,
 * picking images and uploading attachments. All view updates go through applyOnView, and
 * repository calls run inside launchCoroutine wrapped in runCatching, so exceptions reach
 * handleError instead of escaping. A validator flow started by loadCase enables the submit button
 * only while the reply text is non-empty, and onTextChanged feeds text into it. Camera use is
 * gated by a CAMERA permission request whose result comes back through onRequestPermissionsResult,
 * which then creates a temp file in the given cache directory.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.domain.repository.MyCasesRepository
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment
import com.fenretia.wallet.helpcenter.ui.mycases.util.TempFileCreator
import com.fenretia.wallet.helpcenter.ui.mycases.util.FileCreationResult as TempFileResult
import com.fenretia.wallet.utils.FlowFormValidator
import helpcenter.cases.CaseDetailsMapper
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import app.cases.mapper.CaseUiMapper
import app.cases.model.MyCaseItemUiModel
import app.auth3.ModelProvider as PresenterFacade
import app.resourceids.ContactUsStrings
import app.resourceids.ResourceIds

internal class CaseDetailsPresenter(
    private val myCasesRepository: MyCasesRepository,
    private val myCaseMapper: CaseUiMapper,
    private val myCaseHelper: CaseDetailsMapper,
    private val tempFileCreator: TempFileCreator,
    presenterFacade: PresenterFacade,
) : BasePresenter<CaseDetailsView>(presenterFacade),
    CaseDetailsContract {

    companion object {
        /**
         * The same code is sent with the permission request and checked on the result; a granted
         * result carrying any other code starts nothing.
         */
        @VisibleForTesting
        const val ACCESS_CAMERA_REQUEST_CODE = 44
    }

    /**
     * Stays null until the first loadCase, and while it is null onTextChanged has no effect.
     */
    private var formValidator: FlowFormValidator? = null
    /**
     * Keeps the launched validator flow so that loadCase can skip starting a second one while this
     * one is still active.
     */
    private var formFieldsJob: Job? = null

    /**
     * A debounce of zero validates each setValue at once, and every emitted state directly toggles
     * the submit button.
     */
    private fun setUpFormFields() = launchFlow(
        FlowFormValidator.Builder(debounceTimeout = 0L)
            .addNonEmptyTextField(ResourceIds.replyMessageInput, null)
            .build()
            .also {
                // The validator is stored before its state is collected, so onTextChanged writes
                // to the same instance that drives the button.
                formValidator = it
            }
            .validationState
            .onEach { isReady -> applyOnView { it.setSubmitEnabled(isReady) } }
    )

    private fun renderCaseState(uiModel: MyCaseItemUiModel) {
        // Closed cases get no state label. For open ones the state subtype picks the string, and
        // the state itself is passed along so a later click can be routed by onCaseStateClicked.
        if (!uiModel.isClosed()) {
            val stringResourceId = when (uiModel.state) {
                is MyCaseItemUiModel.CaseState.CaseStateDefault -> ContactUsStrings.caseStateDefault
                is MyCaseItemUiModel.CaseState.FillForm -> ContactUsStrings.caseStateFillForm
            }
            applyOnView { it.showCaseState(stringResourceId, uiModel.state) }
        }
    }

    private fun startCameraOrGallery(cacheDir: File) {
        // On success the view shows the file's path and uploads it; on failure the exception is
        // only logged and the view is not told.
        when (val result = tempFileCreator.createTempFile(cacheDir)) {
            is TempFileResult.Success -> result.file.also { imageFile ->
                applyOnView { view ->
                    view.showPhoto(imageFile.absolutePath)
                    view.uploadImageFile(imageFile)
                }
            }
            is TempFileResult.Failure -> errorLogger.logError(result.exception)
        }
    }

    override fun onCloseCaseClicked() = applyOnView { it.hideLoading() }

    override fun onConfirmCloseCase(myCase: MyCaseItemUiModel) {
        applyOnView { it.showProgress() }
        launchCoroutine {
            // When deleteCase succeeds, closeCase derives the updated model that is shown. When it
            // fails, handleError runs and progress is not hidden here.
            val result = runCatching { myCasesRepository.deleteCase(myCase.id) }
            if (result.isSuccess) {
                applyOnView {
                    it.hideProgress()
                    it.showCaseDetails(myCaseHelper.closeCase(myCase))
                }
            }
            result.exceptionOrNull()?.run(::handleError)
        }
    }

    override fun uploadFiles(files: List<File>, parentId: String) {
        launchCoroutine {
            // Each async sits in its own coroutineScope, which waits for it, so the uploads run
            // one after another before awaitAll returns.
            val result = runCatching {
                files.map { file ->
                    coroutineScope {
                        async {
                            // each upload reports its own failure
                            runCatching { myCasesRepository.uploadAttachment(parentId, file) }
                                .onFailure(::handleError)
                        }
                    }
                }
                    .awaitAll()
            }
            // Inner failures are caught per file, so this outer result normally succeeds and
            // progress is hidden even when some uploads failed.
            if (result.isSuccess) applyOnView { it.hideProgress() }
        }
    }

    override fun onUploadSourceSelected(position: Int) {
        // Positions other than 0 and 1 do nothing.
        when (position) {
            0 -> applyOnView { it.hideKeyboard() }
            1 -> applyOnView { it.openGallery() }
        }
    }

    override fun loadCase(myCaseId: String, shouldFetchCaseDetails: Boolean) {
        // One validator flow at a time; a recreated screen's new scope gets a new one.
        if (formFieldsJob?.isActive != true) formFieldsJob = setUpFormFields()
        launchCoroutine {
            if (shouldFetchCaseDetails) {
                applyOnView { it.showProgress() }
                // The list is refreshed first; a failure here is reported but does not stop the
                // single-case lookup below.
                runCatching { myCasesRepository.getMyCases() }
                    .exceptionOrNull()
                    ?.run(::handleError)
            }
            // Whether or not the lookup succeeds, progress is hidden at the end, including when
            // shouldFetchCaseDetails was false and no progress was shown.
            val result = runCatching { myCasesRepository.getMyCase(myCaseId) }
            result.getOrNull()?.also { caseItem ->
                val myCase = myCaseMapper.mapCase(caseItem)
                applyOnView { it.showCaseSummary(myCase) }
                renderCaseState(myCase)
            }
            result.exceptionOrNull()?.run(::handleError)
            applyOnView { it.hideProgress() }
        }
    }

    override fun onSelectFilesResult(resultData: Intent?) {
        resultData?.run {
            // Multi-select items and the single data URI are both added, so an intent carrying
            // both yields every entry; a data URI already among the items is not added again.
            clipData
                ?.run {
                    repeat(itemCount) { index ->
                        getItemAt(index).uri.also {
                            applyOnView { view -> view.onImageSelected(it) }
                        }
                    }
                }
            // Example: clip items A and B with data B gives A and B once each, while data C with
            // no clipData gives just C.
            data?.takeIf { uri -> clipData?.run { (0 until itemCount).none { getItemAt(it).uri == uri } } ?: true }
                ?.also {
                    applyOnView { view -> view.onImageSelected(it) }
                }
        }
    }

    override fun onOpenCameraResult(isSuccessful: Boolean) {
        if (isSuccessful) applyOnView { it.dismissDialog() }
    }

    override fun onTextChanged(
        message: String
    ) = formValidator?.setValue(ResourceIds.replyMessageInput, message) ?: Unit

    override fun onRequestPermissionsResult(requestCode: Int, grantResults: List<Int>, cacheDir: File) {
        // Only the first grant result is checked, so an empty list is treated as a denial.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == ACCESS_CAMERA_REQUEST_CODE) startCameraOrGallery(cacheDir)
        } else {
            // openCamera shows the view's permission-denied toast; it does not launch the camera.
            applyOnView { it.openCamera() }
        }
    }

    override fun onCaseFormResult(isSuccessful: Boolean) {
        if (isSuccessful) applyOnView { it.showLoading() }
    }

    override fun onCaseStateClicked(state: MyCaseItemUiModel.CaseState) {
        when (state) {
            is MyCaseItemUiModel.CaseState.CaseStateDefault -> applyOnView { it.showCamera() }
            is MyCaseItemUiModel.CaseState.FillForm -> applyOnView { it.openWebForm(state.formUrl, state.endUrl) }
        }
    }

    override fun onOptionsMenuCreated(myCase: MyCaseItemUiModel?) {
        // The image picker appears only for a case that exists, is open and is closable; any other
        // case, including null, shows an error.
        if (myCase != null && !myCase.isClosed() && myCase.isClosable) {
            applyOnView { it.showImagePicker() }
        } else {
            applyOnView { it.showError() }
        }
    }

    override fun onCameraRequested(hasPermission: Boolean, cacheDir: File) {
        if (!hasPermission) {
            applyOnView {
                it.requestPermissions2(
                    arrayOf(Manifest.permission.CAMERA),
                    ACCESS_CAMERA_REQUEST_CODE
                )
            }
        } else {
            startCameraOrGallery(cacheDir)
        }
    }

    override fun onCommentSubmitted(myCase: MyCaseItemUiModel, message: String, uris: List<Uri>) {
        applyOnView { it.showProgress() }
        launchCoroutine {
            // On success the new comment is appended locally through addComment with the current
            // time, without fetching the case again.
            val result = runCatching { myCasesRepository.replyToCase(myCase.id, message) }
            if (result.isSuccess) {
                val newComment = Comment(message, Calendar.getInstance(), true)
                applyOnView { it.showCaseStatus(myCaseHelper.addComment(myCase, newComment)) }
                // With attachments and a parent id, the loader stays up for the upload; otherwise it
                // is hidden here. Attachments are uploaded only once the reply has been sent.
                myCase.parentId
                    .takeIf { uris.isNotEmpty() && it != null }
                    ?.let { parentId -> applyOnView { view -> view.uploadImages(uris, parentId) } }
                    ?: applyOnView { it.hideProgress() }
            }
            // On failure progress is not hidden here, and the error goes to handleError.
            result.exceptionOrNull()?.run(::handleError)
        }
    }
}
