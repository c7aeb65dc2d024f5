/*
 * Shows one help-center case: a header summary, a comment list and a bottom sheet for composing
 * replies with attachments. A presenter typed as CaseDetailsContract makes the decisions and calls
 * back through the CaseDetailsView methods here. onCreate registers the camera, file-picker and
 * web-form launchers, whose results go straight to the presenter, and then asks it to load the
 * case. The last case model shown is kept in myCase and reused for menu setup, comment submission
 * and closing. Attachment URIs and a pending photo path survive recreation through the saved-state
 * bundle.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth3.NextStep
import app.cases.model.MyCaseItemUiModel
import app.mycase.history.CommentAdapter
import design.PaysafeColors
import app.ui.binding2.MyCasesBottomSheetBinding
import app.ui.util.getThemeColor
import activityresult.getRequiredStringExtra
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import com.fenretia.chatbot.internal.presentation.attachment.SelectFilesActivityResultContract as SelectFilesContract
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.gui.utils.generateFileFromUri
import com.fenretia.wallet.gui.utils.handleKeyboardAndSystemBarInsets
import com.fenretia.wallet.helpcenter.R
import com.fenretia.wallet.helpcenter.ui.mycases.webform.CaseFormWebViewActivity
import com.fenretia.wallet.helpcenter.ui.mycases.widget.MyCasesBottomSheet
import java.io.File

class CaseDetailsActivity : CaseDetailsActivityBase<CaseDetailsView, CaseDetailsContract>(), CaseDetailsView,
    MyCasesBottomSheet.Listener {
    private lateinit var binding: MyCasesBottomSheetBinding
    private val adapter = CommentAdapter()
    /**
     * Must match the authority of a FileProvider declared for this app; for package a.b it is
     * a.b.fileprovider.
     */
    private val fileProviderAuthority: String
        get() = "$packageName.fileprovider"
    /**
     * Set by showPhoto, turned into an attachment by dismissDialog, and saved and restored across
     * recreation.
     */
    private var currentPhotoPath: String? = null
    /**
     * Null until showCaseSummary or showCaseStatus runs; onTextConfirmed and the close
     * confirmation skip their work while it is null, and menu setup passes it on as is.
     */
    private var myCase: MyCaseItemUiModel? = null

    /**
     * Lazy, so the extra is read on first use, once the activity has its intent; both start
     * methods set it.
     */
    private val myCaseCategory: String by lazy {
        getRequiredStringExtra("MY_CASE_CATEGORY_EXTRA", "Missing myCaseCategory extra. Use start method")
    }

    private val myCaseId: String by lazy {
        getRequiredStringExtra("MY_CASE_ID_EXTRA", "Missing myCaseId extra. Use start method")
    }

    /**
     * Absent when launched via start, so it defaults to false; only startMyCasesForCase sets it to
     * true.
     */
    private val shouldFetchCaseDetails: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_SHOULD_FETCH_CASE_DETAILS", false)
    }

    private lateinit var openCamera: ActivityResultLauncher<Uri>
    private lateinit var selectFiles: ActivityResultLauncher<Unit>
    private lateinit var caseFormActivityLauncher: ActivityResultLauncher<CaseFormWebViewActivity.CaseFormContract.CaseFormInput>

    companion object {

        fun start(
            from: Activity,
            myCaseId: String,
            category: String,
        ) {
            val intent = Intent(from, CaseDetailsActivity::class.java)
                .putExtra("MY_CASE_ID_EXTRA", myCaseId)
                .putExtra("MY_CASE_CATEGORY_EXTRA", category)
            from.startActivity(intent)
        }

        fun startMyCasesForCase(
            from: Activity,
            myCaseId: String,
            category: String,
        ) {
            from.startActivity(
                Intent(from, CaseDetailsActivity::class.java)
                    .putExtra("MY_CASE_ID_EXTRA", myCaseId)
                    .putExtra("MY_CASE_CATEGORY_EXTRA", category)
                    .putExtra("EXTRA_SHOULD_FETCH_CASE_DETAILS", true)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned before setContentView because the setContentView override reads
        // binding.frame.
        binding = MyCasesBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Launchers are registered during onCreate, before the activity is started, as the
        // Activity Result API requires; each result is forwarded to the presenter.
        openCamera = registerForActivityResult(TakePicture(), presenter::onOpenCameraResult)
        selectFiles = registerForActivityResult(SelectFilesContract(), presenter::onSelectFilesResult)
        caseFormActivityLauncher =
            registerForActivityResult(CaseFormWebViewActivity.CaseFormContract(), presenter::onCaseFormResult)

        setupToolbar(ComponentResources.id.toolbar, true)

        setTitle(myCaseCategory)

        binding.bottomSheet
            .apply {
                setListener(this@CaseDetailsActivity)
                setOverlay(binding.emptyView)
            }

        setupRecycler()

        presenter.loadCase(
            myCaseId = myCaseId,
            shouldFetchCaseDetails = shouldFetchCaseDetails,
        )

        // On recreation the URIs saved in onSaveInstanceState are re-added one by one to the
        // bottom sheet; the photo path is restored separately in onRestoreInstanceState.
        if (savedInstanceState != null) {
            BundleCompat.getParcelableArrayList(savedInstanceState, "EXTRA_URIS", Uri::class.java)
                ?.forEach { onImageSelected(it) }
        }
    }

    /**
     * Assigned in onCreateOptionsMenu; the methods that toggle its visibility need the menu to
     * exist first.
     */
    private lateinit var closeCaseMenuItem: MenuItem

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_case_details, menu)
        menu.findItem(R.id.menu_item_close_case).apply {
            closeCaseMenuItem = this
            icon?.setTint(getThemeColor(PaysafeColors.iconColor))
        }
        // myCase may still be null here if no case has been shown yet.
        presenter.onOptionsMenuCreated(myCase)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close-case item is handled here, and returning true marks it consumed.
        return if (item.itemId == R.id.menu_item_close_case) {
            presenter.onCloseCaseClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results go to the presenter as a list, together with the cache directory.
        presenter.onRequestPermissionsResult(
            requestCode,
            grantResults.toList(),
            cacheDir
        )

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        currentPhotoPath = savedInstanceState.getString("EXTRA_CURRENT_PHOTO_PATH")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copied into an ArrayList because that is the list type Bundle stores for parcelables.
        outState.putParcelableArrayList("EXTRA_URIS", ArrayList(binding.bottomSheet.getUris()))
        outState.putString("EXTRA_CURRENT_PHOTO_PATH", currentPhotoPath)
    }

    override fun showCaseSummary(myCase: MyCaseItemUiModel) {
        // Remembered for later submission, menu setup and closing.
        this.myCase = myCase
        binding.caseList.apply {
            applyCollapsedStyle()
            setCaseId(getString(R.string.case_id_format, myCase.id))
            setTagStatus(myCase.tagStatus)
            setTagText(myCase.tagTextId)
            setIssueTitle(myCase.issue)
        }
        adapter.setItems(myCase.comments)
    }

    override fun showCaseDetails(myCase: MyCaseItemUiModel) {
        // Hides the close-case item and the state button and refreshes only the tag, leaving the
        // title and comments as they are.
        closeCaseMenuItem.apply {
            isVisible = false
        }

        binding.apply {
            button.visibility = View.GONE
            caseList.setTagStatus(myCase.tagStatus)
            caseList.setTagText(myCase.tagTextId)
        }
    }

    override fun showLoading() {
        // Reloads the case, always forcing a fetch of details.
        presenter.loadCase(myCaseId, true)
    }

    private fun setupRecycler() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@CaseDetailsActivity)
            adapter = this@CaseDetailsActivity.adapter
            itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
        }
        // After any insertion the list jumps to position 0, so the first item stays in view.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.recycler.scrollToPosition(0)
            }
        })
    }

    override fun showCaseStatus(myCase: MyCaseItemUiModel) {
        this.myCase = myCase
        adapter.setItems(myCase.comments)
    }

    override fun openCamera() {
        // Only shows a long toast with the permission error text; no camera is launched here.
        Toast.makeText(this, resources.getString(ComponentResources.string.grant_permission_error), Toast.LENGTH_LONG).show()
    }

    override fun openGallery() {
        selectFiles.launch(Unit)
    }

    override fun uploadImageFile(imageFile: File) {
        // The file is exposed as a content URI so TakePicture can write the captured image into
        // it; the success flag comes back through onOpenCameraResult.
        val photoUri = FileProvider.getUriForFile(
            this,
            fileProviderAuthority,
            imageFile
        )
        openCamera.launch(photoUri)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.bottomSheet.setConfirmEnabled(isEnabled)
    }

    override fun uploadImages(uris: List<Uri>, parentId: String) {
        // Each URI is copied into a File in list order, then the whole batch is uploaded under
        // parentId.
        val files = uris.map { generateFileFromUri(this, it) }
        presenter.uploadFiles(files, parentId)
    }

    override fun onImageSelected(uri: Uri) {
        binding.bottomSheet.addUri(uri)
    }

    override fun dismissDialog() {
        // Does nothing when no photo path was stored; otherwise the file and its content URI are
        // attached to the bottom sheet.
        currentPhotoPath?.let { photoPath ->
            val file = File(photoPath)
            val uri = FileProvider.getUriForFile(this, fileProviderAuthority, file)
            binding.bottomSheet.addFile(file, uri)
        }
    }

    override fun hideKeyboard() {
        // Passes whether CAMERA is already granted, together with the cache directory, to the
        // presenter.
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        presenter.onCameraRequested(hasCameraPermission, cacheDir)
    }

    override fun onTextChanged(message: String) {
        presenter.onTextChanged(message)
    }

    override fun openWebForm(formUrl: String, endUrl: String) {
        // The case category doubles as the form screen title; the result flag goes to
        // onCaseFormResult.
        caseFormActivityLauncher.launch(
            CaseFormWebViewActivity.CaseFormContract.CaseFormInput(
                title = myCaseCategory,
                formUrl = formUrl,
                endUrl = endUrl
            )
        )
    }

    override fun showPhoto(photoPath: String) {
        currentPhotoPath = photoPath
    }

    override fun requestPermissions2(permissions: Array<String>, requestCode: Int) {
        // Delegates to the platform request; the answer arrives in onRequestPermissionsResult
        // above.
        requestPermissions(permissions, requestCode)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Insets are applied on every setContentView call, so binding must be initialised before
        // any such call.
        handleKeyboardAndSystemBarInsets(binding.frame)
    }

    override fun showCaseState(@StringRes textRes: Int, caseState: MyCaseItemUiModel.CaseState) {
        binding.button.apply {
            setFormattedTitle(textRes)
            // The click handler captures this caseState, and a later call replaces it;
            // showCaseDetails hides the button again.
            setOnClickListener {
                presenter.onCaseStateClicked(caseState)
            }
            visibility = View.VISIBLE
        }
    }

    override fun onTextConfirmed(message: String) {
        myCase?.let {
            // Submission includes all URIs currently attached in the bottom sheet.
            presenter.onCommentSubmitted(it, message, binding.bottomSheet.getUris())
        }
    }

    override fun onUploadFileClicked() {
        AlertDialog.Builder(this, ComponentResources.style.FenretiaAlertDialog)
            .setTitle(R.string.upload_file_title)
            .setItems(
                R.array.upload_file_options
            ) { _, which ->
                presenter.onUploadSourceSelected(which)
            }.create().show()
    }

    override val presenterClass: Class<CaseDetailsContract> = CaseDetailsContract::class.java

    override fun getAuthenticationType(): NextStep = NextStep.PIN

    override fun showImagePicker() {
        // Makes the close-case item visible; showError hides it again.
        closeCaseMenuItem.isVisible = true
    }

    override fun showError() {
        closeCaseMenuItem.isVisible = false
    }

    override fun showCamera() {
        binding.bottomSheet.show()
    }

    override fun hideLoading() {
        // Asks for confirmation before closing; the positive button closes the case held in
        // myCase, if any, and the dialog is added under the tag confirmation_dialog.
        ConfigurableDialogFragment.newInstance(ConfigurableDialogFragment.Configuration.Builder(this)
            .setMessage(R.string.close_case_confirmation_message)
            .setPositiveButton(R.string.close_case) {
                myCase?.let(presenter::onConfirmCloseCase)
            }
            .setNegativeButton(R.string.cancel, null).build())
            .show(supportFragmentManager, "confirmation_dialog")
    }

}
