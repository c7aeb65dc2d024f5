/*
 * Builds presenters by class from a map of creators. Lookup first tries an exact key match, then
 * the first registered class assignable to the requested one. Creators are produced once in
 * fromMap by applying a transformer to each map value.
 */
package com.fenretia.wallet.mvp

import androidx.arch.core.util.Function
import annotations.MethodMarker
import app.mvp.MvpPresenter

class PresenterFactory private constructor(
  private val presenterCreators: Map<Class<out MvpPresenter<*>>, PresenterCreator>
) {

  fun <P : MvpPresenter<*>> create(presenterClass: Class<P>): P {
    var foundCreator = presenterCreators[presenterClass]
    if (foundCreator == null) {
      // Fall back to a registered presenter class that is a subtype of the requested one
      for ((clazz, value) in presenterCreators) {
        // When several registered classes match, the map's iteration order decides which one wins.
        // fromMap builds a HashMap, so that order is unspecified.
        if (presenterClass.isAssignableFrom(clazz)) {
          foundCreator = value
          break
        }
      }
    }

    // Throws IllegalArgumentException when neither an exact nor a subtype match exists.
    requireNotNull(foundCreator) { "Unknown presenter class: $presenterClass"}

    return try {
      foundCreator.create()
    } catch (e: Exception) {
      // Any exception from the creator reaches the caller wrapped in a RuntimeException.
      throw RuntimeException(e)
    }
  }

  interface PresenterCreator {
    fun <P : MvpPresenter<*>> create(): P
  }

  companion object {
    @MethodMarker
    fun <T> fromMap(
      map: Map<Class<out MvpPresenter<*>>, T>,
      transformer: Function<T, PresenterCreator>
    ): PresenterFactory {
      val transformedMap = hashMapOf<Class<out MvpPresenter<*>>, PresenterCreator>()
      for (entry in map) {
        transformedMap[entry.key] = transformer.apply(entry.value)
      }

      return PresenterFactory(transformedMap)
    }
  }
}
