package app.rx;

import io.reactivex.Flowable;

/**
 * Declares no members; subclasses inherit everything from Flowable with the same type T.
 */
public abstract class RxBase<T> extends Flowable<T> {}
