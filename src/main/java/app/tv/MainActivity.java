/*
 * Parses res/raw/config.json into AppState if needed, then creates the drawer, sets its layout and
 * calls setup; back presses reach the activity only when the drawer returns false.
 */
package app.tv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.canela.ott.tv.R;

import app.core.AppState;
import app.tv.drawer.DrawerCallbacks;
import app.tv.drawer.TvSideDrawer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import timber.log.Timber;

/**
 * The launcher: loads the app's config, once, and shows the side menu.
 */
public class MainActivity extends AppCompatActivity implements DrawerCallbacks.DrawerCallback {

    static {
        // the drawer's debug log goes to android.util.Log
        Timber.plant(new Timber.DebugTree());
    }

    public TvSideDrawer drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field survives recreation, so parsing happens once; tests preset it to inject
        // settings.
        if (AppState.config == null) {
            try (InputStream in = getResources().openRawResource(R.raw.config)) {
                // The \\A delimiter makes next return the whole stream as one token.
                AppState.config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("config", e);
            }
        }
        drawer = new TvSideDrawer();
        // The layout must exist before setup, which looks up views such as drawerScrollView.
        setContentView(drawer.getLayoutId());
        drawer.setup(this, this);
    }

    @Override
    public void onBackPressed() {
        if (!drawer.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
