/*
 * Runs a support-case detail screen. init loads a case through the repository, maps it for
 * display, and hides the reply form when the case is not open. An attachment starts at
 * onAttachClicked and goes through the permission checks, which either ask the view for runtime
 * permissions or open the file picker or camera. onRequestPermissionsResult resumes that flow by
 * request code, and picked URIs come back through onIntentReceived. Reply and close actions show
 * loading, call the repository in a coroutine and pass mapped results to the view.
 */
package com.fenretia.wallet.contactus.ui.mycases

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.contactus.ContactUsResources.IdResources
import com.fenretia.wallet.contactus.domain.repository.MyCasesRepository
import com.fenretia.wallet.contactus.ui.mycases.mapper.BillingAddressContract
import com.fenretia.wallet.shared.utils.OsVersionAndroidHelper
import com.fenretia.wallet.utils.FormValidator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import v5.MyCase

class CaseDetailsPresenter @Inject constructor(
    private val myCasesRepository: MyCasesRepository,
    private val myCaseMapper: BillingAddressContract,
    private val osVersionAndroidHelper: OsVersionAndroidHelper,
    presenterFacade: PresenterFacade
) : BasePresenter<CaseDetailsContract.CaseDetailsView>(presenterFacade),
    CaseDetailsContract.CaseDetailsPresenter {

    companion object {
        /**
         * STEP_ZERO and STEP_ONE are the only step values onStepChanged reacts to; any other step
         * is ignored.
         */
        @VisibleForTesting
        internal const val STEP_ZERO = 0

        @VisibleForTesting
        internal const val STEP_ONE = 1

        /**
         * The two request codes tell onRequestPermissionsResult which request it is answering: 43
         * for storage, 44 for camera.
         */
        @VisibleForTesting
        internal const val STORAGE_REQUEST_CODE = 43

        @VisibleForTesting
        internal const val CAMERA_REQUEST_CODE = 44
    }

    /**
     * Holds the validator built by setUpFormFields. It stays null until init runs, so logMessage
     * does nothing before that.
     */
    private var logger: FormValidator? = null

    // Enables or disables the reply action whenever the reply input's validity changes.
    private fun setUpFormFields(): Job {
        // With a debounce of 0, every change to the reply input is re-validated immediately.
        val validator = FormValidator.ValidationOptions(debounceMillis = 0L)
            .addField(IdResources.REPLY_INPUT, null)
            .build()
        logger = validator
        return launchFlow(
            validator.validity
                .onEach { isValid ->
                    applyOnView { setReplyEnabled(isValid) }
                }
        )
    }

    override fun init(myCaseId: String) {
        // Validation is set up before the case load starts, so the reply button state is tracked
        // even if the case never loads.
        setUpFormFields()
        launch {
            // A null case or a null mapping result ends the load without showing anything.
            myCasesRepository.getMyCase(myCaseId)?.let { case ->
                myCaseMapper.map(case)?.let { model ->
                    applyOnView { showCaseDetails(model) }
                    if (!model.isOpen) {
                        applyOnView { hideReplyForm() }
                    }
                }
            }
        }
    }

    override fun onAttachClicked() {
        applyOnView { showAttachmentOptions() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: List<String>,
        grantResults: List<Int>
    ) {
        // Only the first grant result is checked, and an empty result list counts as denied.
        val permission = grantResults.firstOrNull()
        if (permission == null || permission != PackageManager.PERMISSION_GRANTED) {
            applyOnView { showPermissionDenied() }
            return
        }
        // After a grant, a request code other than the two known ones does nothing.
        if (requestCode == STORAGE_REQUEST_CODE) {
            applyOnView { openFilePicker() }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            applyOnView { openCamera() }
        }
    }

    override fun onStoragePermissionChecked(isGranted: Boolean) {
        // Below API 23 permissions are granted at install, so the picker opens without asking,
        // whatever isGranted says.
        if (osVersionAndroidHelper.isAtLeast(Build.VERSION_CODES.M) && !isGranted) {
            applyOnView {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_REQUEST_CODE
                )
            }
        } else {
            applyOnView { openFilePicker() }
        }
    }

    override fun onCameraPermissionChecked(isGranted: Boolean) {
        if (osVersionAndroidHelper.isAtLeast(Build.VERSION_CODES.M) && !isGranted) {
            applyOnView {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_REQUEST_CODE
                )
            }
        } else {
            applyOnView { openCamera() }
        }
    }

    override fun onCameraGranted(isGranted: Boolean) {
        if (isGranted) {
            applyOnView { addCapturedPhoto() }
        }
    }

    /**
     * Multi-select results come in clipData and a single pick in data; both are read, so an intent
     * that carries both adds each of their URIs, and a data URI already in clipData is not added again.
     */
    override fun onIntentReceived(data: Intent?) {
        data?.let { intent ->
            val clipUris = mutableListOf<Uri>()
            intent.clipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    // URIs are remembered here so the data check below can skip duplicates. For
                    // example, clipData holding A and B plus data A adds A and B once each, while
                    // data C would add C as a third.
                    val uri = clipData.getItemAt(i).uri
                    clipUris.add(uri)
                    applyOnView { addAttachment(uri) }
                }
            }
            intent.data?.takeIf { it !in clipUris }?.let { uri ->
                applyOnView { addAttachment(uri) }
            }
        }
    }

    override fun onReplyClicked(myCase: MyCase, message: String, uris: List<Uri>) {
        applyOnView { showLoading() }
        // The reply coroutine is launched, and the upload below is requested right away without
        // waiting for replyToCase.
        launch {
            myCasesRepository.replyToCase(
                caseId = myCase.id,
                message = message
            )
            applyOnView {
                hideLoading()
                showSentReply(
                    caseEmail = myCaseMapper.mapReply(
                        case = myCase,
                        subject = message
                    )
                )
            }
        }
        val orderNumber = myCase.orderNumber
        // Attachments are uploaded only when there is at least one URI and the case has an order
        // number; otherwise they are not uploaded.
        if (uris.isNotEmpty() && orderNumber != null) {
            applyOnView { uploadAttachments(orderNumber, uris) }
        }
    }

    override fun onCancelClicked() {
        applyOnView { closeScreen() }
    }

    override fun onStepChanged(step: Int) {
        when (step) {
            STEP_ZERO -> applyOnView { showFirstStep() }
            STEP_ONE -> applyOnView { showSecondStep() }
        }
    }

    override fun onCloseCaseConfirmed(myCase: MyCase) {
        applyOnView { showLoading() }
        launch {
            myCasesRepository.closeCase(myCase.id)
            applyOnView {
                // The closed case is shown before loading is hidden, and both wait until closeCase
                // returns.
                showCaseClosed(myCaseMapper.mapClosedCase(case = myCase))
                hideLoading()
            }
        }
    }

    override fun showException(exception: Exception) {
        // Exceptions go to the base presenter's errorHandler.
        errorHandler.handle(exception)
    }

    override fun logMessage(message: String) {
        // Writing the text into the reply field makes the validator emit a new validity, which
        // turns the reply action on or off.
        logger?.setFieldValue(IdResources.REPLY_INPUT, message)
    }
}
