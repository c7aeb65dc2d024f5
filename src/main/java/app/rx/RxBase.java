package app.rx;

import io.reactivex.h_2;

/**
 * Declares no members; subclasses inherit everything from h_2 with the same type T.
 */
public abstract class RxBase<T> extends h_2<T> {}
