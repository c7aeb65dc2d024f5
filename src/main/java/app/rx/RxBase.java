package app.rx;

import io.reactivex.Flowable;

/**
 * Declares no members; subclasses inherit everything from h_2 with the same type T.
 */
public abstract class RxBase<T> extends Flowable<T> {}
