/*
 * Defines what all engines share: state codes, error-code strings, a mutable ResultMsg carrying an
 * operation's outcome, a ResultCallback that receives it, and an EngineHandler returned to
 * callers. Engines report completion by filling a ResultMsg and passing it to onResult. Cancelling
 * a callback only sets a flag; nothing here reads it, so it has an effect only where an engine
 * checks isCancelled.
 */
package com.ellerio.story72h.engine.base;

import java.util.HashMap;
import java.util.Map;

public interface BaseEngine {
    // ---------------------- VAR SECTION ---------------------------------
    static final int STATE_IDLE = 0;
    static final int STATE_SUCCESS = 1;
    static final int STATE_FAILURE = 2;
    static final int STATE_TIMEOUT = 3;

    static final String ERR_900 = "N900";
    static final String ERR_901 = "N901";
    static final String ERR_902 = "N902";
    static final String ERR_903 = "N903";
    static final String ERR_904 = "N904";
    static final String ERR_905 = "N905";
    static final String ERR_906 = "N906";
    static final String ERR_907 = "N907";
    static final String ERR_UNKNOWN = "N999";

    static final int NET_ERROR_CODE = -200;

    // ---------------------- CLASS SECTION -------------------------------

    static class ResultMsg {
        /**
         * Defaults to 0, which equals STATE_IDLE, until an engine sets it.
         */
        public int state;  // the state.
        public String logMsg;  // the message for log.
        /**
         * Starts as ERR_900 rather than ERR_UNKNOWN.
         */
        public String errCode = ERR_900;

        public Object obj;

        public Map<String, Object> msgMap = new HashMap<String, Object>();

        /**
         * Stays NET_ERROR_CODE (-200) unless an engine records a real network status.
         */
        public int netStateCode = NET_ERROR_CODE;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ResultMsg{");
            builder.append("state=").append(state);
            builder.append(", logMsg='").append(logMsg).append('\'');
            builder.append(", errCode=").append(errCode);
            builder.append(", obj=").append(obj);
            builder.append(", msgMap=").append(msgMap);
            builder.append(", netStateCode=").append(netStateCode);
            builder.append('}');
            return builder.toString();
        }
    }


    static abstract class ResultCallback<T> {

        /**
         * Set by cancel and never reset, so a cancelled callback stays cancelled.
         */
        private boolean cancelled = false;

        /**
         * the operation starts.
         */
        public void onStart() {
        }

        /**
         * the operation succeeds or fails.
         *
         * @param resultMsg   the result message.
         */
        public abstract void onResult(ResultMsg resultMsg, T t);

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * Both methods are empty here, so cancelling has no effect unless a subclass returned by an
     * engine overrides them.
     */
    public static class EngineHandler {

        /**
         * cancel the callback.
         */
        public void cancel() {
        }

        public void cancelWithArgs(Object... args) {
        }
    }

}
