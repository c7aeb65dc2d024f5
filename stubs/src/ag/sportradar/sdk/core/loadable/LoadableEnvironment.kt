// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the environment (data sources, settings) controllers load through.
package ag.sportradar.sdk.core.loadable

interface LoadableEnvironment
