/*
 * Hosts a bottom sheet where the user types a message, attaches files and submits them, reporting
 * each step to a Listener. The layout is inflated into this view the first time binding is read,
 * which happens inside init. show() makes the content visible and expands the sheet. dismiss()
 * hides the sheet and clears the text and files. When the sheet reaches the collapsed or hidden
 * state by any route, the behavior callback hides the content again. setOverlay must be called
 * before the first show or dismiss, because hiding and showing the content also changes the
 * overlay.
 */
package com.fenretia.wallet.contactus.ui.mycases.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import click.ClickUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView
import com.fenretia.wallet.gui.utils.KeyboardAndroidHelper
import databinding.MyCasesBottomSheetBinding
import java.io.File

internal class MyCasesBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), FilePickerView.Callback {

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view; the first read is
     * in setupBottomSheet during init.
     */
    private val binding by lazy {
        MyCasesBottomSheetBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    /**
     * Assigned in setupBottomSheet during init, so it is set before any public method can run.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var listener: Listener? = null
    /**
     * setItemsVisibility reads this field, so using it before setOverlay throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var overlay: View

    init {
        setupBottomSheet()
        setupSearchField()
        binding.bottomSheet.background =
            ContextCompat.getDrawable(
                context,
                com.fenretia.wallet.gui.components.R.drawable.rounded_bottom_sheet_background
            )
        binding.closeButton.setOnClickListener(::onCloseClicked)
        // The confirm button starts disabled and is enabled only through setConfirmEnabled.
        binding.ivConfirm.isEnabled = false
        ClickUtils.setOnClickListener(binding.ivConfirm, ::onConfirmClicked)
        binding.filePicker.setCallback(this)
    }

    internal interface Listener {
        fun onQueryChanged(message: String)
        fun onUploadFileClicked()
        fun onMessageSubmitted(message: String)
    }

    private fun setupBottomSheet() {
        // With skipCollapsed set, dragging down from the expanded state goes straight to hidden
        // instead of stopping at collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            skipCollapsed = true
            // The callback is added after the initial hidden state is set, so that first
            // assignment does not call setItemsVisibility while overlay may still be unset.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // Both states hide the content, so a drag-to-hide clears the screen the same
                    // way a call to dismiss() does.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        KeyboardAndroidHelper.hideKeyboard(binding.bottomSheet)
                        setItemsVisibility(View.GONE)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // no op
                }
            })
        }
    }

    private fun setupSearchField() {
        binding.searchField.setOnTextChangedListener {
            listener?.onQueryChanged(it.toString())
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The text is read before dismiss() clears the field; calling them in the other order
        // would submit an empty string.
        listener?.onMessageSubmitted(binding.searchField.text)
        dismiss()
    }

    private fun setItemsVisibility(visibility: Int) {
        binding.contentView.visibility = visibility
        binding.closeButton.visibility = visibility
        binding.ivConfirm.visibility = visibility
        binding.filePicker.visibility = visibility
        overlay.visibility = visibility
    }

    fun addFile(file: File, uri: Uri) {
        binding.filePicker.addFile(file, uri)
    }

    fun addUri(uri: Uri) {
        binding.filePicker.addUri(uri)
    }

    /**
     * Returns whatever the picker currently holds, which is empty after dismiss() because the
     * files are cleared there.
     */
    fun getUris(): List<Uri> {
        return binding.filePicker.getUris()
    }

    fun setConfirmEnabled(isEnabled: Boolean) {
        binding.ivConfirm.isEnabled = isEnabled
    }

    fun dismiss() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        KeyboardAndroidHelper.hideKeyboard(binding.bottomSheet)
        binding.searchField.text = ""
        binding.filePicker.clearFiles()
    }

    fun show() {
        // The state callback left the items GONE when the sheet was last hidden, so they are made
        // visible again before the sheet expands.
        binding.bottomSheet.isVisible = true
        setItemsVisibility(View.VISIBLE)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Forwards the file picker's upload request to the listener; nothing happens if no listener
     * has been set.
     */
    override fun onUploadFileClicked() {
        listener?.onUploadFileClicked()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOverlay(overlay: View) {
        this.overlay = overlay
    }
}
