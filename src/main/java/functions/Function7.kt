package functions

/** A function that takes 7 arguments. */
interface Function7<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : kotlin.Function<R>
