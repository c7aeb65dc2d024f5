package activityresult

/**
 * A contract whose result is only the screen's result code, read as a [ResultStatus]: RESULT_OK is
 * SUCCESS, RESULT_CANCELED is CANCELLED and any other code is ERROR. Subclasses build the intent;
 * the input may be null.
 */
abstract class ResultStatusActivityResultContract<I> :
    ParsingResultContract<I?, ResultStatus>(ResultCodeParser())
