/*
 * Wraps client.skipImage as a String-to-Unit function so it can be passed as a callback.
 */
package ixrerex.docfinder

import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient

class SkipImageReference(private val client: DocFinderClient) : Function1<String, Unit> {
    override operator fun invoke(imageName: String) {
        client.skipImage(imageName)
    }
}
