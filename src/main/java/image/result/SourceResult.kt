/*
 * Wraps a coil ImageSource with its optional MIME type and its DataSource. equals and hashCode
 * cover all three; a null MIME type hashes as 0 and equals only another null.
 */
package image.result

import coil.decode.DataSource
import coil.decode.ImageSource

class SourceResult(
    val source: ImageSource,
    private val mimeType: String?,
    val dataSource: DataSource
) : ImageResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
