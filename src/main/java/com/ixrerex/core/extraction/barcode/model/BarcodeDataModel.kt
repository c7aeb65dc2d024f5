/*
 * Carries the barcodes found for a document and adds them to the request the base model builds for
 * a scan part, as a JSON array of format/data objects.
 */
package com.ixrerex.core.extraction.barcode.model

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.models.DocumentDataModel
import com.ixrerex.core.models.ScanPartModel

import org.json.JSONArray
import org.json.JSONObject

@PersistWith("BarcodeDataModel")
internal class BarcodeDataModel : DocumentDataModel() {

    var barcodes: List<Barcode> = ArrayList()

    override fun fillRequest(request: JSONObject, scanPart: ScanPartModel) {
        super.fillRequest(request, scanPart)

        // With no barcodes, no "barcodes" value is appended.
        if (barcodes.isEmpty()) return

        appendValue(request, "barcodes", JSONArray(barcodes.map { it.toJson() }))
    }
}
