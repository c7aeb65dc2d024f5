package activityresult

/** True when the text is there and not empty. */
fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()
