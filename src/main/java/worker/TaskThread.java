package worker;

/** The thread of a running positioning call, with the task it runs (abort reaches it). */
public class TaskThread extends Thread {
    public final Runnable task;

    public TaskThread(Runnable task, String name) {
        super(task, name);
        this.task = task;
    }
}
