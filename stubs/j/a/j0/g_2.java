package j.a.j0;

/**
 * Stand-in for the shortened library's function: java.util.function.Function under its short name.
 */
public interface g_2<T, R> extends java.util.function.Function<T, R> {
}
