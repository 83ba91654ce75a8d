// Stand-in for xUtils3 (not served by Maven Central): only what this project calls.
package org.xutils;

import android.app.Application;

/** Entry point: {@code x.Ext.init(app)} once, then {@code x.http()} for requests. */
public final class x {

    private static Application app;
    private static HttpManager httpManager;

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static synchronized HttpManager http() {
        if (httpManager == null) {
            httpManager = new HttpManager();
        }
        return httpManager;
    }

    public static final class Ext {
        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }
    }
}
