/*
 * Drives the case details screen: it loads a case from MyCasesRepository, maps it for display and
 * pushes it to CaseDetailsView, then handles replies, attachments, closing and the camera
 * permission. Every view update goes through applyOnView, and repository calls run inside
 * asyncWithView blocks. loadCase has to run first, because it creates the reply form validator
 * that showFieldError later writes to. Camera access goes from onCameraPermissionResult to a
 * permission request tagged with ACCESS_CAMERA_REQUEST_CODE, and then to onPermissionResult.
 */
package com.fenretia.wallet.contactus.ui.mycases.details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.contactus.domain.repository.MyCasesRepository
import com.fenretia.wallet.contactus.domain.repository.model.Comment
import com.fenretia.wallet.utils.FlowFormValidator
import contactus.R
import app.auth3.ModelProvider as PresenterFacade
import helper.MyCaseHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import mapper.MyCaseMapper
import uimodel.MyCase
import java.io.File
import java.util.Calendar

class CaseDetailsPresenter(
    private val myCasesRepository: MyCasesRepository,
    private val myCaseMapper: MyCaseMapper,
    private val myCaseHelper: MyCaseHelper,
    presenterFacade: PresenterFacade
) : BasePresenter<CaseDetailsView>(presenterFacade), CaseDetailsPresenterContract {

    /**
     * Set by setUpFormFields; until then showFieldError does nothing.
     */
    private var formValidator: FlowFormValidator? = null

    // Enables the reply action whenever the reply form becomes valid or invalid.
    private fun setUpFormFields(): Job = launchFlow(
        FlowFormValidator.Builder(debounceMillis = 0L)
            .addField(R.id.reply_input, null)
            .build()
            .also { formValidator = it }
            .observeValidity()
            .onEach { isValid ->
                applyOnView {
                    // With a zero debounce, each validity change reaches the view at once.
                    setReplyEnabled(isValid)
                }
            }
    )

    private fun showCaseStatus(uiModel: MyCase) {
        // Closed cases get no status message.
        if (uiModel.isClosed.not()) {
            // The when has no else branch, so Empty and Status are the only State subtypes.
            val message = when (uiModel.state) {
                is MyCase.State.Empty -> R.string.case_status_empty
                is MyCase.State.Status -> R.string.case_status
            }
            applyOnView { showStatusMessage(message, uiModel.state) }
        }
    }

    override fun onBackClicked() {
        applyOnView { navigateBack() }
    }

    override fun loadCase(myCaseId: String, shouldFetchCaseDetails: Boolean) {
        // Each call builds a new validator and replaces the stored one.
        setUpFormFields()
        asyncWithView {
            if (shouldFetchCaseDetails) {
                applyOnView { showLoading() }
                // When asked, the case list is refetched before the details are read, so
                // getCaseDetails sees the refreshed data.
                myCasesRepository.fetchMyCases()
            }
            // If the case is missing or the mapper returns null, nothing is shown, but loading is
            // still hidden below.
            myCasesRepository.getCaseDetails(myCaseId)?.let {
                myCaseMapper.map(it)?.let { myCase ->
                    applyOnView { showCaseDetails(myCase) }
                    showCaseStatus(myCase)
                }
            }
            applyOnView {
                hideLoading()
            }
        }
    }

    override fun onActivityResultData(resultData: Intent?) {
        // Multi-select results arrive in clipData, one item per file, and a single pick arrives in
        // data. Both are checked, so an intent that carries both adds every URI it holds.
        resultData?.let { intent ->
            intent.clipData?.let { clip ->
                for (index in 0 until clip.itemCount) {
                    val uri = clip.getItemAt(index).uri
                    applyOnView {
                        addAttachment(uri)
                    }
                }
            }
            intent.data?.let { uri ->
                applyOnView {
                    addAttachment(uri)
                }
            }
        }
    }

    override fun onError(exception: Exception) {
        errorHandler.handleError(exception)
    }

    override fun onCaseStateChanged(state: MyCase.State) {
        when (state) {
            is MyCase.State.Empty -> applyOnView { showEmptyStatus() }
            is MyCase.State.Status -> applyOnView { showStatus(state.label, state.description) }
        }
    }

    override fun showFieldError(message: String) {
        formValidator?.setFieldValue(R.id.reply_input, message)
    }

    override fun updateCloseButton(myCase: MyCase?) {
        // A null case, an already closed case or a case that is not closeable all hide the button.
        if (myCase == null || myCase.isClosed || myCase.isCloseable.not()) {
            applyOnView { hideCloseButton() }
        } else {
            applyOnView { showCloseButton() }
        }
    }

    override fun onPermissionResult(requestCode: Int, grantResults: List<Int>) {
        // Only the first result counts. An empty list gives null, which reads as denied.
        val isGranted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            // A grant for any other request code does nothing, while a denial shows the message
            // whatever the code.
            when (requestCode) {
                ACCESS_CAMERA_REQUEST_CODE -> {
                    applyOnView { openCamera() }
                }
            }
        } else {
            applyOnView { showPermissionDenied() }
        }
    }

    override fun closeCase(myCase: MyCase) {
        applyOnView {
            showLoading()
        }
        asyncWithView {
            // The repository result is not used. The view gets a local copy of the case marked
            // closed by myCaseHelper.
            myCasesRepository.closeCase(myCase.id).also {
                applyOnView {
                    updateClosedCase(myCaseHelper.markAsClosed(myCase))
                    hideLoading()
                }
            }
        }
    }

    override fun onTabSelected(position: Int) {
        // Positions other than 0 and 1 are ignored.
        when (position) {
            0 -> applyOnView { selectFirstOption() }
            1 -> applyOnView { selectSecondOption() }
        }
    }

    override fun onCloseCaseResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            applyOnView { showCloseCaseResult() }
        }
    }

    override fun onCaseClosed(isSuccessful: Boolean) {
        if (isSuccessful) {
            applyOnView { showCaseClosed() }
        }
    }

    override fun onCameraPermissionResult(hasPermission: Boolean) {
        if (hasPermission.not()) {
            applyOnView {
                // The answer comes back through onPermissionResult with this same code, which
                // opens the camera when the permission is granted.
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    ACCESS_CAMERA_REQUEST_CODE
                )
            }
        } else {
            applyOnView {
                openCamera()
            }
        }
    }

    override fun startFilesUpload(files: List<File>, parentId: String) {
        asyncWithView {
            // One child coroutine is launched per file, and joinAll waits for all of them before
            // loading is hidden. An empty list hides loading straight away.
            files.map { file ->
                launch {
                    myCasesRepository.uploadFile(parentId, file)
                }
            }.joinAll()
            applyOnView {
                hideLoading()
            }
        }
    }

    override fun onReplyClicked(myCase: MyCase, message: String, uris: List<Uri>) {
        applyOnView {
            showLoading()
        }
        asyncWithView {
            // The new comment is built locally with the current time, not reloaded from the
            // repository.
            myCasesRepository.replyToCase(myCase.id, message).also {
                applyOnView {
                    showReply(
                        myCaseHelper.addComment(
                            myCase,
                            Comment(message, Calendar.getInstance(), true)
                        )
                    )
                }
            }
        }
        // This runs right after the reply coroutine starts, without waiting for it. With
        // attachments and a parent id, the view takes over the upload; otherwise loading is hidden
        // here, possibly before the reply finishes.
        val parentId = myCase.parentId
        if (uris.isNotEmpty() && parentId != null) {
            applyOnView {
                uploadFiles(uris, parentId)
            }
        } else {
            applyOnView {
                hideLoading()
            }
        }
    }

    companion object {
        /**
         * Used both for the camera permission request and for the match in onPermissionResult.
         */
        @VisibleForTesting
        const val ACCESS_CAMERA_REQUEST_CODE = 44
    }

}
