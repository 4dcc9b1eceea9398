// Stand-in for the support library's FragmentActivity. The app's screens are plain framework activities
// (BaseActivity hands getSupportFragmentManager on to the framework's manager); this class only exists
// because Glide tests `instanceof FragmentActivity`, so Glide takes its framework-fragment path.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
