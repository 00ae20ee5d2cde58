package com.ellerio.story72h.activity;

/**
 * Save duration in seconds; 0 means kept forever.
 */
enum SaveDuration {

    /**
     * 72 hours is 3 * 24 * 60 * 60 = 259200 seconds; 30 days gives 2592000.
     */
    save72h(3 * 24 * 60 * 60),        // 72 hour
    save30d(30 * 24 * 60 * 60),       // 30 day
    saveForever(0);                   // never delete

    private SaveDuration(long duration) {
        this.duration = duration;
    }

    private long duration;

    public long getDuration() {
        return duration;
    }
}
