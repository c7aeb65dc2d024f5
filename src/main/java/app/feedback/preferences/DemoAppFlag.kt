/*
 * Holds a process-wide demo flag derived from the application package name.
 */
package app.feedback.preferences

import android.content.Context
import app.feedback.domain.CustomerFeedbackConfig as FeedbackConfig

object DemoAppFlag {
    /**
     * This stays false until initDemoFlag runs, so isDemo reads false before that call.
     */
    private var demoBuild = false

    fun initDemoFlag(context: Context) {
        demoBuild = context.packageName == "com.fenretia.wallet.customerfeedback.demo"
    }

    fun isDemo(): Boolean = demoBuild

    fun getFeedbackConfig(): FeedbackConfig? {
        return null
    }
}
