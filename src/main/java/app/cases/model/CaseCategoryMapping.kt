package app.cases.model

// Matches the issue text case-insensitively; null when no category fits.
fun String.toCaseCategory(): CaseCategory? =
    CaseCategory.values().firstOrNull { this.equals(it.issue, true) }
