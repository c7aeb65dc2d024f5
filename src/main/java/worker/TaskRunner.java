/*
 * Declares a runner that executes a Task and returns its result, for use on worker threads.
 */
package worker;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface TaskRunner {

    <T> T runTask(Task<T> task);

    interface Task<T> {
        T execute();
    }
}
