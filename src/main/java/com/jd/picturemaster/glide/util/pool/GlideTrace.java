package com.jd.picturemaster.glide.util.pool;

/**
 * Tracing hooks for Glide, meant for internal use only. Tracing is compiled out
 * (TRACING_ENABLED is false), so every section call below is a no-op.
 */
public final class GlideTrace {
  /**
   * With this false, beginSection, endSection and the format variants are empty and truncateTag is
   * never reached.
   */
  private static final boolean TRACING_ENABLED = false;

  private static final int MAX_LENGTH = 127;

  private GlideTrace() { }

  /**
   * Keeps a tag within MAX_LENGTH; a 200-char tag becomes its first 126 chars, one short of the
   * 127 limit.
   */
  private static String truncateTag(String tag) {
    String truncatedTag = tag;
    if (tag.length() > MAX_LENGTH) {
      truncatedTag = tag.substring(0, MAX_LENGTH - 1);
    }
    return truncatedTag;
  }

  /**
   * Marks the beginning of a new section. Does nothing while tracing is disabled.
   */

  public static void beginSection(String sectionName) { }

  /**
   * Marks the end of the current section. Does nothing while tracing is disabled.
   */

  public static void endSection() { }

  /**
   * Begins a section whose name is built from a format and its argument. Does nothing while
   * tracing is disabled.
   */

  public static void beginSectionFormat(String sectionNameFormat, Object arg) { }

  /**
   * Begins a section whose name is built from a format and its arguments. Does nothing while
   * tracing is disabled.
   */

  public static void beginSectionFormat(String sectionNameFormat, Object arg1, Object arg2) { }

  /**
   * Begins a section whose name is built from a format and its arguments. Does nothing while
   * tracing is disabled.
   */

  public static void beginSectionFormat(
      String sectionNameFormat, Object arg1, Object arg2, Object arg3) { }
}
