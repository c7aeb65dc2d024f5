/*
 * Holds fixed lists of contact string resource ids: four primary, four secondary, eight labels,
 * six hints and three actions. The lists are private at top level, exposed by top-level getters
 * with a 2 suffix, and exposed again by CallUsResourceLists under the plain names.
 */
package feature.helpcenter.callus

import app.resourceids.ContactUsStrings

/**
 * Each list's order is the order its entries are shown in.
 */
private val secondaryIds: List<Int> = listOf(
    ContactUsStrings.secondaryFirst,
    ContactUsStrings.secondarySecond,
    ContactUsStrings.secondaryThird,
    ContactUsStrings.secondaryFourth
)

private val primaryIds: List<Int> = listOf(
    ContactUsStrings.primaryFirst,
    ContactUsStrings.primarySecond,
    ContactUsStrings.primaryThird,
    ContactUsStrings.primaryFourth
)

private val labelIds: List<Int> = listOf(
    ContactUsStrings.labelFirst,
    ContactUsStrings.labelSecond,
    ContactUsStrings.labelThird,
    ContactUsStrings.labelFourth,
    ContactUsStrings.labelFifth,
    ContactUsStrings.labelSixth,
    ContactUsStrings.labelSeventh,
    ContactUsStrings.labelEighth
)

private val hintIds: List<Int> = listOf(
    ContactUsStrings.hintFirst,
    ContactUsStrings.hintSecond,
    ContactUsStrings.hintThird,
    ContactUsStrings.hintFourth,
    ContactUsStrings.hintFifth,
    ContactUsStrings.hintSixth
)

private val actionIds: List<Int> = listOf(
    ContactUsStrings.actionFirst,
    ContactUsStrings.actionSecond,
    ContactUsStrings.actionThird
)

/**
 * These getters return the same list instances on every read.
 */
val primaryIds2: List<Int> get() = primaryIds
val secondaryIds2: List<Int> get() = secondaryIds
val labelIds2: List<Int> get() = labelIds
val hintIds2: List<Int> get() = hintIds
val actionIds2: List<Int> get() = actionIds

/**
 * The lists under the names MyCasesRepository reads them by.
 */
object CallUsResourceLists {
    /**
     * These refer to the 2-suffixed getters because, inside the object, the plain name would
     * resolve to the object's own property and call itself without end.
     */
    val primaryIds: List<Int> get() = primaryIds2
    val secondaryIds: List<Int> get() = secondaryIds2
    val labelIds: List<Int> get() = labelIds2
    val hintIds: List<Int> get() = hintIds2
    val actionIds: List<Int> get() = actionIds2
}
