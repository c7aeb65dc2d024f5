package mappers

import app.helpcenter4.CaseClosureReason

class CaseReasonMapper {

    // Turns a free-text reason into an enum constant name, e.g. "some reason" -> SOME_REASON
    fun mapCaseReason(caseReason: String?) =
        caseReason?.split("\\W+".toRegex())
            ?.joinToString("_")
            ?.uppercase()
            ?.let { fixedString ->
                try {
                    // A name with no matching constant throws and is caught, so it ends as
                    // UNKNOWN, as a null reason does.
                    enumValueOf<CaseClosureReason>(fixedString)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            ?: CaseClosureReason.UNKNOWN
}
