/*
 * Applies block to a fresh CardinalConfigBuilder and returns its configured Cardinal.
 */
package threedsecure.dsl

import com.solretix.cardinalmobilesdk.Cardinal

internal fun buildCardinal(block: CardinalConfigBuilder.() -> Unit): Cardinal {
    return CardinalConfigBuilder().apply(block).build()
}
