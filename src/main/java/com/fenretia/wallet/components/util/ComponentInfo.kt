package com.fenretia.wallet.components.util

/**
 * Marks a design-system component with the date and version of its spec.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class ComponentInfo(val date: String = "", val version: String = "")
