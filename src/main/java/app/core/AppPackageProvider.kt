/*
 * Supplies the app's own package name as the label for sessions.
 */
package app.core

import android.content.Context
import session.LabelSource

class AppPackageProvider(private val context: Context) : LabelSource {
    override fun getLabel(): String = context.packageName
}
