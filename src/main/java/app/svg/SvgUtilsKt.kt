/*
 * Sniffs whether buffered bytes look like SVG markup without decoding them.
 */
package app.svg

import app.svg2.indexOfBytes
import coil3.decode.DecodeUtils
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

private val SVG_TAG = "<svg".encodeUtf8()
private val LT_TAG = "<".encodeUtf8()

fun DecodeUtils.isSvgSource(source: BufferedSource): Boolean {
    // The first byte must be '<', and "<svg" must be found with 0 and 1024 passed as search
    // bounds.
    return source.rangeEquals(0, LT_TAG) && source.indexOfBytes(SVG_TAG, 0, 1024) != -1L
}
