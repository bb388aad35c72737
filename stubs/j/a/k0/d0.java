package j.a.k0;

import java.util.Set;
import java.util.stream.Collector;
import java.util.stream.Collectors;

/**
 * Stand-in for the shortened library's collectors: hands on to java.util.stream.Collectors.
 */
public final class d0 {

    private d0() {
    }

    /** A collector into a Set. */
    public static <T> Collector<T, ?, Set<T>> d() {
        return Collectors.toSet();
    }
}
