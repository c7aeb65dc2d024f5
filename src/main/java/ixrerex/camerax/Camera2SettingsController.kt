/*
 * Turns abstract capture settings into Camera2 request options on a CameraX camera, and also
 * handles the torch, white-balance queries and AE/AWB locks. applySettings is the entry point. A
 * call flagged startChallenge first snapshots the current exposure compensation index and a
 * CaptureData baseline, and each changed settings value then becomes one CaptureRequestOptions
 * set. Devices whose hardware level is in WhiteBalanceMatrices.supportedLevels get manual
 * exposure, colour-matrix white balance and manual focus derived from that baseline; other devices
 * get exposure compensation plus a preset AWB mode. Camera2CameraControl.setCaptureRequestOptions
 * replaces all options set before it, so applySettings and setAeAwbLock overwrite each other's
 * options.
 */
package ixrerex.camerax

import android.hardware.camera2.CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE
import android.hardware.camera2.CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES
import android.hardware.camera2.CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES
import android.hardware.camera2.CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE
import android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
import android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_AUTO
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_OFF
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_AUTO
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_OFF
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.ColorSpaceTransform
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import com.google.common.util.concurrent.ListenableFuture
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.commons.log.Log
import java.util.concurrent.Executor

internal class Camera2SettingsController(private val camera: Camera) : CameraSettingsController {

    /**
     * Forced to false when the camera has no flash unit; otherwise it is set from the camera's
     * reported torch state once an enableTorch request finishes, not from the requested flag.
     */
    private var torchOn = false
    /**
     * Exposure compensation index captured on the last startChallenge call, reapplied for the AUTO
     * and DEFAULT levels on devices that take the compensation path.
     */
    private var exposureCompensation = 0
    /**
     * Baseline capture values for the manual branches; until a startChallenge call stores real
     * data this is INVALID_CAPTURE_DATA, whose zero shutter speed, ISO and lens distance feed
     * straight into the requests.
     */
    private var captureData = INVALID_CAPTURE_DATA
    /**
     * Last settings passed to applySettings, compared with != so that an unchanged value builds no
     * new request.
     */
    private var settings: CaptureSettings = CaptureSettings()

    override fun setTorch(flag: Boolean, executor: Executor) {
        if (camera.cameraInfo?.hasFlashUnit() != true) {
            torchOn = false
            return
        }
        // The listener runs updateTorchState on the given executor after the future completes; a
        // null camera control skips the request and leaves torchOn as it was.
        camera.cameraControl?.enableTorch(flag)?.let {
            it.addListener({ updateTorchState(it, this) }, executor)
        }
    }

    /**
     * Names of the preset AWB modes the camera lists, in the order the characteristic gives them;
     * AUTO, OFF and any other constant are dropped, and a missing camera info or characteristic
     * yields an empty array.
     */
    override val availableWhiteBalanceModes: Array<String>
        get() = camera.cameraInfo?.let { cameraInfo ->
            mutableListOf<String>().apply {
                Camera2CameraInfo.from(cameraInfo).getCameraCharacteristic(CONTROL_AWB_AVAILABLE_MODES)?.forEach {
                    when (it) {
                        CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT -> add("incandescent")
                        CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT -> add("fluorescent")
                        CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT -> add("warm-fluorescent")
                        CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT -> add("daylight")
                        CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT -> add("cloudy-daylight")
                        CameraMetadata.CONTROL_AWB_MODE_TWILIGHT -> add("twilight")
                        CameraMetadata.CONTROL_AWB_MODE_SHADE -> add("shade")
                    }
                }
            }.toTypedArray()
        } ?: emptyArray()

    /**
     * True only when both AE lock and AWB lock are advertised; a missing camera info, a missing
     * characteristic or any thrown exception yields false.
     */
    override val isAeAwbLockSupported: Boolean
        get() = try {
            camera.cameraInfo?.let { Camera2CameraInfo.from(it) }?.run {
                getCameraCharacteristic(CONTROL_AE_LOCK_AVAILABLE) == true &&
                        getCameraCharacteristic(CONTROL_AWB_LOCK_AVAILABLE) == true
            } ?: false
        } catch (ex: Exception) {
            false
        }

