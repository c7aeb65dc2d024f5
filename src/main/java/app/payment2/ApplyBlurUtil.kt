/*
 * Blurs an ARGB image with a triangular (stack) kernel in two separable passes that share one
 * PassState. horizontalPass reads the packed pixels row by row and writes blurred red, green and
 * blue into three separate channel arrays. verticalPass then blurs those arrays column by column
 * and packs the result back into the caller's array, keeping each pixel's original alpha, which is
 * copied out before anything is overwritten. Both passes reuse the same ring buffer, division
 * table and edge-index cache, so the horizontal pass must finish before the vertical one starts.
 */
package app.payment2

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object ApplyBlurUtil {

  /**
   * Blurs the ARGB [pixels] in place with a stack blur of the given [radius].
   */
  fun blur(pixels: IntArray, width: Int, height: Int, radius: Int) {
    // A non-positive size or radius leaves pixels untouched. Otherwise pixels is read row-major
    // with a stride of width and must hold at least width * height values.
    if (radius <= 0 || width <= 0 || height <= 0) {
      return
    }

    val pixelCount = width * height
    val lastX = width - 1
    val lastY = height - 1
    val kernelSize = radius + radius + 1

    val alphaChannel = extractAlpha(pixels)
    val redChannel = IntArray(pixelCount)
    val greenChannel = IntArray(pixelCount)
    val blueChannel = IntArray(pixelCount)

    // It is sized for the larger side because horizontalPass keys it by column and verticalPass
    // keys it by row. Each pass refills it on its first row or column before reading it.
    val minIndexCache = IntArray(Math.max(width, height))

    val divisionLookup = createDivisionTable(kernelSize)

    // This ring buffer holds the kernelSize RGB triples currently inside the window. Every row and
    // column reseeds all of its entries before use.
    val stackBuffer = Array(kernelSize) {
      IntArray(3)
    }

    val state =
      PassState(
        width,
        height,
        radius,
        kernelSize,
        lastX,
        lastY,
        redChannel,
        greenChannel,
        blueChannel,
        divisionLookup,
        stackBuffer,
        minIndexCache
      )

    horizontalPass(pixels, state)
    verticalPass(state, alphaChannel, pixels)
  }

  /**
   * Precomputes integer division by the kernel's total weight. divisor is radius + 1, and the
   * weights radius+1-|i| sum to its square, so a weighted channel sum lies in 0..255 *
   * divisorSquared and the table maps it to the average. For radius 2: divisorSquared is 9, there
   * are 2304 entries, and table[2295] = 255. The table grows with the square of the radius.
   */
  private fun createDivisionTable(kernelSize: Int): IntArray {
    val divisor = (kernelSize + 1) shr 1
    val divisorSquared = divisor * divisor
    val table = IntArray(256 * divisorSquared)
    for (i in 0 until 256 * divisorSquared) {
      table[i] = i / divisorSquared
    }
    return table
  }

  private fun extractAlpha(pixels: IntArray): IntArray =
    IntArray(pixels.size) { index -> (pixels[index] ushr 24) and 0xFF }

  private fun horizontalPass(pixels: IntArray, state: PassState) {
    val isSumWeighted = state.radius + 1

    var currentPixel = 0
    var rowOffset = 0

    for (y in 0 until state.height) {
      var redSum = 0
      var greenSum = 0
      var blueSum = 0
      var redOutSum = 0
      var greenOutSum = 0
      var blueOutSum = 0
      var redInSum = 0
      var greenInSum = 0
      var blueInSum = 0

      // Seeds the window for the row's first pixel. Offsets are clamped to columns 0..lastX, so
      // with radius 2 the offsets -2, -1 and 0 all read column 0 and get weights 1, 2 and 3.
      for (sampleIndex in -state.radius..state.radius) {
        val pixel = pixels[min(state.lastX, max(sampleIndex, 0)) + currentPixel]
        val entry = state.stackBuffer[sampleIndex + state.radius]
        entry.unpackRgb(pixel)

        val weight = kernelWeight(isSumWeighted, sampleIndex)
        redSum = accumulate(redSum, entry[0], weight)
        greenSum = accumulate(greenSum, entry[1], weight)
        blueSum = accumulate(blueSum, entry[2], weight)

        // The centre and left samples go to the out sums, whose weights drop as the window moves
        // right. Right samples go to the in sums, whose weights rise.
        if (sampleIndex > 0) {
          redInSum += entry[0]
          greenInSum += entry[1]
          blueInSum += entry[2]
        } else {
          redOutSum += entry[0]
          greenOutSum += entry[1]
          blueOutSum += entry[2]
        }
      }

      var stackpointer = state.radius

      for (x in 0 until state.width) {
        state.redChannel[currentPixel] = state.divisionLookup[redSum]
        state.greenChannel[currentPixel] = state.divisionLookup[greenSum]
        state.blueChannel[currentPixel] = state.divisionLookup[blueSum]

        // Stepping one pixel right, subtracting the out sums lowers every left-half weight by one.
        // Once the entering sample joins the in sums, adding them raises every right-half weight
        // by one and gives the new sample weight 1.
        redSum -= redOutSum
        greenSum -= greenOutSum
        blueSum -= blueOutSum

        // The slot radius behind the centre holds the sample at offset -radius, which leaves the
        // window, and it is reused for the entering sample. With radius 2 and stackpointer 2 that
        // is slot 0.
        val stackStart = wrapIndex(stackpointer, state.radius, state.kernelSize)
        val stackEntry = state.stackBuffer[stackStart]
        redOutSum -= stackEntry[0]
        greenOutSum -= stackEntry[1]
        blueOutSum -= stackEntry[2]

        // The entering column, clamped to the right edge, is the same for every row, so it is
        // cached while row 0 is processed.
        if (y == 0) {
          state.minIndexCache[x] = min(x + state.radius + 1, state.lastX)
        }

        val pixel = pixels[state.minIndexCache[x] + rowOffset]
        stackEntry.unpackRgb(pixel)

        redInSum += stackEntry[0]
        greenInSum += stackEntry[1]
        blueInSum += stackEntry[2]

        redSum += redInSum
        greenSum += greenInSum
        blueSum += blueInSum

        // After the centre advances, the entry now at the centre moves from the in sums to the out
        // sums.
        stackpointer = (stackpointer + 1) % state.kernelSize

        val outEntry = state.stackBuffer[stackpointer]
        redOutSum += outEntry[0]
        greenOutSum += outEntry[1]
        blueOutSum += outEntry[2]

        redInSum -= outEntry[0]
        greenInSum -= outEntry[1]
        blueInSum -= outEntry[2]

        currentPixel += 1
      }

      rowOffset += state.width
    }
  }

  private fun verticalPass(state: PassState, alphaChannel: IntArray, outPixels: IntArray) {
    val isSumWeighted = state.radius + 1

    for (x in 0 until state.width) {

      var redSum = 0
      var greenSum = 0
      var blueSum = 0
      var redOutSum = 0
      var greenOutSum = 0
      var blueOutSum = 0
      var redInSum = 0
      var greenInSum = 0
      var blueInSum = 0

      // tOffSet starts radius rows above row 0, and max(0, tOffSet) clamps those samples to row 0.
      // It stops growing once sampleIndex reaches lastY, so samples below the image repeat the
      // last row. With height 2 and radius 2, the seed reads rows 0, 0, 0, 1, 1.
      var tOffSet = -state.radius * state.width

      for (sampleIndex in -state.radius..state.radius) {
        val pixel = max(0, tOffSet) + x
        val entry = state.stackBuffer[sampleIndex + state.radius]
        entry.setRgb(
          state.redChannel[pixel],
          state.greenChannel[pixel],
          state.blueChannel[pixel]
        )

        val weight = kernelWeight(isSumWeighted, sampleIndex)
        redSum = accumulate(redSum, state.redChannel[pixel], weight)
        greenSum = accumulate(greenSum, state.greenChannel[pixel], weight)
        blueSum = accumulate(blueSum, state.blueChannel[pixel], weight)

        if (sampleIndex > 0) {
          redInSum += entry[0]
          greenInSum += entry[1]
          blueInSum += entry[2]
        } else {
          redOutSum += entry[0]
          greenOutSum += entry[1]
          blueOutSum += entry[2]
        }

        if (sampleIndex < state.lastY) {
          tOffSet += state.width
        }
      }

      var stackpointer = state.radius
      var tIndex = x

      for (y in 0 until state.height) {
        outPixels[tIndex] =
          ((alphaChannel[tIndex] and 0xFF) shl 24) or
            (state.divisionLookup[redSum] shl 16) or
            (state.divisionLookup[greenSum] shl 8) or
            state.divisionLookup[blueSum]

        redSum -= redOutSum
        greenSum -= greenOutSum
        blueSum -= blueOutSum

        val stackStart = wrapIndex(stackpointer, state.radius, state.kernelSize)

        val stackEntry = state.stackBuffer[stackStart]

        redOutSum -= stackEntry[0]
        greenOutSum -= stackEntry[1]
        blueOutSum -= stackEntry[2]

        if (x == 0) {
          // On the first column this caches the start index of the entering row, clamped to the
          // last row. It overwrites the column values left by the horizontal pass.
          state.minIndexCache[y] = min(y + isSumWeighted, state.lastY) * state.width
        }

        val pixel = state.minIndexCache[y] + x
        stackEntry.setRgb(
          state.redChannel[pixel],
          state.greenChannel[pixel],
          state.blueChannel[pixel]
        )

        redInSum += stackEntry[0]
        greenInSum += stackEntry[1]
        blueInSum += stackEntry[2]

        redSum += redInSum
        greenSum += greenInSum
        blueSum += blueInSum

        stackpointer = (stackpointer + 1) % state.kernelSize

        val outEntry = state.stackBuffer[stackpointer]
        redOutSum += outEntry[0]
        greenOutSum += outEntry[1]
        blueOutSum += outEntry[2]

        redInSum -= outEntry[0]
        greenInSum -= outEntry[1]
        blueInSum -= outEntry[2]

        tIndex += state.width
      }
    }
  }

  /**
   * Adding size keeps the operand non-negative, since ptr is below size and radius is smaller than
   * size.
   */
  private fun wrapIndex(ptr: Int, radius: Int, size: Int): Int = (ptr - radius + size) % size

  /**
   * Gives a triangular weight: for radius 2 (radiusPlusOne 3), offsets -2..2 give 1, 2, 3, 2, 1.
   */
  private fun kernelWeight(radiusPlusOne: Int, i: Int): Int = radiusPlusOne - abs(i)

  private fun accumulate(sum: Int, value: Int, weight: Int): Int = sum + value * weight

  private fun IntArray.unpackRgb(pixel: Int) {
    this[0] = (pixel shr 16) and 0xFF
    this[1] = (pixel shr 8) and 0xFF
    this[2] = pixel and 0xFF
  }

  private fun IntArray.setRgb(r: Int, g: Int, b: Int) {
    this[0] = r
    this[1] = g
    this[2] = b
  }

  data class PassState(
    val width: Int,
    val height: Int,
    val radius: Int,
    val kernelSize: Int,
    val lastX: Int,
    val lastY: Int,
    val redChannel: IntArray,
    val greenChannel: IntArray,
    val blueChannel: IntArray,
    val divisionLookup: IntArray,
    val stackBuffer: Array<IntArray>,
    val minIndexCache: IntArray
  ) {
    /**
     * Arrays are compared by content, including each stack-buffer triple, rather than by reference
     * as the generated equals would do.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (PassState::class.java != other?.javaClass) return false

      other as PassState

      if (width != other.width) return false
      if (height != other.height) return false
      if (radius != other.radius) return false
      if (kernelSize != other.kernelSize) return false
      if (lastX != other.lastX) return false
      if (lastY != other.lastY) return false
      if (!redChannel.contentEquals(other.redChannel)) return false
      if (!greenChannel.contentEquals(other.greenChannel)) return false
      if (!blueChannel.contentEquals(other.blueChannel)) return false
      if (!divisionLookup.contentEquals(other.divisionLookup)) return false
      if (!stackBuffer.contentDeepEquals(other.stackBuffer)) return false
      if (!minIndexCache.contentEquals(other.minIndexCache)) return false

      return true
    }

    override fun hashCode(): Int {
      var result = width
      result = 31 * result + height
      result = 31 * result + radius
      result = 31 * result + kernelSize
      result = 31 * result + lastX
      result = 31 * result + lastY
      result = 31 * result + redChannel.contentHashCode()
      result = 31 * result + greenChannel.contentHashCode()
      result = 31 * result + blueChannel.contentHashCode()
      result = 31 * result + divisionLookup.contentHashCode()
      result = 31 * result + stackBuffer.contentDeepHashCode()
      result = 31 * result + minIndexCache.contentHashCode()
      return result
    }
  }
}
