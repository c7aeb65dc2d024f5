package app.svg2

import okio.ByteString
import okio.BufferedSource

/**
 * Search up to [toIndex] for the bytes specified by [bytes], starting from [fromIndex].
 *
 * @return the index of the start of the found byte sequence, or -1 if not found.
 * @throws IllegalArgumentException if the size of the bytes are smaller than 1 byte.
 * @throws IOException if reading from the resource encountered an error.
 */
internal fun BufferedSource.indexOfBytes(bytes: ByteString, fromIndex: Long, toIndex: Long): Long {
  // The search starts from the first byte, so an empty pattern is rejected up front.
  require(bytes.size > 0) { "bytes is empty" }
  var currentIndexSearch = fromIndex
  val firstByte = bytes[0]

  while (currentIndexSearch < toIndex - bytes.size) {
    val indexFirst = this.indexOf(firstByte, currentIndexSearch, toIndex - bytes.size)

    if (indexFirst == -1L || rangeEquals(indexFirst, bytes)) return indexFirst
    // Resume one past the candidate so a failed match cannot find the same position again.
    currentIndexSearch = indexFirst + 1
  }

  return -1
}
