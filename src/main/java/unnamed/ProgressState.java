/*
 * Holds either a done flag or a started flag with a progress number, depending on the constructor;
 * the fields a constructor skips keep false or 0.
 */
package unnamed;

public class ProgressState {
    private boolean done = false;
    private boolean started = false;
    private int progress;

    public ProgressState(boolean done) {
        this.done = done;
    }

    public ProgressState(boolean started, int progress) {
        this.started = started;
        this.progress = progress;
    }

    public boolean getDone() {
        return this.done;
    }

    public boolean getStarted() {
        return this.started;
    }

    public int getProgress() {
        return this.progress;
    }
}
