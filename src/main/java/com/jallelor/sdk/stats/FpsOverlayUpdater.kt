package com.jallelor.sdk.stats

/**
 * Writes the formatted FPS figures into the camera FPS stat label and reports the "cameraFPS" metric.
 */
internal class FpsOverlayUpdater(private val host: StatsController) {

    suspend fun emitFps(point: PointQuad) {
        // The slot is picked by enum ordinal, so reordering MetricType entries changes which label
        // gets overwritten.
        host.statLabels()[MetricType.CAMERA_FPS.ordinal] = buildString {
            append("FPS")
            append(": renderer: ")
            // Rounds to one decimal in the default locale, e.g. 29.97 becomes 30.0.
            append(String.format("%.1f", point.renderFps))
            append(" camera: ")
            append(String.format("%.1f", point.cameraFps))
            append("\nFPS")
            append(": encoder: ")
            append(String.format("%.1f", point.encoderFps))
            append(" faceDetector: ")
            append(String.format("%.1f", point.faceDetectorFps))
        }
        host.updateMetric("cameraFPS")
    }
}
