// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the base type of SDK responses.
package ag.sportradar.sdk.core.response

abstract class Response
