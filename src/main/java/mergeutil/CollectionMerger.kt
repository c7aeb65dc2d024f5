package mergeutil

import app.melreza.ScopeSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * If possible it adds items to the LinkedHashSet instead of creating a new collection for faster merging
 *
 * @param collection1 base collection, can be altered and instantly returned
 * @param collection items to add
 * @return merged collection, might or might not be a new collection or collection1
 */
fun <T> merge(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? = when {
    // An empty addition returns collection1 as is, even when it is null.
    collection.isEmpty() -> collection1
    // Returns the caller's collection itself, not a copy, so a later merge into this result may
    // mutate it.
    collection1 == null -> collection
    /*
        If we already have a linked hash set we can instantly add items to it
     */
    collection1 is LinkedHashSet<T> -> {
        // Mutates and returns the caller's set, so the caller sees the added items.
        collection1.also {
            it.addAll(collection)
        }
    }
    else -> {
        // Copies into a new set, dropping duplicates in first-seen order: [a, b, a] merged with
        // [b, c] gives [a, b, c].
        LinkedHashSet(collection1).also {
            it.addAll(collection)
        }
    }
}

fun filterScopes(scopes: Iterable<MemberScope?>): ScopeSet<MemberScope> =
        ScopeSet<MemberScope>().also { scopeSet ->
            scopes.forEach {
                // Skips nulls and MemberScope.a_2.b, compared by identity rather than equals.
                if (it != null && it !== MemberScope.a_2.b)
                    scopeSet.add(it)
            }
        }
