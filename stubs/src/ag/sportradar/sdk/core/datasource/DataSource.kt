// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the data source base type the http data sources extend.
package ag.sportradar.sdk.core.datasource

interface DataSource
