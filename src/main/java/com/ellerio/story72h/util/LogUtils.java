/*
 * Thin wrappers over android.util.Log for each level. Only logError appends the calling file and
 * line, which it finds by reading a fixed depth of the current thread's stack.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs through android.util.Log; logError adds the caller's file and line.
 */
public class LogUtils {

    private static Context appContext;
    private static StackTraceElement fallbackElement;

    public static void init(Context context) {
        appContext = context;
        // The fallback is used when the stack is too shallow. init must run before logError for it
        // to be set.
        fallbackElement = new StackTraceElement("Unknown-class", "Unknown-method", "Unknown-file", 0);
    }

    public static void logVerbose(String tag, String text) {
        Log.v(tag, text);
    }

    public static void logDebug(String tag, String text) {
        Log.d(tag, text);
    }

    public static void logInfo(String tag, String text) {
        Log.i(tag, text);
    }

    public static void logWarn(String tag, String text) {
        Log.w(tag, text);
    }

    public static void logError(String tag, String text) {
        Log.e(tag, formatWithLocation(callerElement(), text));
    }

    public static String stackTraceOf(Exception e) {
        String text;
        // A null exception yields the literal text "null".
        if (e == null) {
            text = "null";
        } else {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            text = writer.toString();
        }
        return text;
    }

    private static String formatWithLocation(StackTraceElement caller, String text) {
        StringBuilder builder = new StringBuilder();
        // Output looks like "message\t\tFoo.java:42".
        builder.append(text).append("\t\t").append(caller.getFileName()).append(':').append(caller.getLineNumber());
        return builder.toString();
    }

    private static StackTraceElement callerElement() {
        StackTraceElement caller;
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        // Index 4 is taken as the caller of logError, past the stack-capture frames, callerElement
        // and logError. Adding a wrapper between them changes which frame is reported.
        if (traces.length > 4) {
            caller = traces[4];
        } else {
            caller = fallbackElement;
        }
        return caller;
    }

}
