/*
 * Contract for holding FileInfo entries, emptying them, and checking whether any entry wraps a
 * given File.
 */
package app.storage

import app.attachment2.FileInfo
import java.io.File

internal interface FileQueue {
    fun add(file: FileInfo)
    fun addAll(files: MutableList<FileInfo>)
    val all: MutableList<FileInfo>
    fun hasFiles(): Boolean
    fun clear()
    fun contains(file: File): Boolean
}
