/*
 * Mutable progress record for one transfer. It pairs a FileTransferInfo with a flag, progress,
 * total and finished marker. Every field except info is a primitive, so they default to false or 0
 * until set.
 */
package com.ellerio.story72h.eventbus;

public class FileTransferState {
    private FileTransferInfo info;
    private boolean flag;
    private int progress;
    private int total;
    private boolean finished;

    public FileTransferInfo getInfo() {
        return info;
    }

    public void setInfo(FileTransferInfo info) {
        this.info = info;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
