package fragment.host

/**
 * Whether refer-a-friend is offered (the next step after a successful send money, the RAF entry
 * points). RafModule provides an always-on flag.
 */
interface RafConfig {
    val isEnabled: Boolean
}
