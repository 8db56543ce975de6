/*
 * Abstract source of the log file path, with one default that fills empty parts from the host
 * config and L's global tag. getPath is evaluated on every call, so a cache dir or tag changed
 * later shows up in the next path.
 */
package com.jd.framework.utils.log;

import android.text.TextUtils;

import com.jd.framework.ConfigProvider;

import java.io.File;

/**
 * Tells L which file an entry is written to.
 */
public abstract class FilePathGenerator {

    public abstract String getPath();

    public static class DefaultFilePathGenerator extends FilePathGenerator {
        private String dir;
        private String filename;
        private String suffix;

        /**
         * An empty dir means the host's log cache dir; an empty name the global tag; an empty
         * suffix ".log".
         */
        public DefaultFilePathGenerator(String dir, String filename, String suffix) {
            this.dir = dir;
            this.filename = filename;
            this.suffix = suffix;
        }

        @Override
        public String getPath() {
            // Defaults are resolved at call time: an empty dir, the name "app" and a null suffix
            // give <cacheDir>/app.log.
            String d = TextUtils.isEmpty(dir) ? ConfigProvider.getConfigInstance().getLogToFileCacheDir() : dir;
            String name = TextUtils.isEmpty(filename) ? L.getGlobalTag() : filename;
            String s = TextUtils.isEmpty(suffix) ? ".log" : suffix;
            // The suffix is appended as given, so it has to carry its own dot: "txt" with name
            // "app" gives "apptxt".
            return new File(d, name + s).getAbsolutePath();
        }
    }
}
