/*
 * Declares what the case details screen must render and do: loading state, camera and gallery
 * image picking with permission requests, case details, status, state and summary, an embedded web
 * form, the submit button state, image uploads and closing a dialog. showLoading and hideLoading
 * are re-declared as overrides of ProgressErrorView.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.details

import android.net.Uri
import androidx.annotation.StringRes
import app.cases.model.MyCaseItemUiModel
import app.cases.model.MyCaseItemUiModel.CaseState
import app.auth3.ProgressErrorView
import java.io.File

interface CaseDetailsView: ProgressErrorView{
    override fun showLoading()
    override fun hideLoading()
    fun showCamera()
    fun showImagePicker()
    fun requestPermissions2(permissions: Array<String>, requestCode: Int)
    fun openCamera()
    fun openGallery()
    fun onImageSelected(uri: Uri)
    fun showPhoto(photoPath: String)
    fun hideKeyboard()
    fun showCaseDetails(myCase: MyCaseItemUiModel)
    fun showCaseStatus(myCase: MyCaseItemUiModel)
    fun showCaseState(@StringRes textRes:Int, caseState: CaseState)
    fun showError()
    fun openWebForm(formUrl: String, endUrl: String)
    fun showCaseSummary(myCase: MyCaseItemUiModel)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun uploadImages(uris:List<Uri>, parentId:String)
    fun uploadImageFile(imageFile: File)
    fun dismissDialog()
}
