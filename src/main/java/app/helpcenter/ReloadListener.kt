/*
 * A single-method callback that lets its holder request a refresh through onRefresh.
 */
package app.helpcenter

internal interface ReloadListener {

    fun onRefresh()
}
