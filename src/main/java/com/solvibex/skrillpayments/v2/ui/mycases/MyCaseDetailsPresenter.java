/*
 * Drives the case-details screen: it loads the case, checks the message field, sends messages,
 * closes the case and runs the attachment flow. Repository calls run on the io scheduler, results
 * come back on the main thread, and they reach the view through ifViewAttached. Attaching goes
 * from picker option to permission check, then to a permission request or straight to the picker
 * or camera. Results come back through onRequestPermissionsResult or handleActivityResult and end
 * in addAttachment. The request codes below tie each result to the step that started it.
 * formValidator is created in loadCase and must exist before onViewStarted or setMessageText use
 * it.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.R;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.repository.FileUploader;
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.mycases.presentation.MyCaseMapper;
import com.solvibex.skrillpayments.v2.ui.mycases.presentation.model.MyCaseUiModel;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.FormValidator;

import java.util.List;

/**
 * Case details screen presenter
 */

public class MyCaseDetailsPresenter extends BasePresenter<MyCaseDetailsView> implements
        MyCaseDetailsPresenterApi {

    /**
     * Each code is distinct: 41 and 42 are matched in handleActivityResult, 43 and 44 in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_FILE_OPEN = 42;
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 43;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 44;
    private static final int REQUEST_CODE_CAMERA_OPEN = 41;

    private final MyCaseMapper caseMapper;
    private final FileUploader caseRepository;
    private final RemoteConfigRepository settings;
    /**
     * Null until initForm runs; requireFormValidator throws instead of letting a null slip
     * through.
     */
    private FormValidator formValidator;

    MyCaseDetailsPresenter(@NonNull AnalyticsHub tracker,
                           @NonNull FileUploader caseRepository,
                           @NonNull RemoteConfigRepository settings,
                           @NonNull MyCaseMapper caseMapper) {
        super(tracker);
        this.caseRepository = caseRepository;
        this.settings = settings;
        this.caseMapper = caseMapper;
    }

    /**
     * Only appends the sent message to the thread; attachments are started separately by
     * uploadAttachmentsAfterSend.
     */
    private void uploadAndSendMessage(MyCaseUiModel caseModel, String messageText) throws Exception {
        ifViewAttached(r -> showMessageAdded(caseModel, messageText, r));
    }

    /**
     * Skipped when nothing is attached or the case has no upload id, so the view is not asked to
     * upload an empty list.
     */
    private void uploadAttachmentsAfterSend(MyCaseUiModel caseModel,
                                            List uris) throws Exception {
        String caseId = caseModel.getUploadId();
        if (!uris.isEmpty() && caseId != null) {
            ifViewAttached(r -> r.uploadAttachments(caseId, uris));
        }
    }

    private void setLoadingState(Boolean loading) throws Exception {
        ifViewAttached(r -> r.setLoading(loading));
    }

    /**
     * Registers a single field keyed by the message EditText id; setMessageText feeds it and
     * observeValidity reports on it.
     */
    private void initForm() {
        FormValidator.Builder builder = new FormValidator.Builder(0L, io.reactivex.schedulers.Schedulers.computation());
        builder.addField(R.id.et_message, null);
        formValidator = builder.build();
    }

    /**
     * Each validity change turns the submit button on or off on the main thread. This runs from
     * onViewStarted; in the activity, onCreate calls loadCase, and so initForm, before the view
     * starts, so the validator exists here.
     */
    private void bindFormValidation() {
        addDisposable(requireFormValidator().observeValidity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(valid -> ifViewAttached(r -> r.setSubmitEnabled(valid))));
    }

    private FormValidator requireFormValidator() {
        if (formValidator == null) {
            throw new IllegalStateException("The form validator has not been initialized. Did you call initForm()?");
        } else {
            return formValidator;
        }
    }

    private void onCaseLoaded(MyCaseUiModel caseModel) throws Exception {
        ifViewAttached(r -> renderCase(caseModel, r));
    }

    /**
     * Submit first follows the remote attachment-upload flag; later validity emissions from
     * bindFormValidation overwrite it.
     */
    private void renderCase(MyCaseUiModel caseModel, MyCaseDetailsView r) {
        r.showCase(caseModel);
        r.setSubmitEnabled(settings.isAttachmentUploadEnabled());
        if (!caseModel.isClosed()) {
            r.showAttachButton();
        }
    }

    /**
     * Hides the progress shown by sendMessage; the view reads only the first message of the model
     * returned by withNewMessage.
     */
    private void showMessageAdded(MyCaseUiModel caseModel, String messageText, MyCaseDetailsView r) {
        r.hideProgress();
        r.addCaseMessage(caseMapper.withNewMessage(caseModel, messageText));
    }

    private void showClosedCaseView(MyCaseUiModel caseModel, MyCaseDetailsView r) {
        r.hideProgress();
        r.showClosedCase(caseMapper.toClosed(caseModel));
    }

    private void showClosedCase(MyCaseUiModel caseModel) throws Exception {
        ifViewAttached(r -> showClosedCaseView(caseModel, r));
    }

    /**
     * Below API 23 permissions are granted at install, so only 23 and later without the grant lead
     * to a request; every other case opens the picker.
     */
    @Override
    public void onStoragePermissionCheck(boolean isMarshmallowOrLater, boolean hasReadPermission) {
        if (isMarshmallowOrLater && !hasReadPermission) {
            getView().requestPermissionsCompat(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE);
        } else {
            getView().openFilePicker(REQUEST_CODE_FILE_OPEN);
        }
    }

    @Override
    public void onError(@NonNull Exception e) {
        getErrorReporter().report(e);
    }

    /**
     * Progress is shown before the request; on completion the mapped closed model replaces the
     * screen, and failures go to handleError.
     */
    @Override
    public void closeCase(@NonNull MyCaseUiModel caseModel) {
        ifViewAttached(MyCaseDetailsView::showProgress);
        addDisposable(caseRepository.closeCase(caseModel.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> showClosedCase(caseModel), this::handleError));
    }

    /**
     * Indexes follow the order of file_picker_items; any other index does nothing.
     */
    @Override
    public void onFilePickerOptionChosen(int selectionIndex) {
        switch (selectionIndex) {
            case 0:
                getView().checkStoragePermission();
                break;
            case 1:
                getView().requestCameraPermission();
                break;
        }
    }

    /**
     * Items from a multiple selection come in ClipData and a single pick comes in getData, which is
     * read only when there is no ClipData. The camera result carries no data because the image was written to the
     * EXTRA_OUTPUT URI.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_FILE_OPEN && resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri attachment = clipData.getItemAt(i).getUri();
                    ifViewAttached(r -> r.addAttachment(attachment));
                }
            }
            Uri dataUri = data.getData();
            if (clipData == null && dataUri != null) {
                ifViewAttached(r -> r.addAttachment(dataUri));
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_OPEN && resultCode == Activity.RESULT_OK) {
            ifViewAttached(MyCaseDetailsView::onCameraImageCaptured);
        }
    }

    @Override
    public void onUploadRequested() {
        getView().collapseAttachments();
    }

    /**
     * initForm runs first so the validator exists before onViewStarted subscribes to it. Mapping
     * to the UI model happens on the io thread, before the hop to the main thread.
     */
    @Override
    public void loadCase(@NonNull String caseId) {
        initForm();
        addDisposable(caseRepository.getCase(caseId)
                .map(caseMapper::toUiModel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCaseLoaded, this::handleError));
    }

    /**
     * doOnComplete sits after observeOn, so it runs on the main thread and before the subscriber's
     * completion. The attachment upload therefore starts before the message is shown. On error
     * neither step runs and handleError takes over. The URI list is the one captured at call time.
     */
    @Override
    public void sendMessage(@NonNull MyCaseUiModel caseModel,
                            @NonNull String messageText,
                            @NonNull List<Uri> uris) {
        ifViewAttached(MyCaseDetailsView::showProgress);
        addDisposable(caseRepository.sendMessage(caseModel.getId(), messageText)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(() -> uploadAttachmentsAfterSend(caseModel, uris))
                .subscribe(() -> uploadAndSendMessage(caseModel, messageText), this::handleError));
    }

    @Override
    public void setMessageText(@NonNull String messageText) {
        requireFormValidator().updateField(R.id.et_message, messageText);
    }

    /**
     * Each request asks for a single permission, so only grantResults[0] is checked. An empty
     * array, as when the request is interrupted, counts as a denial. Unknown codes return without
     * touching the view.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MvpPresenter.ViewAction<MyCaseDetailsView> action;
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    action = r -> r.openFilePicker(REQUEST_CODE_FILE_OPEN);
                } else {
                    action = MyCaseDetailsView::showGrantPermissionError;
                }
                break;
            case REQUEST_CODE_PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    action = r -> r.openCamera(REQUEST_CODE_CAMERA_OPEN);
                } else {
                    action = MyCaseDetailsView::showGrantPermissionError;
                }
                break;
            default:
                return;
        }
        ifViewAttached(action);
    }

    /**
     * Validation is bound on every start, and addDisposable ties the subscription to the
     * presenter's disposables.
     */
    @Override
    public void onViewStarted(@NonNull LifecycleOwner lifecycleOwner) {
        super.onViewStarted(lifecycleOwner);
        bindFormValidation();
    }

    @Override
    public void onCloseCaseRequested() {
        getView().showCloseCaseConfirmation();
    }

    /**
     * Same rule as onStoragePermissionCheck, but for the camera permission and the camera request
     * codes.
     */
    @Override
    public void onCameraPermissionCheck(boolean isMarshmallowOrLater, boolean hasCameraPermission) {
        if (isMarshmallowOrLater && !hasCameraPermission) {
            getView().requestPermissionsCompat(new String[]{"android.permission.CAMERA"}, REQUEST_CODE_PERMISSION_CAMERA);
        } else {
            getView().openCamera(REQUEST_CODE_CAMERA_OPEN);
        }
    }
}
