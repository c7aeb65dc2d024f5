/*
 * Shows one support case and lets the user reply with a message and attachments, close the case or
 * fill in a web form, while CaseDetailsPresenter2 makes the decisions and calls back into the view
 * methods here. User actions go to the presenter, which answers with calls such as showCase,
 * launchCamera or attachCameraPhoto, and the three result launchers send their results straight
 * back to the presenter. Two pieces of state are shared: myCase, which is set by showCase or
 * showCaseFiles and read when a message is sent, a close is confirmed or the menu is built, and
 * currentPhotoPath, which is set when the temporary photo file is made and read when the camera
 * result is attached. The launchers must be registered in onCreate, and the close menu item must
 * exist before the presenter can show or hide it.
 */
package com.fenretia.wallet.contactus.ui.mycases.details

import com.fenretia.wallet.base.ui.BaseActivity as MvpActivity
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
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.contactus.ui.mycases.webform.CaseFormWebViewActivity
import com.fenretia.wallet.contactus.ui.mycases.widget.MyCasesBottomSheet
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.gui.utils.generateFileFromUri
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import activityargs.ActivityArgsHelper
import com.fenretia.wallet.contactus.ui.mycases.details.CaseFilesAdapter
import contracts.OpenFilesContract
import contracts.TakePhotoContract
import databinding.CaseDetailsBinding
import model.MyCase
import resources.ArrayResources
import resources.IdResources
import resources.MenuResources
import resources.StringResources
import theme.IconResolver
import attrs.IconResources
import app.auth3.NextStep as AuthMode
/**
 * The screen that acts as CaseDetailsView, and it also listens to the bottom sheet where the user
 * types a reply and collects attachments.
 */
internal class CaseDetailsActivity : MvpActivity<CaseDetailsView, CaseDetailsPresenter2>(), CaseDetailsView, MyCasesBottomSheet.Listener {

    /**
     * Takes the content Uri the camera app writes the photo into, and the result goes to
     * presenter.onOpenCameraResult.
     */
    private lateinit var openCameraLauncher: ActivityResultLauncher<Uri>

    /**
     * Takes no input, so it is launched with Unit, and the picked files go to
     * presenter.onSelectFilesResult.
     */
    private lateinit var selectFilesLauncher: ActivityResultLauncher<Unit>

    private lateinit var caseFormActivityLauncher: ActivityResultLauncher<CaseFormWebViewActivity.CaseFormContract.CaseFormInput>

    private lateinit var binding: CaseDetailsBinding
    override val presenterClass: Class<CaseDetailsPresenter2> = CaseDetailsPresenter2::class.java
    override fun getUnlockMethod(): AuthMode = AuthMode.PIN
    private val caseFilesAdapter = CaseFilesAdapter()
    /**
     * This is assigned only in onCreateOptionsMenu, so calling hideCloseCaseMenuItem,
     * showCloseCaseMenuItem or showClosedCase before the menu is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closeCaseMenuItem: MenuItem
    /**
     * Stays null until the presenter calls showCase or showCaseFiles, and while it is null,
     * submitting a message or confirming a close does nothing.
     */
    private var myCase: MyCase? = null
    /**
     * Both required extras are put only by start and startMyCasesForCase in the companion object.
     */
    private val myCaseCategory by lazy {
        ActivityArgsHelper.getRequiredStringExtra(this, MY_CASE_CATEGORY_EXTRA, "Missing myCaseCategory extra. Use start method")
    }
    private val myCaseId by lazy {
        ActivityArgsHelper.getRequiredStringExtra(this, MY_CASE_ID_EXTRA, "Missing myCaseId extra. Use start method")
    }

    /**
     * Absolute path of the last temporary photo file, which is kept so the photo can be attached
     * after the camera returns, even if the activity was recreated in between.
     */
    private var currentPhotoPath: String? = null

