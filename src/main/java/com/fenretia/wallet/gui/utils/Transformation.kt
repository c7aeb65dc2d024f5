/*
 * Three fixed options with no fields or behavior of their own.
 */
package com.fenretia.wallet.gui.utils

enum class Transformation {
    CIRCULAR,
    SQUARE,
    NONE,
}
