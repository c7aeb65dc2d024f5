/*
 * Wraps an ML Kit barcode scanner. setup builds a client limited to the requested formats, and
 * process feeds a bitmap into it. Results come back asynchronously through three optional
 * listeners, each given the timestamp passed to process so callers can match results to frames.
 * process does nothing until setup has stored a client, and destroy closes the client and returns
 * to that state.
 */
package com.ixrerex.core.extraction.barcode.scanner

import android.graphics.Bitmap

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.barcode.model.Barcode
import com.ixrerex.core.extraction.barcode.model.BarcodeFormat

internal class GoogleVisionScanner : BarcodeScannerInterface {

    private var scanner: BarcodeScanner? = null

    private var successListener: ((timestamp: Long, barcodes: List<Barcode>) -> Unit)? = null
    private var errorListener: ((timestamp: Long, error: Exception) -> Unit)? = null
    private var completionListener: ((timestamp: Long) -> Unit)? = null

    override val isInitialized: Boolean
        get() = scanner != null

    override fun setOnSuccessListener(onSuccess: (timestamp: Long, barcodes: List<Barcode>) -> Unit) {
        successListener = onSuccess
    }

    override fun setOnErrorListener(onError: (timestamp: Long, error: Exception) -> Unit) {
        errorListener = onError
    }

    override fun setOnCompletionListener(onCompletion: (timestamp: Long) -> Unit) {
        completionListener = onCompletion
    }

    override fun setup(formats: List<BarcodeFormat>): Boolean {
        if (formats.isEmpty()) {
            Log.w("GoogleVisionScanner", "Please provide at least one format!")
            return false
        }

        // ML Kit takes one format plus varargs. For example, [QR_CODE, PDF_417] gives
        // FORMAT_QR_CODE followed by [FORMAT_PDF417].
        val primaryFormat = formats[0].asVisionFormat()
        val additionalFormats = if (formats.size > 1) {
            formats.drop(1).map { it.asVisionFormat() }.toIntArray()
        } else {
            intArrayOf(0)
        }

        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(primaryFormat, *additionalFormats).build()
        return try {
            // The field is assigned only if getClient returns; on an exception it keeps whatever
            // client it held before.
            scanner = BarcodeScanning.getClient(options)
            true
        } catch (e: Exception) {
            Log.printStackTrace(e)
            false
        }
    }

    override fun destroy() {
        // After close the reference is cleared, so isInitialized turns false and process refuses
        // work until setup runs again.
        scanner?.close()
        scanner = null
    }

    override fun process(timestamp: Long, bitmap: Bitmap) {
        if (scanner == null) {
            Log.w("GoogleVisionScanner", "Make sure to call setup(...) before processing.")
            return
        }

        // Rotation 0 makes ML Kit scan the bitmap as it stands, with no rotation applied.
        val image = InputImage.fromBitmap(bitmap, 0)
        val detectionTask = scanner!!.process(image)

        detectionTask.addOnSuccessListener { barcodes ->
            val parsedBarcodes = barcodes.map { Barcode(it.format.asString(), it.rawBytes ?: byteArrayOf()) }
            successListener?.invoke(timestamp, parsedBarcodes)
        }.addOnFailureListener { error ->
            errorListener?.invoke(timestamp, error)
        }.addOnCompleteListener {
            // Fires once the task ends, whether it succeeded or failed, after the matching success
            // or error listener.
            completionListener?.invoke(timestamp)
        }
    }
}
