/*
 * Enumerates six employment states, one of them UNKNOWN, as plain constants.
 */
package app.employment

enum class EmploymentStatus { FULL_TIME, PART_TIME, UNEMPLOYED, SELF_EMPLOYED, RETIRED, UNKNOWN }
