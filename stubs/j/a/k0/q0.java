package j.a.k0;

/**
 * Stand-in for the shortened library's int stream; p0 is the class behind it.
 */
public interface q0 {
}
