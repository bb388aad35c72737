package t.a.a;

import android.util.Log;

/**
 * Stand-in for the shortened library's debug logger: hands on to android.util.Log.
 */
public final class d {

    private d() {
    }

    public static void a(String format, Object[] args) {
        Log.d("drawer", String.format(format, args));
    }
}