    /**
     * Reads the options currently requested through Camera2CameraControl, not capture results, so
     * it is true only while both locks are present in the last option set.
     */
    override val isAeAwbLocked: Boolean
        get() = try {
            camera.cameraControl?.let { Camera2CameraControl.from(it) }?.run {
                captureRequestOptions.getCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK) == true &&
                        captureRequestOptions.getCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK) == true
            } ?: false
        } catch (ex: Exception) {
            false
        }

    /**
     * True when the hardware level allows the matrix path used by applySettings, or failing that
     * when the camera lists at least one AWB mode.
     */
    override val isAwbSupported: Boolean
        get() = WhiteBalanceMatrices.supportedLevels().any { it == hardwareLevel } || camera.cameraInfo?.let { cameraInfo ->
            Camera2CameraInfo.from(cameraInfo).getCameraCharacteristic(CONTROL_AWB_AVAILABLE_MODES)?.isNotEmpty()
                    ?: false
        } ?: false

    /**
     * Falls back to 0 when the camera info or the characteristic is missing, and that 0 is then
     * matched against supportedLevels like any reported level.
     */
    private val hardwareLevel: Int
        get() = camera.cameraInfo?.let {
            Camera2CameraInfo.from(it).getCameraCharacteristic(INFO_SUPPORTED_HARDWARE_LEVEL)
        } ?: 0

    /**
     * Sets AE and AWB lock to the same value. Because this replaces every option on
     * Camera2CameraControl, it drops the exposure, focus and white-balance options from
     * applySettings, and a later applySettings request drops the locks.
     */
    override fun setAeAwbLock(lock: Boolean) {
        camera.cameraControl?.let { Camera2CameraControl.from(it) }?.let {
            val options = CaptureRequestOptions.Builder()
                    .setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, lock)
                    .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, lock)
                    .build()
            it.setCaptureRequestOptions(options)
        }
    }

    override fun applySettings(settings: CaptureSettings, captureData: CaptureData) {
        // Only calls flagged startChallenge refresh the compensation snapshot and the capture
        // baseline; other calls reuse whatever the last such call stored.
        if (settings.startChallenge) {
            exposureCompensation = camera.cameraInfo.exposureState.exposureCompensationIndex
            this.captureData = captureData
        }

        if (this.settings != settings) {
            // The new settings are stored before the request is built, so if building or sending
            // it throws, an identical later call is still skipped.
            this.settings = settings
            try {
                // This local shadows the camera property, which is why the CameraX camera is
                // reached as this.camera below.
                val camera = Camera2CameraInfo.from(this.camera.cameraInfo)
                val controller = Camera2CameraControl.from(this.camera.cameraControl)
                val builder = CaptureRequestOptions.Builder()
                // On the matrix path all three options go into the builder. On the other path
                // exposure compensation is applied directly through CameraControl rather than the
                // builder, only the AWB mode is added, and no focus option is set.
                if (WhiteBalanceMatrices.supportedLevels().any { it == camera.getCameraCharacteristic(INFO_SUPPORTED_HARDWARE_LEVEL) ?: 0 }) {
                    applyExposure(camera, builder, settings.level)
                    applyWhiteBalance(builder, settings.whiteBalance)
                    applyFocusDistance(camera, builder, settings.distance)
                } else {
                    applyExposureCompensation(this.camera, settings.level)
                    applyAutoWhiteBalanceMode(camera, builder, settings.whiteBalance)
                }
                // Sends all options at once; on the fallback path the builder holds only the AWB
                // mode.
                controller.setCaptureRequestOptions(builder.build())
            } catch (e: Exception) {
                // Any exception from the interop calls is only logged, and the settings stay
                // recorded as applied.
                Log.printStackTrace(e)
            }
        }
    }

    /**
     * Switches AE off and drives exposure time and ISO from the baseline for every level except
     * AUTO, which turns AE back on and sets no sensor values.
     */
    private fun applyExposure(camera: Camera2CameraInfo, builder: CaptureRequestOptions.Builder, level: ExposureLevel) {
        val range = camera.getCameraCharacteristic(SENSOR_INFO_SENSITIVITY_RANGE)
        val exposureTime: Long?
        val iso: Int?
        val aeMode: Int
        when (level) {
            ExposureLevel.AUTO -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_ON
                exposureTime = null
                iso = null
            }
            ExposureLevel.DEFAULT -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_OFF
                exposureTime = captureData.shutterSpeedInNs
                iso = captureData.iso
            }
            // Example: a baseline of 10,000,000 ns becomes 100,000 ns here at the lowest
            // sensitivity, and 30,000,000 ns in OVER_EXPOSED at the highest.
            ExposureLevel.UNDER_EXPOSED -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_OFF
                exposureTime = (captureData.shutterSpeedInNs * UNDER_EXPOSED_SHUTTER_SPEED_MULTIPLIER).toLong()
                // If the sensitivity range is unavailable, range is null and no SENSOR_SENSITIVITY
                // option is set.
                iso = range?.lower
            }
            ExposureLevel.OVER_EXPOSED -> {
                aeMode = CameraMetadata.CONTROL_AE_MODE_OFF
                exposureTime = (captureData.shutterSpeedInNs * OVER_EXPOSED_SHUTTER_SPEED_MULTIPLIER).toLong()
                iso = range?.upper
            }
        }

        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, aeMode)
        exposureTime?.let { builder.setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, it) }
        iso?.let { builder.setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, it) }

        // A precapture trigger START is added for every level, AUTO included.
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
    }

    /**
     * DEFAULT restores the baseline gains and transform with AWB off; AUTO hands white balance
     * back to the camera; every other value writes a fixed matrix from WhiteBalanceMatrices.
     */
    private fun applyWhiteBalance(builder: CaptureRequestOptions.Builder, balance: WhiteBalance) {
        when (balance) {
            WhiteBalance.DEFAULT -> {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_OFF)
                        .setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_MODE, CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)
                // Either baseline value may be null, and then that option is left out while the
                // mode changes are still sent.
                captureData.rggbChannelVector?.let { builder.setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_GAINS, it) }
                captureData.colorSpaceTransform?.let { builder.setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_TRANSFORM, it) }
            }
            WhiteBalance.AUTO -> {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO)
            }
            else -> {
                val white = when (balance) {
                    WhiteBalance.RED -> WhiteBalanceMatrices.red
                    WhiteBalance.RED_GREEN -> WhiteBalanceMatrices.redGreen
                    WhiteBalance.GREEN -> WhiteBalanceMatrices.green
                    WhiteBalance.GREEN_BLUE -> WhiteBalanceMatrices.greenBlue
                    WhiteBalance.BLUE -> WhiteBalanceMatrices.blue
                    WhiteBalance.BLUE_RED -> WhiteBalanceMatrices.blueRed
                    else -> WhiteBalanceMatrices.defaultMatrix
                }
                // 3x3 rational matrix as numerator/denominator pairs with denominator 256;
                // the diagonal numerators carry the channel gains
                val table = intArrayOf(256, 256, 0, 256, 0, 256, 0, 256, 256, 256, 0, 256, 0, 256, 0, 256, 256, 256)
                // Each gain is scaled by 256 and truncated, e.g. a gain of 1.25 becomes 320 and
                // 1.3 becomes 332.
                table[0] = (white.first.toFloat() * 256f).toInt()
                table[8] = (white.second.toFloat() * 256f).toInt()
                table[16] = (white.third.toFloat() * 256f).toInt()
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_OFF)
                        .setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_MODE, CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)
                        .setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_TRANSFORM, ColorSpaceTransform(table))
            }
        }
    }

    private fun applyFocusDistance(camera: Camera2CameraInfo, builder: CaptureRequestOptions.Builder, distance: LensDistance) {
        val availableAf = camera.getCameraCharacteristic(CONTROL_AF_AVAILABLE_MODES) ?: IntArray(0)
        val afMode: Int
        val focusDistance: Float?
        when (distance) {
            LensDistance.DEFAULT -> {
                // DEFAULT keeps the baseline AF mode when the camera lists it, else takes the
                // first listed of continuous picture, continuous video and auto, else turns AF
                // off; no focus distance is sent.
                afMode = if (availableAf.contains(captureData.afMode)) {
                    captureData.afMode
                } else if (availableAf.contains(CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                    CONTROL_AF_MODE_CONTINUOUS_PICTURE
                } else if (availableAf.contains(CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
                    CONTROL_AF_MODE_CONTINUOUS_VIDEO
                } else if (availableAf.contains(CONTROL_AF_MODE_AUTO)) {
                    CONTROL_AF_MODE_AUTO
                } else {
                    CONTROL_AF_MODE_OFF
                }
                focusDistance = null
            }
            LensDistance.AUTO -> {
                afMode = CONTROL_AF_MODE_OFF
                // AUTO fixes the lens at the baseline distance with AF off.
                focusDistance = captureData.lensDistance
            }
            else -> {
                val multiply = when (distance) {
                    LensDistance.CLOSE -> DISTANCE_CLOSE_MULTIPLIER
                    LensDistance.CLOSEST -> DISTANCE_CLOSEST_MULTIPLIER
                    else -> 1f
                }
                afMode = CONTROL_AF_MODE_OFF
                // Camera2 focus distances are in diopters, so multiplying moves focus nearer: a
                // baseline of 0.5 becomes 1.0 for CLOSE and 2.0 for CLOSEST, while any other value
                // keeps the baseline.
                focusDistance = captureData.lensDistance * multiply
            }
        }
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, afMode)
        focusDistance?.let { builder.setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE, it) }
        // Only the DEFAULT branch can select auto mode, and only then is an AF trigger START sent.
        if (afMode == CONTROL_AF_MODE_AUTO) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
        }
    }

    /**
     * Does nothing when compensation is unsupported. AUTO and DEFAULT restore the index saved at
     * the last startChallenge, and the other levels jump to the range ends; a saved index outside
     * the current range is not applied.
     */
    private fun applyExposureCompensation(camera: Camera, level: ExposureLevel) {
        if (camera.cameraInfo.exposureState.isExposureCompensationSupported) {
            val range = camera.cameraInfo.exposureState.exposureCompensationRange
            when (level) {
                ExposureLevel.AUTO,
                ExposureLevel.DEFAULT -> exposureCompensation
                ExposureLevel.UNDER_EXPOSED -> range.lower
                ExposureLevel.OVER_EXPOSED -> range.upper
            }.takeIf { range.contains(it) }?.let {
                camera.cameraControl.setExposureCompensationIndex(it)
                // The logged value is step times index, e.g. a step of 1/3 with index 6 logs 2.0.
                Log.d(TAG, "Exposure Value: " + (camera.cameraInfo.exposureState.exposureCompensationStep.toFloat() * it))
            }
        }
    }

    companion object {
        private const val TAG = "DefaultCameraX"
        /**
         * Baseline used before any startChallenge call: zero exposure, ISO, aperture and lens
         * distance, continuous-picture AF and no colour data.
         */
        private val INVALID_CAPTURE_DATA = CaptureData(0, 0, 0f, CONTROL_AF_MODE_CONTINUOUS_PICTURE, 0f, null, null)
        private const val DISTANCE_CLOSE_MULTIPLIER = 2f
        private const val DISTANCE_CLOSEST_MULTIPLIER = 4f
        private const val OVER_EXPOSED_SHUTTER_SPEED_MULTIPLIER = 3f
        private const val UNDER_EXPOSED_SHUTTER_SPEED_MULTIPLIER = 0.01f
        /**
         * Runs once the enableTorch future has completed. get() rethrows a failed request, which
         * is only logged, and the torch state is read back in either case.
         */
        private fun updateTorchState(future: ListenableFuture<Void>, controller: Camera2SettingsController) {
            try {
                future.get()
            } catch (e: Exception) {
                Log.d(TAG, e)
            }
            controller.torchOn = controller.camera.cameraInfo?.torchState?.value == TorchState.ON
        }

        /**
         * Fallback white balance: maps the colour choices onto the preset AWB modes the camera
         * lists, leaving AUTO and OFF out of the pool.
         */
        private fun applyAutoWhiteBalanceMode(camera: Camera2CameraInfo, builder: CaptureRequestOptions.Builder, balance: WhiteBalance) {
            val availableModes2 = camera.getCameraCharacteristic(CONTROL_AWB_AVAILABLE_MODES)?.filter {
                it != CONTROL_AWB_MODE_AUTO && it != CONTROL_AWB_MODE_OFF
            } ?: listOf(CONTROL_AWB_MODE_AUTO)

            val awbMode = if (availableModes2.isEmpty()) {
                CONTROL_AWB_MODE_AUTO
            } else when (balance) {
                WhiteBalance.RED -> availableModes2[0]
                // Indexes wrap around the pool size: with three presets, BLUE takes index 4 % 3 =
                // 1, the same mode as RED_GREEN.
                WhiteBalance.RED_GREEN -> availableModes2[1 % availableModes2.size]
                WhiteBalance.GREEN -> availableModes2[2 % availableModes2.size]
                WhiteBalance.GREEN_BLUE -> availableModes2[3 % availableModes2.size]
                WhiteBalance.BLUE -> availableModes2[4 % availableModes2.size]
                WhiteBalance.BLUE_RED -> availableModes2[5 % availableModes2.size]
                WhiteBalance.AUTO,
                WhiteBalance.DEFAULT -> CONTROL_AWB_MODE_AUTO
            }
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, awbMode)
        }
    }
}
