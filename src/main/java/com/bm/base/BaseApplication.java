package com.bm.base;

import android.app.Application;

/**
 * The base library's application class; the app's own application extends it.
 */
public class BaseApplication extends Application {
}
