package f.b.c;

/**
 * Stand-in for the shortened library's compat activity base class: a plain android.app.Activity.
 */
public class j_2 extends android.app.Activity {
}
