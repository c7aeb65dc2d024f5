/*
 * Lets the user build a list of up to five files, checking each one before it reaches the adapter
 * that displays and holds them. Callers add files with addFile (a file and its Uri) or addUri (a
 * Uri only), and read the accepted ones back with getFiles and getUris. Both add paths check the
 * file count first, then pass the file to addItem. addItem checks type, per-file size, duplicates
 * and total size before anything is stored. An observer on the adapter re-runs the upload-button
 * styling and the description text whenever items are inserted or removed.
 */
package com.fenretia.wallet.gui.legacycomponents.filepicker

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.getFileFromUri
import java.io.File

class FilePickerView : LinearLayout {

    interface Callback {
        fun onUploadFileClicked()
    }

    companion object {
        private const val MAX_FILES = 5
        /**
         * Sizes are in bytes and are turned into readable text by Formatter.formatFileSize
         * wherever they are shown.
         */
        private const val ALL_FILES_MAX_SIZE = 20_000_000L
        private const val SINGLE_FILE_MAX_SIZE = 10_000_000L
    }

    /**
     * This is read at click time, so it can be set after construction; if it is still null, a
     * click does nothing.
     */
    var callback: Callback? = null

    /**
     * The adapter is the only store of selected files; the count and size limits below are always
     * measured against its current contents.
     */
    private val adapter = FilePickerAdapter()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_file_picker, this)
        orientation = VERTICAL

        val clUploadFile = findViewById<ConstraintLayout>(R.id.cl_upload_file).apply {
            c_2.C(this) {
                // The callback is looked up when the click happens rather than captured here.
                callback?.onUploadFileClicked()
            }
        }

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvDescription = findViewById<TextView>(R.id.tv_description)

        val ivIcon = findViewById<ImageView>(R.id.iv_icon)
        // Only range insertions and removals refresh the UI; other adapter notifications leave the
        // button and texts as they were.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateUI()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateUI()
            }

            private fun updateUI() {
                // With MAX_FILES = 5, four items keep the upload area enabled and a fifth disables
                // it.
                val isFilesCountLessThanMax = adapter.itemCount < MAX_FILES
                clUploadFile.isEnabled = isFilesCountLessThanMax
                ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        when {
                            isFilesCountLessThanMax -> R.drawable.ic_upload_file_active
                            else -> R.drawable.ic_upload_file_inactive
                        }
                    )
                )
                when {
                    isFilesCountLessThanMax -> ColorResources.colorEnabled
                    else -> ColorResources.colorDisabled
                }.let { color ->
                    tvTitle.setTextColor(context.getThemeColor(color))
                    tvDescription.setTextColor(context.getThemeColor(color))
                }
                // Once at least one file exists, the text shows the current count and combined
                // size against the limits; with none it falls back to the "up to" wording.
                tvDescription.text = if (adapter.itemCount > 0) {
                    context.getString(
                        R.string.current_count_and_size,
                        adapter.itemCount,
                        MAX_FILES,
                        Formatter.formatFileSize(context, adapter.filesSize()),
                        Formatter.formatFileSize(context, ALL_FILES_MAX_SIZE),
                        Formatter.formatFileSize(context, SINGLE_FILE_MAX_SIZE)
                    )
                } else {
                    context.getString(
                        R.string.up_to_count_and_size,
                        MAX_FILES,
                        Formatter.formatFileSize(context, ALL_FILES_MAX_SIZE),
                        Formatter.formatFileSize(context, SINGLE_FILE_MAX_SIZE)
                    )
                }
            }

        })
        findViewById<RecyclerView>(R.id.rv_files).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@FilePickerView.adapter
        }
        // The observer has not fired yet, so the empty-state description is set here; it matches
        // the else branch of updateUI.
        tvDescription.text = context.getString(
            R.string.up_to_count_and_size,
            MAX_FILES,
            Formatter.formatFileSize(context, ALL_FILES_MAX_SIZE),
            Formatter.formatFileSize(context, SINGLE_FILE_MAX_SIZE)
        )
    }

    private fun addItem(uri: Uri, file: File) {
        val fileData = FilePickerAdapter.FileData(
            uri = uri,
            file = file,
            mimeType = context.contentResolver.getType(uri)
        )
        // The checks run in a fixed order and the first one that fails decides the toast, so an
        // oversized duplicate reports the size limit rather than the duplicate.
        when {
            !fileData.isSupported -> {
                showFileSelectionErrorToast()
            }
            // The single-file cap is checked before the combined cap, so a file over 10,000,000
            // bytes is rejected even when the list is empty.
            file.length() > SINGLE_FILE_MAX_SIZE -> {
                showFileRestrictionsToast()
            }
            adapter.hasItem(fileData) -> {
                Toast.makeText(
                    context,
                    R.string.file_already_selected_error,
                    Toast.LENGTH_LONG
                ).show()
            }
            // For example, files already totalling 15,000,000 bytes plus a new 6,000,000-byte file
            // gives 21,000,000, which is over 20,000,000, so the file is rejected.
            adapter.filesSize() + file.length() > ALL_FILES_MAX_SIZE -> {
                showFileRestrictionsToast()
            }
            else -> {
                adapter.addItem(
                    fileData = fileData
                )
            }
        }
    }

    /**
     * Both public add methods check this before addItem, so a sixth file is refused before its Uri
     * is resolved or its type is read.
     */
    private fun isMaxFilesCountReached() = adapter.itemCount >= MAX_FILES

    private fun showFileRestrictionsToast() {
        Toast.makeText(
            context,
            context.getString(
                R.string.file_add_restrictions,
                MAX_FILES,
                Formatter.formatFileSize(context, SINGLE_FILE_MAX_SIZE),
                Formatter.formatFileSize(context, ALL_FILES_MAX_SIZE)
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showFileSelectionErrorToast() {
        Toast.makeText(
            context,
            R.string.could_not_select_file_error,
            Toast.LENGTH_LONG
        ).show()
    }

    fun addFile(file: File, uri: Uri) {
        when {
            isMaxFilesCountReached() -> {
                showFileRestrictionsToast()
            }
            else -> {
                addItem(
                    uri = uri,
                    file = file
                )
            }
        }
    }

    fun addUri(uri: Uri) {
        when {
            isMaxFilesCountReached() -> {
                showFileRestrictionsToast()
            }
            else -> try {
                addItem(
                    uri = uri,
                    file = getFileFromUri(context, uri)
                )
            } catch (e: IllegalStateException) {
                showFileSelectionErrorToast()
            }
        }
    }

    fun clearFiles() {
        // The view is updated through whatever notification the adapter sends here; only range
        // removals trigger the observer's refresh.
        adapter.clearItems()
    }

    /**
     * @return list of files in generic format [List<File>]
     */
    fun getFiles() = adapter.items.map { item -> item.file }.toList()

    /**
     * @return list of files uris in generic format [List<Uri>]
     */
    fun getUris() = adapter.items.map { item -> item.uri }.toList()
}
