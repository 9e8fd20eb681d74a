/*
 * Acts as a Tinker application shell: it passes the real application class App and Tinker's loader
 * class by name, with all patch kinds enabled, so patched code can load before App runs.
 */
package com.telvefen.helper.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.telvefen.helper.app.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
