/*
 * Exposes a DepositFlowType value through the UserMetadataSource type.
 */
package app.diagnostics

import metadata.DepositFlowType
import sources.UserMetadataSource

class UserMetadataHolder(private val userMetadata: DepositFlowType) : UserMetadataSource
