/*
 * Shows a bottom-sheet form inside a CoordinatorLayout, with a text area and a file picker. It
 * reports typed text, confirmed text and upload taps to one Listener. The sheet starts hidden.
 * show() expands it, and the BottomSheetCallback then opens the keyboard; hiding or collapsing the
 * sheet hides the keyboard and sets the form items and the external overlay to GONE. The host must
 * call setOverlay before the sheet is shown or changes state, because each visibility change reads
 * that lateinit overlay. Files picked by the host come back through addFile or addUri, and hide()
 * clears both the text and the files.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.widget

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView
import com.fenretia.wallet.gui.utils.hideKeyboard
import app.ui.binding2.FilePickerFormBinding
import app.ui.util.ViewClickHelper
import java.io.File

class MyCasesBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), FilePickerView.Callback {

    interface Listener {
        fun onTextChanged(text: String)
        fun onTextConfirmed(text: String)
        fun onUploadFileClicked()
    }

    /**
     * Inflated and attached to this view on first access, which happens in init through
     * setupBottomSheet.
     */
    private val binding by lazy {
        FilePickerFormBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Set only by setOverlay; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var overlay: View
    /**
     * Null until setListener is called; every use goes through a safe call, so events that happen
     * earlier are dropped.
     */
    private var listener: Listener? = null

    fun addFile(file: File, uri: Uri) {
        binding.filePicker.addFile(file, uri)
    }

    fun getUris(): List<Uri> {
        return binding.filePicker.getUris()
    }

    fun addUri(uri: Uri) {
        binding.filePicker.addUri(uri)
    }

    /**
     * setupBottomSheet must run first so the behavior exists before anything uses it. It sets
     * STATE_HIDDEN before adding its callback, so no callback fires during construction and the
     * overlay is not yet read.
     */
    init {
        setupBottomSheet()
        observeSearchText()
        binding.contentLayout.background = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_sheet_background)
        // Stays disabled until the host calls setConfirmEnabled, for example after checking the
        // text it receives through onTextChanged.
        binding.confirmButton.isEnabled = false

        binding.closeButton.setOnClickListener(::onCloseClicked)
        ViewClickHelper.setClickListener(binding.confirmButton, ::onConfirmClicked)
        // Upload taps in the picker come back through onUploadFileClicked and are forwarded to the
        // listener.
        binding.filePicker.callback = this
    }

    fun setConfirmEnabled(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
    }

    /**
     * Hides the sheet first and then empties the text area and the picker, so the next show()
     * starts with an empty form.
     */
    fun hide() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        hideKeyboard(binding.contentLayout)
        binding.textArea.setText("")
        binding.filePicker.clearFiles()
    }

    override fun onUploadFileClicked() {
        listener?.onUploadFileClicked()
    }

    /**
     * Restores the items that the hidden or collapsed state set to GONE, then expands the sheet.
     * The keyboard is opened by the STATE_EXPANDED callback, not here.
     */
    fun show() {
        binding.contentLayout.visibility = View.VISIBLE
        setItemsVisibility(View.VISIBLE)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun observeSearchText() {
        binding.textArea.afterTextChanged {
            listener?.onTextChanged(it.toString())
        }
    }

    private fun onCloseClicked(v: View) {
        hide()
    }

    /**
     * The text is read and reported before hide() empties the text area and the picker, so the
     * listener can still call getUris inside onTextConfirmed.
     */
    private fun onConfirmClicked(v: View) {
        listener?.onTextConfirmed(binding.textArea.getText())
        hide()
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        bottomSheetBehavior.apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            // With skipCollapsed set, a hide from expanded goes straight to hidden; a collapsed
            // state is still handled like hidden below.
            skipCollapsed = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            hideKeyboard(binding.contentLayout)
                            setItemsVisibility(View.GONE)
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // The keyboard is shown and focus requested only when the context is
                            // an Activity; otherwise the sheet opens without either.
                            val window = (context as? Activity)?.window
                            if (window != null) {
                                // Bring up the soft keyboard for the text area once the sheet is fully open
                                WindowCompat.getInsetsController(window, binding.textArea)
                                    .show(WindowInsetsCompat.Type.ime())

                                binding.textArea.requestFocus()
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    /**
     * The overlay is toggled together with the form items, so setOverlay must be called before
     * this runs.
     */
    private fun setItemsVisibility(visibility: Int) {
        binding.scrollView.setVisibility(visibility)
        binding.closeButton.setVisibility(visibility)
        binding.confirmButton.setVisibility(visibility)
        binding.filePicker.setVisibility(visibility)
        overlay.setVisibility(visibility)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOverlay(overlay: View) {
        this.overlay = overlay
    }
}
