/*
 * Shows picked files in a RecyclerView, each row with a size label, a thumbnail or type icon, and
 * an erase button. Callers change the list only through addItem, removeItem and clearItems, each
 * of which assigns a fresh list to items. The private setter diffs the old list against the new
 * one, copies the new contents into the same backing list and dispatches the changes. Tapping
 * erase calls removeItem, so removal goes through the same diff path.
 */
package com.fenretia.wallet.gui.legacycomponents.filepicker

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.ComponentResources
import java.io.File

class FilePickerAdapter : RecyclerView.Adapter<FilePickerAdapter.FileViewHolder>() {

    /**
     * MIME strings that bindItem switches on and isSupported accepts; any other type gets no
     * thumbnail or icon.
     */
    companion object {
        const val APPLICATION_PDF = "application/pdf"
        const val IMAGE_GIF = "image/gif"
        const val IMAGE_PNG = "image/png"
        const val IMAGE_TIFF = "image/tiff"
        const val IMAGE_JPEG = "image/jpeg"
        const val APPLICATION_DOC = "application/msword"
        const val APPLICATION_DOCX =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val TEXT_CSV = "text/comma-separated-values"
        const val APPLICATION_XLS = "application/vnd.ms-excel"
        const val APPLICATION_XLSX =
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }

    private var layoutInflater: LayoutInflater? = null

    // The list instance is kept; assigning replaces its contents and dispatches the diff
    var items: MutableList<FileData> = mutableListOf()
        /**
         * The diff is computed before clear because the callback's old list is this same field
         * instance, and clearing first would empty it. The value must also be a different list
         * from field, or clear would empty it before addAll, which is why every caller passes a
         * fresh copy.
         */
        private set(value) {
            val result = DiffUtil.calculateDiff(FileDataDiffCallback(field, value))
            field.clear()
            field.addAll(value)
            result.dispatchUpdatesTo(this)
        }

    /**
     * Sums the byte length of every file; an empty list gives 0, and File.length() reports 0 for a
     * missing file.
     */
    fun filesSize(): Long {
        var size = 0L
        items.forEach { size += + it.file.length()}
        return(size)
    }

    /**
     * Uses data class equality, so a match needs the same uri, file and mimeType.
     */
    fun hasItem(fileData: FileData): Boolean {
        return items.contains(fileData)
    }

    /**
     * Duplicates are not rejected here. Example: with two items, the copy gets a third, and
     * assigning it makes the setter dispatch one insertion at position 2.
     */
    fun addItem(fileData: FileData) {
        val newItems = items.toMutableList().apply { add(fileData) }
        items = newItems.toMutableList()
    }

    /**
     * Removes only the first equal entry; if none matches, the new list equals the old one and the
     * diff dispatches nothing.
     */
    fun removeItem(fileData: FileData) {
        val newItems = items.toMutableList().apply { remove(fileData) }
        items = newItems.toMutableList()
    }

