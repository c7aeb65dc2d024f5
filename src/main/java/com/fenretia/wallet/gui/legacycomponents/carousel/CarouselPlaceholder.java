/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.fenretia.wallet.gui.legacycomponents.carousel;

public final class CarouselPlaceholder {
}
