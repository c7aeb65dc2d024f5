/*
 * Declares the screen callbacks for choosing an identity document type, extending
 * ProgressErrorView, and holds no logic or state of its own.
 */
package belsalor

import app.auth3.ProgressErrorView

interface IdDocumentView : ProgressErrorView {
    fun setPassedOption(passedOption: String)
    fun setPosition(position: Int?)
    fun clearSelection()
    fun showIdTypes(idTypes: List<String>)
    fun showDocumentType(docType: String, isInternationalDoc: Boolean)
    fun showNextScreen()
    fun selectIdType(idType: String)
    fun setContinueEnabled(isEnabled: Boolean)
}
