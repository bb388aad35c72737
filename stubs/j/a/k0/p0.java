package j.a.k0;

import j.a.j0.g_2;

import java.util.stream.IntStream;

/**
 * Stand-in for the class behind the shortened library's int stream: hands on to java.util.stream.IntStream.
 */
public final class p0 implements q0 {

    private final IntStream stream;

    public p0(IntStream stream) {
        this.stream = stream;
    }

    /** Maps each int to an object. */
    public <R> e2<R> B(g_2<Integer, ? extends R> mapper) {
        return new e2.e_2<>(stream.mapToObj(mapper::apply));
    }
}
