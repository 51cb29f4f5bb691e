/*
 * Runs one scheduled task's runnable on its own thread, then hands itself to the scheduler's
 * finishTask, which drops it from the running set and retries, reschedules or removes the task.
 */
package com.lanletor.cron.schedule;

final class TaskThread extends Thread {

  private Scheduler scheduler;
  /**
   * Package-private so Scheduler.finishTask and killTask can read the task behind this thread.
   */
  Task task;

  public TaskThread(Scheduler scheduler, Task task) {
    super(task.getRunnable(), "cron4j-task-" + task.getId());
    this.scheduler = scheduler;
    this.task = task;
  }

  /**
   * Runs the task and always reports it to
   * 'Scheduler.finishTask(...)' afterwards.
   */
  @Override
  public final void run() {
    try {
      // Invokes the task's runnable, which was passed to the Thread constructor.
      super.run();
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Error error) {
      throw error;
    } finally {
      // Runs even when the runnable throws, so the task is never left marked as running; the
      // exception still propagates afterwards.
      this.scheduler.finishTask(this);
    }
  }
}
