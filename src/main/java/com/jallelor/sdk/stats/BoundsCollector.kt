package com.jallelor.sdk.stats

import com.jallelor.sdk.utils.MetricValue

/**
 * Combines the latest four metric values into one snapshot.
 */
internal class BoundsCollector {

    /**
     * The snapshot reorders the arguments, so callers that swap two rates get mislabelled figures
     * without any error.
     */
    suspend fun startBounds(
        cameraFps: MetricValue,
        renderFps: MetricValue,
        encoderFps: MetricValue,
        faceDetectorFps: MetricValue
    ): PointQuad {
        // Snapshot order is first, fourth, third, second value
        return PointQuad(
            cameraFps.value.toFloat(),
            faceDetectorFps.value.toFloat(),
            encoderFps.value.toFloat(),
            renderFps.value.toFloat()
        )
    }
}
