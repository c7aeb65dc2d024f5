/*
 * Suspending wrapper that hands a bitmap to the client's runDocumentClassification and returns
 * nothing.
 */
package ixrerex.docfinder

import android.graphics.Bitmap

import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient

class ClassifyDocumentLambda(private val client: DocFinderClient) {
    suspend operator fun invoke(bitmap: Bitmap) {
        client.runDocumentClassification(bitmap)
    }
}
