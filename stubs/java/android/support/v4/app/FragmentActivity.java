// Stand-in for the support library's FragmentActivity: getSupportFragmentManager hands on to the
// framework's own fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
