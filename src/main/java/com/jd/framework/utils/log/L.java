/*
 * Static logging front end over android.util.Log. Every public d/e/i/v/w/wtf overload funnels into
 * one private log method. That method does nothing unless the shared config reports debug mode,
 * fills in the global tag when none is given, appends the caller's class, method, file and line,
 * and prints to logcat. When file logging is switched on, the same entry, without the call-site
 * suffix, goes through the registered filters. If no filter rejects it, it is formatted and handed
 * to L2File with the path from the current generator. Generator, formatter, filters and flags are
 * static and shared process-wide.
 */
package com.jd.framework.utils.log;

import com.jd.framework.ConfigProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class L {

    /**
     * Read from the config once, at class initialisation, so ConfigProvider must already hold an
     * instance before L is first touched; setGlobalTag or setTag replace it afterwards.
     */
    public static String GLOBAL_TAG = ConfigProvider.getConfigInstance().getAppName();

    protected static boolean isLog2FileEnabled = false;
    public static final int LOG_NONE_TO_FILE = 0;
    public static final int LOG_WARN_TO_FILE = 1;
    public static final int LOG_ERROR_TO_FILE = 2;
    public static final int LOG_ALL_TO_FILE = 3;
    protected static int policy = LOG_NONE_TO_FILE;

    /**
     * Null until set explicitly or until the first file write creates a default, which is why
     * getPath can return null.
     */
    private static FilePathGenerator generator;
    private static LFormatter formatter;
    /**
     * Stays null until the first addLogFilter; log2File treats null as no filtering.
     */
    private static List<LFilter> filters;

    private L() {
        throw new AssertionError();
    }

    public static enum LEVEL {

        /**
         * The numbers are the android.util.Log priorities passed straight to println; their order
         * from VERBOSE 2 to ASSERT 7 is what LevelFilterWd compares.
         */
        VERBOSE(2, "V"), DEBUG(3, "D"), INFO(4, "I"), WARN(5, "W"), ERROR(6, "E"), ASSERT(7, "A");

        final int level;
        final String levelString;

        private LEVEL() {
            throw new AssertionError();
        }

        private LEVEL(int level, String levelString) {
            this.level = level;
            this.levelString = levelString;
        }

        public String getLevelString() {
            return levelString;
        }

        public int getLevel() {
            return level;
        }
    }

    /**
     * The debug check runs on every call, so changing the config flag takes effect at once. A null
     * msg is concatenated as the text null. The throwable goes only to the file output, never to
     * logcat.
     */
    private static void log(LEVEL level, String tag, String msg, Throwable e) {
        if (!isEnabled()) {
            return;
        }
        String finalMsg = "";
        if (tag == null) {
            tag = GLOBAL_TAG;
        }

        // If building the suffix throws, for instance on a stack shallower than four frames, the
        // catch still prints the bare message.
        try {
            String s = callMethodAndLine();
            finalMsg = msg + s;
            android.util.Log.println(level.level, tag, finalMsg);
        } catch (Exception e2) {
            finalMsg = msg;
            android.util.Log.println(level.level, tag, finalMsg);
        }
        if (isLog2FileEnabled) {
            log2File(level, tag, msg, e);
        }

    }

    private static String callMethodAndLine() {
        String result = " ====> at ";
        StackTraceElement thisMethodStackTrace = new Exception().getStackTrace()[3];
        result += thisMethodStackTrace.getClassName() + ".";
        result += thisMethodStackTrace.getMethodName();
        result += "(" + thisMethodStackTrace.getFileName();
        result += ":" + thisMethodStackTrace.getLineNumber() + ")  ";
        return result;
    }

    public static final void d(final String tag, final String msg) {
        log(LEVEL.DEBUG, tag, msg, null);

    }

    public static final void d(final String msg) {
        log(LEVEL.DEBUG, null, msg, null);

    }

    public static final void d(final String tag, final String msg,
            final Throwable e) {
        log(LEVEL.DEBUG, tag, msg, e);
    }

    public static final void d(final String msg, final Throwable e) {
        log(LEVEL.DEBUG, null, msg, e);
    }

    public static final void e(final String tag, final String msg) {
        log(LEVEL.ERROR, tag, msg, null);
    }

    public static final void e(final String msg) {
        log(LEVEL.ERROR, null, msg, null);

    }

    public static final void e(final String tag, final String msg,
            final Throwable e) {

        log(LEVEL.ERROR, tag, msg, e);
    }

    public static final void e(final String msg, final Throwable e) {

        log(LEVEL.ERROR, null, msg, e);
    }

    public static final void i(final String tag, final String msg) {

        log(LEVEL.INFO, tag, msg, null);

    }

    public static final void i(final String msg) {

        log(LEVEL.INFO, null, msg, null);
    }

    public static final void i(final String tag, final String msg,
            final Throwable e) {

        log(LEVEL.INFO, tag, msg, e);
    }

    public static final void i(final String msg, final Throwable e) {
        log(LEVEL.INFO, null, msg, e);
    }

    public static final void v(final String tag, final String msg) {
        log(LEVEL.VERBOSE, tag, msg, null);

    }

    public static final void v(final String msg) {
        log(LEVEL.VERBOSE, null, msg, null);
    }

    public static final void v(final String tag, final String msg,
            final Throwable e) {
        log(LEVEL.VERBOSE, tag, msg, e);
    }

    public static final void v(final String msg, final Throwable e) {

        log(LEVEL.VERBOSE, null, msg, e);
    }

    /**
     * The message is null, so logcat shows "null" plus the call site; the throwable reaches only
     * the file output.
     */
    public static final void w(final Throwable e) {
        log(LEVEL.WARN, null, null, e);

    }

    public static final void w(final String tag, final String msg) {

        log(LEVEL.WARN, tag, msg, null);
    }

    public static final void w(final String msg) {

        log(LEVEL.WARN, null, msg, null);
    }

    public static final void w(final String tag, final String msg,
            final Throwable e) {
        log(LEVEL.WARN, tag, msg, e);
    }

    public static final void w(final String msg, final Throwable e) {
        log(LEVEL.WARN, null, msg, e);
    }

    public static final void wtf(final Throwable e) {
        log(LEVEL.ASSERT, null, null, e);

    }

    public static final void wtf(final String tag, final String msg) {
        log(LEVEL.ASSERT, tag, msg, null);
    }

    public static final void wtf(final String msg) {
        log(LEVEL.ASSERT, null, msg, null);
    }

    public static final void wtf(final String tag, final String msg,
            final Throwable e) {
        log(LEVEL.ASSERT, tag, msg, e);
    }

    public static final void wtf(final String msg, final Throwable e) {

        log(LEVEL.ASSERT, null, msg, e);
    }

    /**
     * Tags with the simple class name, which is empty for anonymous classes; cls must not be null.
     */
    public static final void e(Class<?> cls, String msg) {
        log(LEVEL.ERROR, cls.getSimpleName(), msg, null);
    }

    public static final void e(Class<?> cls, String msg, Throwable e) {
        log(LEVEL.ERROR, cls.getSimpleName(), msg, e);
    }

    public static final void d(Class<?> cls, String msg) {
        log(LEVEL.DEBUG, cls.getSimpleName(), msg, null);
    }

    public static final void d(Class<?> cls, String msg, Throwable e) {
        log(LEVEL.DEBUG, cls.getSimpleName(), msg, e);
    }

    public static final void i(Class<?> cls, String msg) {
        log(LEVEL.INFO, cls.getSimpleName(), msg, null);
    }

    public static final void i(Class<?> cls, String msg, Throwable e) {
        log(LEVEL.INFO, cls.getSimpleName(), msg, e);
    }

    public static final void v(Class<?> cls, String msg) {
        log(LEVEL.VERBOSE, cls.getSimpleName(), msg, null);
    }

    public static final void v(Class<?> cls, String msg, Throwable e) {
        log(LEVEL.VERBOSE, cls.getSimpleName(), msg, e);
    }

    public static final void w(Class<?> cls, String msg) {
        log(LEVEL.WARN, cls.getSimpleName(), msg, null);
    }

    public static final void w(Class<?> cls, String msg, Throwable e) {
        log(LEVEL.WARN, cls.getSimpleName(), msg, e);
    }

    /**
     * Defaults are created lazily here: an empty-argument path generator and EclipseFormatterWd.
     * Filters run in insertion order, and the first one returning true drops the entry.
     */
    private static void log2File(LEVEL level, String tag, String msg,
            Throwable e) {
        if (generator == null) {
            generator = new FilePathGenerator.DefaultFilePathGenerator("", "", "");
        }
        if (formatter == null) {
            formatter = new LFormatter.EclipseFormatterWd();

        }
        if (filters != null) {
            boolean isFiltered = false;
            for (LFilter t : filters) {
                if (t.filter(level, tag, msg)) {
                    isFiltered = true;
                    break;
                }
            }
            if (isFiltered) {
                return;
            }
        }
        // Formatting happens on the calling thread; L2File receives only the path and finished
        // string.
        L2File.log2file(generator.getPath(),
                formatter.format(level, tag, msg, e));
    }

    public static ExecutorService getExecutor() {
        return L2File.getExecutor();
    }

    public static void setExecutor(ExecutorService executor) {
        L2File.setExecutor(executor);
    }

    public static String getPath() {
        if (generator == null) {
            return null;
        }
        return generator.getPath();
    }

    /**
     * Replaces any custom generator with a default one built from path alone.
     */
    @Deprecated
    public static void setPath(String path) {
        generator = new FilePathGenerator.DefaultFilePathGenerator(path, null,
                null);
    }

    public static FilePathGenerator getFilePathGenerator() {
        return generator;
    }

    public static void setFilePathGenerator(FilePathGenerator generator) {
        L.generator = generator;
    }

    public static LFormatter getLogFormatter() {
        return formatter;
    }

    public static void setLogFormatter(LFormatter formatter) {
        L.formatter = formatter;
    }

    /**
     * Deduplicates by class name, not by instance: a second LevelFilterWd with another level is
     * rejected and false is returned. Null returns false without creating the list.
     */
    public static boolean addLogFilter(LFilter filter) {
        boolean add = true;
        if (filter == null) {
            return false;
        }
        if (filters == null) {
            filters = new ArrayList<LFilter>();
        }
        for (LFilter f : filters) {
            if (filter.getClass().getName().equals(f.getClass().getName())) {
                add = false;
                break;
            }
        }
        if (add) {
            filters.add(filter);
        }
        return add;
    }

    /**
     * Returns the live list, or null before the first add, so changes made through it affect
     * log2File directly.
     */
    public static List<LFilter> getLogFilters() {
        return filters;
    }

    /**
     * Removal relies on equals, which none of the filter classes here overrides, so the very
     * instance that was added must be passed.
     */
    public static void removeLogFilter(LFilter filter) {
        if (filter == null) {
            return;
        }
        if (filters == null || filters.isEmpty()) {
            return;
        }
        if (filters.contains(filter)) {
            filters.remove(filter);
        }
    }

    public static void clearLogFilters() {
        if (filters == null || filters.isEmpty()) {
            return;
        }
        filters.clear();
    }

    @Deprecated
    public static int getPolicy() {
        return policy;
    }

    @Deprecated
    public static void setPolicy(int policy) {
        L.policy = policy;
    }

    /**
     * Gates both console and file output.
     */
    public static boolean isEnabled() {
        return ConfigProvider.getConfigInstance().isDebug();
    }

    public static boolean isLog2FileEnabled() {
        return isLog2FileEnabled;
    }

    public static void setLog2FileEnabled(boolean enabled) {
        isLog2FileEnabled = enabled;
    }

    /**
     * These pass-throughs skip the debug check and the call-site suffix.
     */
    public static boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    public static int println(int priority, String tag, String msg) {
        return android.util.Log.println(priority, tag, msg);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    @Deprecated
    public static String getTag() {
        return GLOBAL_TAG;
    }

    @Deprecated
    public static void setTag(String tag) {
        GLOBAL_TAG = tag;
    }

    public static String getGlobalTag() {
        return GLOBAL_TAG;
    }

    public static void setGlobalTag(String tag) {
        GLOBAL_TAG = tag;
    }

    /**
     * Only path is used; description and path2 are ignored.
     */
    @Deprecated
    public static void setPath(String path, String description, String path2) {
        setPath(path);
    }

}
