package i.c.y;

import j.a.k0.e2;
import j.a.k0.p0;
import j.a.k0.q0;

import java.util.Collection;
import java.util.stream.IntStream;

/**
 * Stand-in for the shortened library's stream sources: hand on to java.util.stream.
 */
public final class a {

    private a() {
    }

    /** A stream of the collection's elements. */
    public static <T> e2<T> z0(Collection<T> collection) {
        return new e2.e_2<>(collection.stream());
    }

    /** An int stream of the values. */
    public static q0 i0(int... values) {
        return new p0(IntStream.of(values));
    }
}
