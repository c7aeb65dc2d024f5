package activityresult

/**
 * Specialized contract for handling common activity result behavior.
 */
abstract class ResultStatusHandler<I : Any?> :
    ParsingResultContract<I, ResultStatus>(ResultCodeParser())
