package com.ellerio.story72h.eventbus.notice;

/**
 * status, startTime and endTime all start null. Each getter returns null until the matching setter
 * is called.
 */
public class StatusBean {
    private String status;
    private Long    startTime;
    private Long    endTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
