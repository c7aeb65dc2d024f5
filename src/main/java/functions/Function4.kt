package functions

/** A function that takes 4 arguments. */
interface Function4<in P1, in P2, in P3, in P4, out R>: kotlin.Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
