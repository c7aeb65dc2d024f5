/*
 * Exposes the Camera1Manager's high-resolution support flag as a get/set pair with no stored copy.
 */
package ixrerex.core

import com.ixrerex.commons.camera.Camera1Manager

class HighResolutionSupportProperty(private val manager: Camera1Manager) {
    fun get(): Boolean = manager.hasHighResolutionSupport

    fun set(value: Boolean) {
        manager.hasHighResolutionSupport = value
    }
}