    /**
     * Assigning an empty list makes the diff report every row removed.
     */
    fun clearItems() {
        items = mutableListOf()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FileViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.context)
        }
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(ComponentResources.layout.item_file, viewGroup, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: FileViewHolder, position: Int) {
        viewHolder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Row identity is the URI path, so two entries with the same path but different URIs count as
     * one row whose content changed, giving a change rather than a remove plus insert.
     */
    private inner class FileDataDiffCallback(
        private val mOldList: List<FileData>,
        private val mNewList: List<FileData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return mOldList.size
        }

        override fun getNewListSize(): Int {
            return mNewList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mOldList[oldItemPosition].uri.path == mNewList[newItemPosition].uri.path
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compares whole URIs; file and mimeType are not considered.
            return mOldList[oldItemPosition].uri == mNewList[newItemPosition].uri
        }
    }

    inner class FileViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val context = view.context
        private val ivThumbnail: ImageView = view.findViewById(ComponentResources.ViewIds.iv_thumbnail)
        private val tvSize: TextView = view.findViewById(ComponentResources.ViewIds.tv_size)
        private val ivErase: ImageView = view.findViewById(ComponentResources.ViewIds.iv_erase)

        /**
         * Image types are decoded from the file path at full size, then center-cropped to a square
         * whose side is the thumbnail dimension. Document types get a fixed icon. A null or
         * unlisted type matches no branch, so this call sets no image.
         */
        fun bindItem(fileData: FileData) {
            tvSize.text = Formatter.formatFileSize(context, fileData.file.length())
            when (fileData.mimeType) {
                IMAGE_JPEG -> {
                    // getDimension returns pixels as a float, and toInt drops the fraction, so
                    // 72.5 becomes 72.
                    val size =
                        context.resources.getDimension(ComponentResources.dimen.file_picker_thumbnail_size).toInt()
                    ivThumbnail.setImageBitmap(
                        ThumbnailUtils.extractThumbnail(
                            BitmapFactory.decodeFile(fileData.file.path),
                            size,
                            size
                        )
                    )
                }
                IMAGE_PNG -> {
                    val size =
                        context.resources.getDimension(ComponentResources.dimen.file_picker_thumbnail_size).toInt()
                    ivThumbnail.setImageBitmap(
                        ThumbnailUtils.extractThumbnail(
                            BitmapFactory.decodeFile(fileData.file.path),
                            size,
                            size
                        )
                    )
                }
                IMAGE_GIF -> {
                    val size =
                        context.resources.getDimension(ComponentResources.dimen.file_picker_thumbnail_size).toInt()
                    ivThumbnail.setImageBitmap(
                        ThumbnailUtils.extractThumbnail(
                            BitmapFactory.decodeFile(fileData.file.path),
                            size,
                            size
                        )
                    )
                }
                IMAGE_TIFF -> {
                    val size =
                        context.resources.getDimension(ComponentResources.dimen.file_picker_thumbnail_size).toInt()
                    ivThumbnail.setImageBitmap(
                        ThumbnailUtils.extractThumbnail(
                            BitmapFactory.decodeFile(fileData.file.path),
                            size,
                            size
                        )
                    )
                }
                // DOC and DOCX share one icon, as do XLS and XLSX.
                APPLICATION_PDF -> ivThumbnail.setImageResource(ComponentResources.drawable.ic_file_pdf)
                APPLICATION_DOC -> ivThumbnail.setImageResource(ComponentResources.drawable.ic_file_doc)
                APPLICATION_DOCX -> ivThumbnail.setImageResource(ComponentResources.drawable.ic_file_doc)
                TEXT_CSV -> ivThumbnail.setImageResource(ComponentResources.drawable.ic_file_csv)
                APPLICATION_XLS -> ivThumbnail.setImageResource(ComponentResources.drawable.ic_file_xls)
                APPLICATION_XLSX -> ivThumbnail.setImageResource(ComponentResources.drawable.ic_file_xls)
            }
            // The listener captures this row's FileData, not its position, so removeItem finds the
            // entry by equality even after other rows have moved.
            ivErase.setOnClickListener { removeItem(fileData) }
        }
    }

    data class FileData(
        val uri: Uri,
        val file: File,
        val mimeType: String?
    ) {
        /**
         * True for exactly the ten listed types, the same set bindItem handles; null or any other
         * type gives false.
         */
        val isSupported: Boolean
            get() {
                return when (mimeType) {
                    IMAGE_JPEG -> true
                    IMAGE_PNG -> true
                    IMAGE_GIF -> true
                    IMAGE_TIFF -> true
                    APPLICATION_PDF -> true
                    APPLICATION_DOC -> true
                    APPLICATION_DOCX -> true
                    TEXT_CSV -> true
                    APPLICATION_XLS -> true
                    APPLICATION_XLSX -> true
                    else -> false
                }
            }
    }
}
