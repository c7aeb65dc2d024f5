/*
 * Data source that carries a string-keyed map of settings.
 */
package ag.sportradar.sdk.http.datasource

import ag.sportradar.sdk.core.datasource.DataSource

interface SettingsAwareDataSource:DataSource{
    var settings: Map<String, String>
}
