/*
 * Fixes both the 3-D Secure and payment environments to LIVE.
 */
package app.threeds

import app.api2.Environment2
import environment.EnvironmentType

object ThreeDsEnvironmentConfig {
    val threeDsEnvironment: Environment2 = Environment2.LIVE
    val paymentEnvironment: EnvironmentType = EnvironmentType.LIVE
}
