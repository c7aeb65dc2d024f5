/*
 * Enumerates seventeen industry categories as plain constants, with OTHER and UNKNOWN listed
 * alongside the named sectors.
 */
package app.employment

enum class Industry {
    AGRICULTURE,
    HOSPITALITY,
    FINANCE,
    MARKETING_AND_PR,
    TELECOMMUNICATIONS,
    CONSTRUCTION,
    IT_SOFTWARE_DEVELOPMENT,
    TRANSPORTATION,
    HEALTH_CARE,
    EDUCATION,
    ENERGY,
    ENTERTAINMENT,
    MILITARY,
    FMCG,
    MANUFACTURING,
    OTHER,
    UNKNOWN
}
