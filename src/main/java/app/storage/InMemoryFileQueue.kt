/*
 * Keeps queued FileInfo entries in a plain list for the lifetime of the instance, without
 * persistence.
 */
package app.storage

import app.attachment2.FileInfo
import java.io.File

internal class InMemoryFileQueue : FileQueue {

    private val files = mutableListOf<FileInfo>()

    /**
     * No deduplication is done, so adding the same entry twice stores it twice.
     */
    override fun add(file: FileInfo) {
        files.add(file)
    }

    override fun addAll(files: MutableList<FileInfo>) {
        this.files.addAll(files)
    }

    /**
     * Returns the live backing list rather than a copy, so edits by callers change the queue
     * itself.
     */
    override val all: MutableList<FileInfo>
        get() = files

    override fun hasFiles(): Boolean = files.isNotEmpty()

    override fun clear() = files.clear()

    /**
     * Compares each entry's file with equals, so two distinct entries wrapping the same path both
     * match.
     */
    override fun contains(file: File) = files.any { it.file == file }
}
