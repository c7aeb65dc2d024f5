/*
 * Converts the module's BarcodeFormat to ML Kit format constants and back. Any constant other than
 * QR code or PDF417 reads back as "UNKNOWN".
 */
@file:JvmName("GoogleVisionScannerKt")

package com.ixrerex.core.extraction.barcode.scanner

import com.google.mlkit.vision.barcode.common.Barcode
import com.ixrerex.core.extraction.barcode.model.BarcodeFormat

/**
 * This when has no else, so each new BarcodeFormat value needs a case here.
 */
internal fun BarcodeFormat.asVisionFormat(): Int =
    when (this) {
        BarcodeFormat.QR_CODE -> Barcode.FORMAT_QR_CODE
        BarcodeFormat.PDF_417 -> Barcode.FORMAT_PDF417
    }

internal fun Int.asString(): String =
    when (this) {
        Barcode.FORMAT_QR_CODE -> "QR"
        Barcode.FORMAT_PDF417 -> "PDF417"
        else -> "UNKNOWN"
    }
