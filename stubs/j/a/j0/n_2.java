package j.a.j0;

/**
 * Stand-in for the shortened library's predicate: java.util.function.Predicate under its short name.
 */
public interface n_2<T> extends java.util.function.Predicate<T> {
}
