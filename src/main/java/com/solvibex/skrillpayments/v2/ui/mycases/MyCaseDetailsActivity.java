/*
 * Shows one support case with its message thread and a bottom sheet for writing a reply with
 * attachments, as the view half of an MVP pair. Taps, menu choices, permission results and
 * activity results are passed to the presenter. The presenter decides what happens and calls back
 * into this class to show dialogs, ask for permissions, launch the file picker or camera, and
 * render the case. The current case lives in the data binding and is read back from it when
 * closing, sending or adding a message. Pending attachment URIs and the camera target path are
 * saved in the instance state so they survive recreation.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.animation.DurationItemAnimator;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.ActivityMyCaseDetailsBinding;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.mycases.adapter.MyCaseMessagesAdapter;
import com.solvibex.skrillpayments.v2.ui.mycases.presentation.model.MyCaseUiModel;
import com.solvibex.skrillpayments.views.MyCasesBottomSheetBehavior;
import com.fenretia.wallet.gui.components.dialog.AlertDialogFragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Case details screen
 */

public class MyCaseDetailsActivity extends BaseMvpActivity<MyCaseDetailsView, MyCaseDetailsPresenterApi> implements MyCaseDetailsView, MyCasesBottomSheetBehavior.Listener {

    /**
     * Intent extra keys written by start and read in onCreate and onCreateOptionsMenu.
     */
    private static final String EXTRA_MY_CASE_ID = "MY_CASE_ID_EXTRA";
    private static final String EXTRA_MY_CASE_CATEGORY = "MY_CASE_CATEGORY_EXTRA";
    private static final String MY_CASE_IS_CLOSED_EXTRA = "MY_CASE_IS_CLOSED_EXTRA";
    /**
     * Bundle key for the bottom sheet's pending attachment URIs, written in onSaveInstanceState
     * and re-added in onCreate.
     */
    private static final String EXTRA_URIS = "extra_uris";
    private static final String EXTRA_PHOTO_PATH = "current_photo_path";
    /**
     * Assigned in onCreateOptionsMenu; showClosedCase hides it once the presenter reports the case
     * closed.
     */
    private MenuItem closeMenuItem;

    private ActivityMyCaseDetailsBinding binding;
    private MyCaseMessagesAdapter adapter;
    /**
     * Absolute path of the file the camera app writes into. It is set by createImageFile, read by
     * onCameraImageCaptured, and kept in the instance state because the activity can be recreated
     * while the camera is in front.
     */
    private String photoPath;

    /**
     * Creates an empty file in the external cache directory named "JPEG_" plus a yyyyMMdd_HHmmss
     * stamp, an underscore, generated characters and ".jpg". createTempFile adds the generated
     * part, so two shots in the same second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = String.format("JPEG_%s_", timeStamp);
        File image = File.createTempFile(imageFileName, ".jpg", getExternalCacheDir());

        // Keep the path so the captured image can be attached when the camera returns
        photoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Authority given to FileProvider.getUriForFile. openCamera and onCameraImageCaptured both use
     * it, so the URI handed to the camera and the one attached afterwards come from the same
     * provider.
     */
    private String getFileProviderAuthority() {
        return getPackageName() + ".fileprovider";
    }

    /**
     * which is the index of the tapped row in file_picker_items; the presenter maps 0 to the file
     * picker path and 1 to the camera path.
     */
    private void onFilePickerItemSelected(DialogInterface dialog, int which) {
        getPresenter().onFilePickerOptionChosen(which);
    }

    /**
     * Positive-button callback of the close confirmation; it closes whatever case is bound at that
     * moment.
     */
    private void confirmCloseCase() {
        getPresenter().closeCase(binding.getMyCase());
    }

    private void onAttachClick(View view) {
        getPresenter().onUploadRequested();
    }

    /**
     * Reads the bound case, so it must run after binding.setMyCase.
     */
    private void updateCaseChip() {
        binding.chipStatus.setText(binding.getMyCase().getStatusText());
        binding.chipStatus.setChipIcon(ResourcesCompat.getDrawable(getResources(), binding.getMyCase().getStatusIcon(), getTheme()));
        binding.chipStatus.setChipStrokeColorResource(binding.getMyCase().getStatusColor());
    }

