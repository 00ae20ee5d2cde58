/*
 * Builds a plain-text error report and sends it through the statistics service's error reporting.
 * reportException and reportStackTrace print a throwable's stack trace into a string and pass it
 * to reportError. reportError puts the tag and message first, then appends process, time, version,
 * device, network, heap and user details. The line number in the report comes from the separate
 * throwable t, which need not be the one whose trace was printed.
 */
package com.ellerio.story72h.util;

import android.text.TextUtils;
import android.text.format.Formatter;

import com.tencent.stat.StatService;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.session.CurrentSession;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashReporter {

    /**
     * The report is one string: the tag and message line, a blank line, a "Terminal info" header,
     * then one "Key: value" line per field, ending with the username line, which has no trailing
     * newline. Memory figures are read from the current Runtime at call time and formatted by
     * Formatter as human-readable sizes.
     */
    public static void reportError(Throwable t, String tag, String message){

        final String errorMsg = tag + ": " + message + "\n";
        final String processName = "ProcessName: " + Story72hApp.getCurrentProcessName() + "\n";
        // When t is null or has no stack frames, the line number shown is -1.
        final String customTag = "TAG: " + tag + "; LineNumber: " + getErrorLine(t) + "\n";
        final String customTime = "Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(new Date()) + "\n";
        final String systemVersion = "SystemVersion: Android " + DeviceInfo.SYSTEM_VERSION + "\n";
        final String device = "Device: " + DeviceInfo.DEVICE + "\n";
        final String networkType = "Net: " + NetworkUtils.getNetworkTypeName(Story72hApp.getContext()) + "\n";
        final String totalMemory = "TotalMemory: " + Formatter.formatFileSize(Story72hApp.getContext(),Runtime.getRuntime().totalMemory()) + "\n";
        final String maxMemory = "MaxMemory: " + Formatter.formatFileSize(Story72hApp.getContext(),Runtime.getRuntime().maxMemory()) + "\n";
        final String freeMemory = "FreeMemory: " + Formatter.formatFileSize(Story72hApp.getContext(),Runtime.getRuntime().freeMemory()) + "\n";
        final String buildType = "BuildType: release\n";
        final String appVersion = "AppVersion: Story72h 2.5.1\n";
        final String username = "Username: " + CurrentSession.getInstance().getUserName();

        String report = errorMsg
                + "\nTerminal info: \n"
                + processName
                + customTag
                + customTime
                + appVersion
                + systemVersion
                + device
                + networkType
                + totalMemory
                + maxMemory
                + freeMemory
                + buildType
                + username;
        StatService.reportError(Story72hApp.getContext(),report);
    }

    /**
     * Passing null content means no heading line is printed above the stack trace.
     */
    public static void reportException(Throwable t,String tag,Throwable e){
        reportStackTrace(t,tag,null,e);
    }

    public static void reportStackTrace(Throwable t, String tag,String content,Throwable e) {
        PrintWriter printWriter = null;
        try {
            StringWriter info = new StringWriter();
            printWriter = new PrintWriter(info);
            // With non-empty content, the trace is preceded by that text plus a colon, e.g.
            // "upload failed:".
            if (!TextUtils.isEmpty(content)) printWriter.println(content + ":");
            e.printStackTrace(printWriter);
            reportError(t, tag, info.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            IoUtils.closeQuietly(printWriter);
        }
    }

    /**
     * Returns -1 when t is null, has no frames, or its top frame is null. Otherwise it returns the
     * top frame's line number, which StackTraceElement gives as negative when unknown.
     */
    private static int getErrorLine(Throwable t){
        if (t != null){
            StackTraceElement[] stacks = t.getStackTrace();
            if (stacks != null && stacks.length > 0 && stacks[0] != null)
                return stacks[0].getLineNumber();
        }
        return -1;
    }
}
