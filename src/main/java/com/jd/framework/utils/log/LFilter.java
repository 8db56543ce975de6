/*
 * Rules that trim L's file output. Each filter returns true to drop an entry, and L.log2File drops
 * it as soon as any registered filter does.
 */
package com.jd.framework.utils.log;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public abstract class LFilter {
    public abstract boolean filter(L.LEVEL level, String tag, String msg);

    public static class LevelFilterWd extends LFilter {
        private L.LEVEL level = null;

        private LevelFilterWd() {
            throw new AssertionError();
        }

        public LevelFilterWd(L.LEVEL level) {
            if (level == null) {
                throw new InvalidParameterException(
                        "level is null or not valid.");
            }
            this.level = level;
        }

        @Override
        public boolean filter(L.LEVEL level, String tag, String msg) {
            // Drops everything below the threshold: with WARN (5), INFO (4) is dropped and ERROR
            // (6) kept.
            if (level.getLevel() < this.level.getLevel()) {
                return true;
            }
            return false;
        }
    }

    public static class TagFilterWd extends LFilter {
        private String tag = null;

        private TagFilterWd() {
            throw new AssertionError();
        }

        public TagFilterWd(String tag) {
            this.tag = tag;
        }

        /**
         * An empty configured tag keeps every entry; otherwise only an exact, case-sensitive tag
         * match is kept.
         */
        @Override
        public boolean filter(L.LEVEL level, String tag, String msg) {
            if (TextUtils.isEmpty(this.tag)) {
                return false;
            }
            if (this.tag.equals(tag)) {
                return false;
            }
            return true;
        }
    }

    public static class ContentFilterWd extends LFilter {
        private String msg = null;

        private ContentFilterWd() {
            throw new AssertionError();
        }

        public ContentFilterWd(String msg) {
            this.msg = msg;
        }

        @Override
        public boolean filter(L.LEVEL level, String tag, String msg) {
            // A null level or an empty tag or message is dropped even when no pattern is set.
            if (level == null || TextUtils.isEmpty(tag)
                    || TextUtils.isEmpty(msg)) {
                return true;
            }
            if (TextUtils.isEmpty(this.msg)) {
                return false;
            }
            // Case-sensitive substring check on tag or message: pattern "net" keeps tag "Http"
            // with message "network down" but drops "Network down".
            if (!tag.contains(this.msg) && !msg.contains(this.msg)) {
                return true;
            }
            return false;
        }
    }
}
