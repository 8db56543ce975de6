/*
 * Declares a leveled logging contract where each level accepts either a format string with
 * arguments or a single object, plus a switch for Logcat output.
 */
package com.weltetia.jdpush_new.util.logs;

public interface Log 
{

	public void setLogToLogCat(boolean isLoginfo);

	public int d(String tag, String msg, Object... args);
	public int d(String tag, Object msg);


	public int e(String tag, String msg, Object... args);
	public int e(String tag, Object msg);
	/**
	 * Only the error level has an overload that carries a Throwable.
	 */
	public int e(String tag, String msg, Throwable tr);


	public int i(String tag, String msg, Object... args);
    public int i(String tag, Object msg);


    public int v(String tag, String msg, Object... args);
    public int v(String tag, Object msg);


    public int w(String tag, String msg, Object... args);
    public int w(String tag, Object msg);

}
