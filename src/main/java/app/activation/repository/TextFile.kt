/*
 * Wraps a java.io.File to check existence and read or replace its whole text.
 */
package app.activation.repository

import java.io.File

class TextFile(
    private val file: File
) {
    fun exists(): Boolean =
        file.exists()


    fun readText(): String =
        file.readText()

    fun writeText(text: String) {
        file.writeText(text)
    }
}