    /**
     * This is false for activities opened through start and true only through startMyCasesForCase.
     */
    private val shouldFetchCaseDetails by lazy {
        intent.getBooleanExtra(EXTRA_SHOULD_FETCH_CASE_DETAILS, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CaseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, which is why all three launchers are created here and not when they are first
        // used.
        openCameraLauncher = registerForActivityResult(
            TakePhotoContract(),
            presenter::onOpenCameraResult
        )

        selectFilesLauncher = registerForActivityResult(
            OpenFilesContract(),
            presenter::onSelectFilesResult
        )

        caseFormActivityLauncher = registerForActivityResult(
            CaseFormWebViewActivity.CaseFormContract(),
            presenter::onCaseFormResult
        )

        setupToolbar(R.id.toolbar, true)
        title = myCaseCategory

        binding.myCasesBottomSheet.apply {
            setListener(this@CaseDetailsActivity)
            setOverlay(binding.vOverlay)
        }

        setupRecyclerView()
        // Runs before the saved attachments are restored below, so the case can start loading
        // while the bottom sheet is being refilled.
        presenter.loadCase(myCaseId, shouldFetchCaseDetails)

        // Puts the attachment Uris saved in onSaveInstanceState back into the bottom sheet, and on
        // a fresh start the bundle is null so nothing happens.
        savedInstanceState?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_URIS, Uri::class.java)?.forEach {
                addUpload(it)
            }
        }
    }

    /**
     * Creates an empty file in cacheDir named with the JPEG_<timestamp>_ prefix, where
     * createTempFile adds a unique suffix and .jpg, and stores its path in currentPhotoPath as a
     * side effect.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = String.format("JPEG_%s_", timeStamp)
        val storageDir = cacheDir
        return File.createTempFile(imageFileName, ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * FileProvider.getUriForFile needs this string to match the authority of a FileProvider
     * declared for the app.
     */
    private fun getFileProviderAuthority(): String {
        return packageName + ".fileprovider"
    }

    private fun setupRecyclerView() {
        binding.rvCaseDetails.apply {
            layoutManager = LinearLayoutManager(this@CaseDetailsActivity)
            adapter = caseFilesAdapter
            // Uses the platform's medium animation duration for item changes.
            itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
        }

        // Keep the newest item in view when items are inserted
        caseFilesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Always scrolls to position 0, whatever positionStart is, so this assumes new items
            // are inserted at the top of the list.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.rvCaseDetails.scrollToPosition(0)
            }
        })
    }

    /**
     * The index that was tapped is passed on unchanged, so its meaning depends on the order of
     * items in upload_file_options.
     */
    override fun onUploadFileClicked() {
        AlertDialog.Builder(this, R.style.FenretiaAlertDialog)
            .setTitle(StringResources.upload_file_title)
            .setItems(ArrayResources.upload_file_options) { _, which ->
                presenter.onUploadOptionSelected(which)
            }
            .create()
            .show()
    }

    override fun onQueryChanged(message: String) {
        presenter.onQueryChanged(message)
    }

    /**
     * Sends the text together with every Uri that is currently attached in the bottom sheet.
     */
    override fun onMessageSubmitted(message: String) {
        myCase?.apply {
            presenter.sendMessage(this, message, binding.myCasesBottomSheet.getUris())
        }
    }

    /**
     * Turns each Uri into a File on the calling thread before the presenter uploads them under
     * parentId.
     */
    override fun uploadFiles(uris: List<Uri>, parentId: String) {
        val files = uris.map { generateFileFromUri(it) }
        presenter.uploadFiles(files, parentId)
    }

    /**
     * If the temporary file cannot be created, the IOException is reported to the presenter,
     * photoFile stays null and the camera is not launched.
     */
    override fun launchCamera() {
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (e: IOException) {
            presenter.onCreateImageFileError(e)
        }

        photoFile?.let {
            openCameraLauncher.launch(
                FileProvider.getUriForFile(this, getFileProviderAuthority(), it)
            )
        }
    }

    /**
     * Only reports whether the permission is granted, and the presenter decides whether to request
     * it or open the camera.
     */
    override fun checkCameraPermission() {
        val isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        presenter.onCameraPermissionChecked(isGranted)
    }

    override fun launchFilePicker() {
        selectFilesLauncher.launch(Unit)
    }

    /**
     * The outcome arrives in onRequestPermissionsResult, which passes requestCode and the grant
     * results back to the presenter.
     */
    override fun requestAppPermissions(permissions: Array<String>, requestCode: Int) {
        requestPermissions(permissions, requestCode)
    }

    override fun showPermissionError() {
        Toast.makeText(
            this,
            resources.getString(R.string.grant_permission_error),
            Toast.LENGTH_LONG
        )
            .show()
    }

    override fun addUpload(uri: Uri) {
        binding.myCasesBottomSheet.addUri(uri)
    }

    /**
     * Forces a fresh fetch no matter how the activity was started.
     */
    override fun fetchCase() {
        presenter.loadCase(myCaseId, true)
    }

    override fun clearUploads() {
        binding.myCasesBottomSheet.clearUris()
    }

    /**
     * reset runs first so that no values from an earlier showCase remain on the header view.
     */
    override fun showCase(myCase: MyCase) {
        this.myCase = myCase

        binding.caseListItemView.apply {
            reset()
            setCaseId(getString(StringResources.case_details_case_id, myCase.caseNumber))
            setTagStatus(myCase.tagStatus)
            setTagText(myCase.tagText)
            setIssueTitle(myCase.issueTitle)
        }

        caseFilesAdapter.setItems(myCase.items)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.myCasesBottomSheet.setSendEnabled(isEnabled)
    }

    /**
     * Rebuilds the same content Uri that was given to the camera from the stored path, and does
     * nothing if no photo file was ever created.
     */
    override fun attachCameraPhoto() {
        currentPhotoPath?.let {
            val file = File(it)
            val uri = FileProvider.getUriForFile(this, getFileProviderAuthority(), file)
            binding.myCasesBottomSheet.addPhoto(file, uri)
        }
    }

    override fun hideCloseCaseMenuItem() {
        closeCaseMenuItem.isVisible = false
    }

    override fun showCloseCaseMenuItem() {
        closeCaseMenuItem.isVisible = true
    }

    /**
     * Each call replaces the click listener, so a click always reports the caseState from the
     * latest call.
     */
    override fun showActionButton(@StringRes textRes: Int, caseState: MyCase.CaseState) {
        binding.btnAction.apply {
            setLabel(textRes)
            setOnClickListener {
                presenter.onActionButtonClicked(caseState)
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Updates the file list and stored case but leaves the header view unchanged.
     */
    override fun showCaseFiles(myCase: MyCase) {
        this.myCase = myCase
        caseFilesAdapter.setItems(myCase.items)
    }

    /**
     * Only the tag status and text are refreshed here, while the case id and title stay as
     * showCase set them.
     */
    override fun showClosedCase(myCase: MyCase) {
        closeCaseMenuItem.isVisible = false

        binding.btnAction.isGone = true

        binding.caseListItemView.apply {
            setTagStatus(myCase.tagStatus)
            setTagText(myCase.tagText)
        }
    }

    override fun showConfirmationDialog() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setMessage(StringResources.close_case_confirmation)
                .setPositiveButton(StringResources.close_case_confirm) {
                    // Reads myCase when the button is clicked, not when the dialog is built.
                    myCase?.let { presenter.onCloseCaseConfirmed(it) }
                }
                .setNegativeButton(StringResources.close_case_cancel, null)
                .build()
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun openCaseForm(formUrl: String, endUrl: String) {
        caseFormActivityLauncher.launch(
            CaseFormWebViewActivity.CaseFormContract.CaseFormInput(
                myCaseCategory,
                formUrl,
                endUrl
            )
        )
    }

    /**
     * The presenter is told after closeCaseMenuItem is assigned, so its callbacks can safely show
     * or hide the item, and myCase may still be null here if the case has not loaded yet.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.menu_case_details, menu)
        closeCaseMenuItem = menu.findItem(IdResources.menu_item_close_case)
        menu.findItem(IdResources.menu_item_close_case).icon?.setTint(
            IconResolver.resolveColor(this, IconResources.icon_tint)
        )
        presenter.onOptionsMenuCreated(myCase)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == IdResources.menu_item_close_case) {
            presenter.onCloseCaseClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The permission names are dropped, and only the request code and grant results in request
     * order reach the presenter.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onPermissionsResult(requestCode, grantResults.toList())
    }

    /**
     * The photo path is restored here, while the attachment Uris are restored in onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPath = savedInstanceState.getString(EXTRA_CURRENT_PHOTO_PATH)
    }

    /**
     * Saves the attachments and the pending photo path because the activity can be destroyed while
     * the camera or file picker is in front.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(EXTRA_URIS, ArrayList(binding.myCasesBottomSheet.getUris()))
        outState.putString(EXTRA_CURRENT_PHOTO_PATH, currentPhotoPath)
    }

    companion object {
        private const val MY_CASE_ID_EXTRA = "MY_CASE_ID_EXTRA"
        private const val MY_CASE_CATEGORY_EXTRA = "MY_CASE_CATEGORY_EXTRA"
        private const val EXTRA_SHOULD_FETCH_CASE_DETAILS = "EXTRA_SHOULD_FETCH_CASE_DETAILS"
        private const val EXTRA_URIS = "EXTRA_URIS"
        private const val EXTRA_CURRENT_PHOTO_PATH = "EXTRA_CURRENT_PHOTO_PATH"
        /**
         * Leaves out EXTRA_SHOULD_FETCH_CASE_DETAILS, so loadCase is first called with false.
         */
        fun start(from: Activity, myCaseId: String, category: String) {
            val intent = Intent(from, CaseDetailsActivity::class.java)
            intent.putExtra(MY_CASE_ID_EXTRA, myCaseId)
            intent.putExtra(MY_CASE_CATEGORY_EXTRA, category)
            from.startActivity(intent)
        }

        /**
         * Same extras as start plus EXTRA_SHOULD_FETCH_CASE_DETAILS set to true, so the first
         * loadCase asks for a fetch.
         */
        fun startMyCasesForCase(from: Activity, myCaseId: String, category: String) {
            val intent = Intent(from, CaseDetailsActivity::class.java)
                .putExtra(MY_CASE_ID_EXTRA, myCaseId)
                .putExtra(MY_CASE_CATEGORY_EXTRA, category)
                .putExtra(EXTRA_SHOULD_FETCH_CASE_DETAILS, true)
            from.startActivity(intent)
        }
    }
}
