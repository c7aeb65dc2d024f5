/*
 * Builds rationale dialog content for the camera permission from string resources, keyed by the
 * Android camera permission name.
 */
package app.config

import android.content.res.Resources
import app.resources3.ResourceIds
import kyc.config.RationaleDialogContent

class PermissionRationales(private val resources: Resources) {
    fun getPermissionMessages(): Map<String, RationaleDialogContent> {
        val cameraBody = resources.getString(
            ResourceIds.camera_rationale_body
        )
        val cameraTitle = resources.getString(
            ResourceIds.camera_rationale_title
        )
        // Only the camera permission has an entry, so a lookup for any other permission gets null
        // from this map.
        return mapOf(
            "android.permission.CAMERA" to RationaleDialogContent(
                message = cameraBody,
                title = cameraTitle
            )
        )
    }
}
