// Stand-in for the support library's MultiDexApplication: a JVM host loads every class, so it is a plain Application.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
