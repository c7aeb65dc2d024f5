/*
 * Holds a snapshot of sensor, lens and colour values from one capture, which the settings
 * controller uses as its baseline for manual exposure, focus and white balance.
 */
package ixrerex.camerax

import android.hardware.camera2.params.ColorSpaceTransform
import android.hardware.camera2.params.RggbChannelVector

internal data class CaptureData(
        val shutterSpeedInNs: Long,
        val iso: Int,
        val aperture: Float,
        val afMode: Int,
        val lensDistance: Float,
        val colorSpaceTransform: ColorSpaceTransform?,
        val rggbChannelVector: RggbChannelVector?
) {

    /**
     * Prints one field per line.
     */
    override fun toString() = """
		| shutterSpeedInNs: $shutterSpeedInNs
		| iso: $iso
		| aperture: $aperture
		| afMode: $afMode
		| lensDistance: $lensDistance
		| colorSpaceTransform: $colorSpaceTransform
		| rggbChannelVector: $rggbChannelVector
	""".trimMargin()
}
