/*
 * Data source that carries client, language, config and service identifiers.
 */
package ag.sportradar.sdk.http.datasource

import ag.sportradar.sdk.core.datasource.DataSource

interface FishnetAwareDataSource:DataSource{
    var clientId:String
    var lang:String
    var configId:String?
    var serviceId:String
}
