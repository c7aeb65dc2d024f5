/*
 * Presenter side of the case details screen: the activity calls these methods with user actions
 * and activity results, and the presenter answers through CaseDetailsView.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.details

import android.content.Intent
import android.net.Uri
import app.cases.model.MyCaseItemUiModel
import app.mvp.MvpPresenter
import java.io.File

interface CaseDetailsContract: MvpPresenter<CaseDetailsView> {

    fun loadCase(myCaseId: String, shouldFetchCaseDetails: Boolean)

    fun onCommentSubmitted(
        myCase: MyCaseItemUiModel,
        message: String,
        uris: List<Uri>
    )

    /**
     * grantResults follow the order of the requested permissions; cacheDir is the activity's cache
     * directory.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: List<Int>,
        cacheDir: File
    )

    fun onSelectFilesResult(resultData: Intent?)
    fun onCameraRequested(hasPermission: Boolean, cacheDir: File)
    fun onOpenCameraResult(isSuccessful: Boolean)
    fun uploadFiles(files: List<File>, parentId: String)
    fun onTextChanged(message: String)
    fun onCloseCaseClicked()
    fun onConfirmCloseCase(myCase: MyCaseItemUiModel)
    fun onCaseFormResult(isSuccessful: Boolean)
    fun onCaseStateClicked(state: MyCaseItemUiModel.CaseState)
    fun onUploadSourceSelected(position: Int)
    fun onOptionsMenuCreated(myCase: MyCaseItemUiModel?)
}
