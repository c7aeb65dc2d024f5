/*
 * Custom CoordinatorLayout that holds a bottom sheet for writing a case message and attaching
 * files. The sheet starts hidden. show() expands it, and hideSheet() hides it and clears the
 * message and files. A state callback removes the header, buttons, file picker and an overlay
 * supplied from outside whenever the sheet is hidden or collapsed, and shows them in any other
 * state. Text edits, confirm taps and upload requests go to one Listener.
 */
package com.fenretia.wallet.contactus.ui.mycases.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView
import com.fenretia.wallet.gui.utils.KeyboardAndroidHelper

import viewextensions.setOnClickRunnable

import resources.LayoutIds

import databinding.MyCasesBottomSheetBinding

internal class MyCasesBottomSheetBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), FilePickerView.Callback {

    /**
     * Inflated with attachToRoot true, so the sheet layout becomes a child of this view and the
     * binding is ready before init runs.
     */
    private val binding =
        DataBindingUtil.inflate<MyCasesBottomSheetBinding>(
            LayoutInflater.from(context),
            LayoutIds.myCasesBottomSheet,
            this,
            true
        )

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var listener: Listener? = null
    /**
     * Must be set through setOverlay before show() or any sheet state change, because
     * setItemsVisibility reads it and reading an unset lateinit throws.
     */
    private lateinit var overlay: View

    init {
        setUpBottomSheet()
        setUpTextWatcher()

        binding.closeButton.setOnClickListener {
            hideSheet()
        }

        // Confirm starts disabled, and only setConfirmEnabled turns it on.
        binding.ivConfirm.setEnabled(false)


        binding.ivConfirm.setOnClickRunnable {
            // The listener is read at tap time, so a tap before setListener only hides the sheet.
            listener?.onConfirm(binding.messageInput.getText())
            hideSheet()
        }

        binding.filePicker.setCallback(this)
    }

    private fun setUpBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, state: Int) {
                // Collapsed is treated like hidden: the keyboard is dismissed and the controls and
                // overlay are removed.
                if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
                    KeyboardAndroidHelper.hideKeyboard(binding.bottomSheet)
                    setItemsVisibility(GONE)
                } else {
                    setItemsVisibility(VISIBLE)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    private fun setUpTextWatcher() {
        binding.messageInput.afterTextChanged { listener?.onTextChanged(it.toString()) }
    }

    private fun setItemsVisibility(visibility: Int) {
        binding.header.setVisibility(visibility)
        binding.closeButton.setVisibility(visibility)
        binding.ivConfirm.setVisibility(visibility)
        binding.filePicker.setVisibility(visibility)
        overlay.setVisibility(visibility)
    }

    fun addUri(uri: Uri) {
        binding.filePicker.addUri(uri)
    }

    fun getUris(): List<Uri> {
        return binding.filePicker.getUris()
    }

    fun setConfirmEnabled(enabled: Boolean) {
        binding.ivConfirm.setEnabled(enabled)
    }

    fun hideSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        KeyboardAndroidHelper.hideKeyboard(binding.bottomSheet)
        // Clearing here means a reopened sheet starts with no text and no attached files.
        binding.messageInput.setText("")
        binding.filePicker.clearFiles()
    }

    fun show() {
        // The items are shown at once rather than waiting for the state callback to fire on
        // expansion.
        binding.bottomSheet.visibility = VISIBLE
        setItemsVisibility(VISIBLE)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onUploadFileClicked() {
        listener?.onUploadFileClicked()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOverlay(overlay: View) {
        this.overlay = overlay
    }

    internal interface Listener {
        fun onConfirm(message: String)
        fun onTextChanged(text: String)
        fun onUploadFileClicked()
    }
}
