/*
 * Supplies the PlatformType to use and leaves the choice to implementations.
 */
package moneytransfer.repository

import authentication.PlatformType

interface PlatformProvider {
    fun get(): PlatformType
}