    /**
     * isClosed only sets the close menu item's initial visibility; the case itself is loaded by
     * id.
     */
    public static void start(@NonNull Activity from, @NonNull String myCaseId, @NonNull String myCaseCategory, boolean isClosed) {
        Intent intent = new Intent(from, MyCaseDetailsActivity.class);
        intent.putExtra(EXTRA_MY_CASE_ID, myCaseId);
        intent.putExtra(EXTRA_MY_CASE_CATEGORY, myCaseCategory);
        intent.putExtra(MY_CASE_IS_CLOSED_EXTRA, isClosed);
        from.startActivity(intent);
    }

    @Override
    public void showUploadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        builder.setTitle(R.string.my_cases_upload_file_title);
        builder.setItems(R.array.file_picker_items, (dialog, which) -> onFilePickerItemSelected(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @NonNull
    @Override
    protected Class<MyCaseDetailsPresenterApi> getPresenterClass() {
        return MyCaseDetailsPresenterApi.class;
    }

    @Override
    public void showGrantPermissionError() {
        Toast.makeText(this, getResources().getString(R.string.grant_permission_error), Toast.LENGTH_LONG).show();
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void setLoading(boolean loading) {
        binding.bottomSheet.setLoading(loading);
    }

    /**
     * Uses only the first message of the model the presenter built with the mapper. It prepends
     * that message to the bound case's own list and hands the same list back to the adapter.
     * notifyItemInserted(0) animates just the new row, and the scroll keeps it visible at the top.
     */
    @Override
    public void addCaseMessage(@NonNull MyCaseUiModel caseModel) {
        // The newest message goes on top of the list
        binding.getMyCase().getMessages().add(0, caseModel.getMessages().get(0));
        adapter.setMessages(binding.getMyCase().getMessages());
        adapter.notifyItemInserted(0);
        binding.rvMessages.scrollToPosition(0);
    }

    /**
     * The presenter calls this only when isMarshmallowOrLater is true, which matches the API level
     * annotated here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void requestPermissionsCompat(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void collapseAttachments() {
        binding.bottomSheet.collapse();
    }

    /**
     * Gathers the API level and the read-storage grant, then lets the presenter choose between
     * requesting the permission and opening the picker.
     */
    @Override
    public void checkStoragePermission() {
        boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        getPresenter().onStoragePermissionCheck(isMarshmallowOrLater, hasReadPermission);
    }

    @Override
    public void openFilePicker(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        String[] mimeTypes = new String[]{"image/png", "image/jpeg", "image/gif", "image/tiff", "text/comma-separated-values", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A closed case cannot be closed again or take new attachments, so both controls are removed
     * before the closed model is bound and the chip refreshed.
     */
    @Override
    public void showClosedCase(@NonNull MyCaseUiModel caseModel) {
        closeMenuItem.setVisible(false);
        binding.btnAttach.setVisibility(View.GONE);
        binding.setMyCase(caseModel);
        updateCaseChip();
    }

    /**
     * If no app can handle ACTION_IMAGE_CAPTURE, nothing is launched. If the target file cannot be
     * created, the IOException goes to the presenter and the camera is not started. Otherwise the
     * camera writes the full image to the FileProvider URI passed in EXTRA_OUTPUT, and photoPath
     * already points at that file.
     */
    @Override
    public void openCamera(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                getPresenter().onError(e);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, getFileProviderAuthority(), photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    @Override
    public void showCloseCaseConfirmation() {
        AlertDialogFragment.Config.Builder builder = new AlertDialogFragment.Config.Builder(this);
        builder.setMessage(R.string.my_cases_are_you_sure_close_case);
        builder.setPositiveButton(R.string.my_cases_close_case, this::confirmCloseCase);
        builder.setNegativeButton(R.string.not_now, null);
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(builder.build());
        fragment.show(getSupportFragmentManager(), "confirmation_dialog");
    }

    /**
     * executePendingBindings applies the new case to bound views at once instead of on the next
     * frame. A new adapter is built on each call and holds the case's message list, which
     * addCaseMessage later changes in place.
     */
    @Override
    public void showCase(@NonNull MyCaseUiModel caseModel) {
        binding.setMyCase(caseModel);
        binding.executePendingBindings();

        binding.tvSubject.setText(caseModel.getSubject());

        binding.tvCaseId.setText(getString(R.string.my_cases_case_id, caseModel.getId()));
        adapter = new MyCaseMessagesAdapter();
        adapter.setMessages(caseModel.getMessages());
        binding.rvMessages.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMessages.setAdapter(adapter);
        binding.rvMessages.setItemAnimator(new DurationItemAnimator(getResources().getInteger(android.R.integer.config_mediumAnimTime)));
        updateCaseChip();
    }

    @Override
    public void setMessageText(@NonNull String messageText) {
        getPresenter().setMessageText(messageText);
    }

    /**
     * The presenter calls this only for cases that are not closed.
     */
    @Override
    public void showAttachButton() {
        binding.btnAttach.setVisibility(View.VISIBLE);
        c.w(binding.btnAttach, this::onAttachClick);
    }

    /**
     * The presenter matches the request code against its own picker and camera codes and ignores
     * any others.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * A missing case id throws at once, but a missing category only leaves the title null.
     * Restored URIs are pushed back into the bottom sheet after the layout exists, because
     * addAttachment writes to the binding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String myCaseId = getIntent().getStringExtra(EXTRA_MY_CASE_ID);
        String myCaseCategory = getIntent().getStringExtra(EXTRA_MY_CASE_CATEGORY);
        if (myCaseId == null) {
            throw new IllegalStateException("Missing myCaseId extra. Use start(Activity from, String myCaseId) method");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_case_details);
        setupToolbar(R.id.toolbar, true);
        setTitle(myCaseCategory);
        binding.bottomSheet.setListener(this);
        binding.bottomSheet.setOverlay(binding.overlay);
        getPresenter().loadCase(myCaseId);
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_URIS)) {
            Parcelable[] uris = savedInstanceState.getParcelableArray(EXTRA_URIS);
            for (Parcelable uri : uris) {
                addAttachment((Uri) uri);
            }
        }
    }

    /**
     * If the extra is absent the default is true, so the close item starts hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close_case, menu);
        closeMenuItem = menu.findItem(R.id.action_close_case);
        closeMenuItem.setVisible(!getIntent().getBooleanExtra(MY_CASE_IS_CLOSED_EXTRA, true));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_close_case) {
            getPresenter().onCloseCaseRequested();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Restores photoPath so onCameraImageCaptured can find the captured file when the activity was
     * recreated while the camera was open.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString(EXTRA_PHOTO_PATH);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bottom sheet's URI list is stored as a Parcelable array, the form onCreate reads
        // back.
        outState.putParcelableArray(EXTRA_URIS, binding.bottomSheet.getUris().toArray(new Parcelable[0]));
        outState.putString(EXTRA_PHOTO_PATH, photoPath);
    }

    /**
     * Sends the text with the bound case and every URI now in the bottom sheet; the presenter
     * uploads them only after the message succeeds.
     */
    @Override
    public void sendMessage(@NonNull String message) {
        getPresenter().sendMessage(binding.getMyCase(), message, binding.bottomSheet.getUris());
    }

    /**
     * Only checks the camera grant; the presenter then either requests it or opens the camera.
     */
    @Override
    public void requestCameraPermission() {
        boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        getPresenter().onCameraPermissionCheck(isMarshmallowOrLater, hasCameraPermission);
    }

    @Override
    public void uploadAttachments(@NonNull String caseId, @NonNull List<Uri> uris) {
        MyCasesService.startUpload(this, caseId, uris.toArray(new Uri[0]));
    }

    @Override
    public void addAttachment(@NonNull Uri uri) {
        binding.bottomSheet.addAttachment(uri);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.bottomSheet.setSubmitEnabled(enabled);
    }

    /**
     * Rebuilds the content URI from the saved path rather than from the result intent, since the
     * camera wrote to EXTRA_OUTPUT.
     */
    @Override
    public void onCameraImageCaptured() {
        File imageFile = new File(photoPath);
        Uri imageUri = FileProvider.getUriForFile(this, getFileProviderAuthority(), imageFile);
        binding.bottomSheet.addAttachment(imageUri);
    }
}
