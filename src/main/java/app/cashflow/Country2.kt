/*
 * Fixed set of eleven countries, in alphabetical declaration order, which is also their ordinal
 * order.
 */
package app.cashflow

enum class Country2 {

    ARGENTINA,

    AUSTRALIA,

    BRAZIL,

    CANADA,

    CHINA,

    FRANCE,

    INDIA,

    INDONESIA,

    KAZAKHSTAN,

    MEXICO,

    USA
}
