package androidx.navigation

import androidx.annotation.RestrictTo
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Construct a new [NavDeepLink]
 *
 * @see NavDeepLink
 */
public fun navDeepLink(deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit): NavDeepLink =
    NavDeepLinkDslBuilder().apply(deepLinkBuilder).build()

/**
 * Construct a new [NavDeepLink]
 *
 * @param T route class from which to construct the base deep link Uri
 * @param basePath base deep link path of the Uri before encoding
 * @param typeMap map of destination arguments' kotlin type [KType] to its respective custom
 * [NavType]. May be empty if there are no custom NavTypes.
 * @see NavDeepLink
 */
public inline fun <reified T : Any> navDeepLink(
    basePath: String,
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    noinline deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit = {}
): NavDeepLink =
    navDeepLink<T>(basePath, T::class, typeMap, deepLinkBuilder)

/**
 * Construct a new [NavDeepLink]
 *
 * @param basePath base deep link path of the Uri before encoding
 * @param route route class from which to construct the base deep link Uri
 * @param typeMap mapping of destination argument's kotlin type [KType] to its respective custom
 * [NavType]. May be empty if there are no custom NavTypes.
 * @see NavDeepLink
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@OptIn(ExperimentalSafeArgsApi::class)
public fun <T : Any> navDeepLink(
    basePath: String,
    route: KClass<T>,
    typeMap: Map<KType, NavType<*>>,
    deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit
): NavDeepLink =
    NavDeepLinkDslBuilder(
        basePath,
        route,
        typeMap
    ).apply(deepLinkBuilder).build()
