package j.a;

import j.a.j0.g_2;

/**
 * Stand-in for the shortened library's optional value: {@code a} holds the value, or null for none.
 */
public final class t_2<T> {

    public final T a;

    private t_2(T a) {
        this.a = a;
    }

    /** Of a value that may be null. */
    public static <T> t_2<T> h(T value) {
        return new t_2<>(value);
    }

    /** Maps the value; nothing stays nothing. */
    public <R> t_2<R> f(g_2<? super T, ? extends R> mapper) {
        return a == null ? new t_2<>(null) : h(mapper.apply(a));
    }

    /** The value, else other. */
    public T j(T other) {
        return a != null ? a : other;
    }
}
