package j.a.j0;

/**
 * Stand-in for the shortened library's consumer: java.util.function.Consumer under its short name.
 */
public interface d<T> extends java.util.function.Consumer<T> {
}
