package com.lanletor.cron.schedule;

import com.lanletor.cron.InvalidPatternException;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Scheduler of tasks.
 * The same class instance can be used for scheduling multiple tasks.
 */
public class Scheduler {

  // - Static fields
  private static int threadCount = 0;
  /**
   * Task names are unique in the queue, and a second task with a taken name is dropped.
   */
  private final TaskQueue taskQueue = new TaskQueue();
  /**
   * This holds TaskThread instances. Compound access is synchronized on the vector itself.
   */
  private final Vector runningThreads = new Vector();
  // - Fields
  private final Scheduler stateLock = this;
  private volatile boolean started = false;
  private Thread thread = null;
  /**
   * This is set when a run-once task is added, so the loop wakes early. During that wake-up cycle
   * only spent patterns start, so recurring tasks do not fire twice in one minute.
   */
  private boolean notified = false;

  /**
   * Constructs a new instance of scheduler.
   */
  public Scheduler() {
  }

  /**
   * Schedules a task.
   *
   * @param pattern scheduling pattern.
   * @param runnable Task to run.
   * @param name Name of task (can be used to deschedule).
   * @param priority Priority of task, lower is started first.
   */
  public final void schedule(String pattern, Runnable runnable, String name, int priority)
      throws InvalidPatternException {
    // A taken name is silently ignored. Recurring tasks are first checked at the next minute
    // cycle.
    taskQueue.add(new Task(SchedulingPattern.of(pattern), runnable, name, priority));
  }

  /**
   * Schedules a task.
   *
   * @param unixtime Task run time as unix time in milliseconds.
   * @param runnable Task to run.
   * @param name Name of task (can be used to deschedule).
   * @param priority Priority of task, lower is started first.
   * @return Task instance.
   */
  public final Task schedule(long unixtime, Runnable runnable, String name, int priority) {
    // Create runnable.
    Task task = new Task(SchedulingPattern.ofTime(unixtime), runnable, name, priority);
    // If the name is taken, the returned task is not queued.
    taskQueue.add(task);

    // Notify
    Thread current = thread;
    if (current != null) {
      synchronized (current) {
        notified = true;
        current.notify();
      }
    }

    return task;
  }

  /**
   * Deschedule by name, will also kill if running.
   *
   * @param name Name as registered on schedule start.
   */
  public final void deschedule(String name) {
    // An unknown name does nothing.
    removeTask(taskQueue.findByName(name));
  }

  /**
   * Remove and kill specified {@link Task} instance.
   *
   * @param task Task to remove
   */
  private void removeTask(Task task) {
    if (task != null) {
      taskQueue.remove(task);
      killTask(task.getId());
    }
  }

  /**
   * Gets all scheduled tasks.
   *
   * @return Scheduled tasks.
   */
  public final Task[] getTasks() {
    // Returns a snapshot sorted by name. Sorting the fixed-size list is allowed.
    List<Task> copy = Arrays.asList(taskQueue.toArray());
    copy.sort(new TaskComparator());
    return copy.toArray(new Task[0]);
  }

  /**
   * Starts the scheduler.
   *
   * @throws IllegalStateException In case we already started scheduler.
   */
  public final synchronized void start() throws IllegalStateException {
    if (!started) {
      thread = new Thread(new SchedulerLoop(), "cron4j-scheduler-" + ++threadCount);
      started = true;
      thread.start();
    } else {
      throw new IllegalStateException("Scheduler already started");
    }
  }

  /**
   * Stops the scheduler.
   *
   * @throws IllegalStateException In case we haven't started scheduler.
   */
  public final synchronized void stop() throws IllegalStateException {
    if (started) {
      // Cleared before the interrupt, so the loop also exits at its next check if the interrupt
      // misses a wait.
      started = false;

      thread.interrupt();

      // Waits 10 s per round and interrupts again, repeating until the thread has ended, so stop()
      // can block without limit.
      do {
        try {
          thread.join(10000);

          // Interrupt again just to be sure.
          thread.interrupt();
        } catch (InterruptedException ie) {
          // Ignore
        }
      } while (thread.isAlive());

      thread = null;

      this.runningThreads.removeAllElements();
    } else {
      throw new IllegalStateException("Scheduler not started");
    }
  }

  /**
   * Finish this task and schedule this task for retry if failed.
   *
   * @param taskThread Thread inrunning state to be finished.
   */
  final void finishTask(TaskThread taskThread) {
    // Implementation note: this method is
    // invoked by one of the threads started by
    // the scheduler, and the scheduler might be
    // in its stop() method waiting for this thread
    // to be finished.
    // Attention in this method, no lock is granted!

    // Thread is finished.
    synchronized (runningThreads) {
      // This must run before setRunning(false), so that the removeTask below cannot interrupt this
      // finished thread through killTask.
      runningThreads.removeElement(taskThread);
    }

    // Task is finished (we will complete - maybe another will run).
    taskThread.task.setRunning(false);

    // Was it a task that supported re-try?
    Retryable retryable = taskThread.task.getRetryable();
    // A failed run with retries left is rescheduled and returns early, skipping onComplete and the
    // queue handling below.
    if (retryable != null) {
      // Should we complete or fail?
      if (retryable.getLastResult() < 0) {
        // Fail, should we retry?
        if (retryable.getRetryCount() < retryable.getRetryMaxCount()) {
          // We will retry
          retryable.incRetryCount();

          // The last argument is the retry offset in seconds.
          Event.COMMAND_EXECUTION_RETRY.fireEventPredefinedText(
              "Scheduler",
              taskThread.task.getSchedulingPattern().isRecurring() ? "Recurring" : "Run-once",
              taskThread.task.getName(),
              retryable.getRetryCount(),
              retryable.getRetryMaxCount(),
              retryable.getRetryOffsetTick() / 1000);

          // Also restart. We add the tick to
          // configured minute boundary.
          taskThread.task.getSchedulingPattern().reschedule(
              (System.currentTimeMillis() / 60000) * 60000 + retryable.getRetryOffsetTick());

          // The retry time is the start of the current minute plus the offset. For example, at
          // 12:03:40 with an offset of 90000 it is 12:04:30. Since cycles run on minute
          // boundaries, the task starts at the 12:05 cycle.
          return;
        } else {
          // We give up.
          Event.COMMAND_EXECUTION_RETRY_GIVEUP.fireEventPredefinedText(
              "Scheduler",
              taskThread.task.getSchedulingPattern().isRecurring() ? "Recurring" : "Run-once",
              taskThread.task.getName());
        }
      }

      // Error cause a complete anyways, the task is done.
      retryable.onComplete();
    }

    // Determine whether this task should be re-scheduled or not
    if (taskThread.task.getSchedulingPattern().isSpent()) {
      // Remove from queue.
      removeTask(taskThread.task);
    } else {
      // Reset time so it will be rescheduled again.
      taskThread.task.getSchedulingPattern().reschedule(-1);
    }
  }

  /**
   * Causes the current thread to sleep the specified amount of time or it
   * was notified.
   *
   * @param duration Time in milliseconds.
   * @throws InterruptedException when scheduler is stopped.
   */
  private void sleepFor(long duration) throws InterruptedException {
    // stop sums the real elapsed milliseconds, so an early return from wait without a notification
    // just waits the remainder.
    long stop = 0;
    do {
      long sleepAmount = duration - stop;
      if (sleepAmount <= 0) {
        // Duration is over.
        break;
      }
      long start = System.nanoTime() / 1000000;
      // wait() needs the same monitor that schedule(long) notifies. notified is not cleared here;
      // the loop clears it after a cycle.
      synchronized (this.thread) {
        // Wait for duration specified minus what we
        // have slept next round, unless a run-once task came before this wait.
        if (!notified) {
          this.thread.wait(sleepAmount);
        }

        // Were we notified early?
        if (notified) {
          return;
        }
      }

      // nanoTime is not affected by wall clock changes.
      stop += (System.nanoTime() / 1000000 - start);
    } while (stop < duration);
  }

  /**
   * Kills thread instance of specified identifier.
   *
   * @param id Task identifer, set on task scheduling.
   * @return True.
   */
  public final boolean killTask(Object id) {

    synchronized (this.runningThreads) {
      // A task can have several threads running, and all of them are interrupted.
      int max = runningThreads.size();
      for (int i = 0; i < max; i++) {
        TaskThread tt = (TaskThread) runningThreads.elementAt(i);
        if (tt != null && tt.task.getId().equals(id)) {
          // Set retryCount to
          // max to prevent this task from beeing
          // re-tried.
          Retryable retryable = tt.task.getRetryable();
          if (retryable != null) {
            // Setting retryCount to the maximum makes finishTask give up instead of rescheduling.
            retryable.setRetryCount(retryable.getRetryMaxCount());
          }

          // Interrupt the task.
          tt.interrupt();

          try {
            Thread.sleep(0);
          } catch (InterruptedException e) {
            // Intentional ignore
          }
        }
      }
    }

    // Returns true even when no thread matched.
    return true;
  }

  // - Inner classes

  final class SchedulerLoop implements Runnable {

    private Scheduler scheduler;

    private SchedulerLoop() {
      super();
      this.scheduler = Scheduler.this;
    }

    /**
     * Runnable
     */
    @Override
    public final void run() {
      // Aligns the first cycle to a whole minute. For example, now = 12:03:40.500 waits 19.5 s. An
      // interrupt here exits without the cleanup below.
      try {
        // Wait for next minute.
        long now = System.currentTimeMillis();
        long next = (now / 60000 + 1) * 60000;
        long wait = next - now;

        synchronized (scheduler.thread) {
          scheduler.sleepFor(wait);
        }
      } catch (InterruptedException e) {
        return;
      }

      while (true) {
        // Volatile read without the monitor, which stop() holds while it joins this thread.
        if (!scheduler.started) {
          // Scheduler was stopped.
          break;
        }

        // Every task in this cycle is tested against the same instant.
        long start = System.currentTimeMillis();

        // Process event of task.
        // Give priority execution ordering.
        for (int p = 0; p < 10; p++) {
          // The outer loop only orders starts by priority, and the started threads then run
          // concurrently. The queue is snapshotted for each pass.
          for (Task tmpT : scheduler.taskQueue.toArray()) {

            SchedulingPattern s = tmpT.getSchedulingPattern();

            // Already running and next
            // is recurring, omit start.
            // A one-time running task
            // will run, else not.
            if ( // Is pattern put through to run?
                (!scheduler.notified || s.isSpent())
                    // Is task currently running?
                    && (!tmpT.isRunning() || !tmpT.getSchedulingPattern().isRecurring())
                    // Run in ascending order.
                    && (p == tmpT.getPriority())
                    // Is pattern due?
                    && (s.isDue(start))) {
              // stateLock is this scheduler, which the thread calls back through finishTask.
              TaskThread tt = new TaskThread(scheduler.stateLock, tmpT);

              synchronized (scheduler.runningThreads) {
                scheduler.runningThreads.addElement(tt);
              }

              // Task has been activated.
              tmpT.setRunning(true);

              tt.start();
            }
          }
        }

        // Notification is over, as the cycle has always run
        // once in the loop anyhow.
        scheduler.notified = false;

        // Round the cycle start to next minute.
        long next = (start / 60000 + 1) * 60000;

        // Calculate how much we need to wait.
        long wait = (next - System.currentTimeMillis());

        // Sleep til we run the next task.
        if (wait > 0) {
          // If the cycle overran its minute, wait is not positive and the next cycle starts at
          // once.
          try {
            synchronized (scheduler.thread) {
              scheduler.sleepFor(wait);
            }
          } catch (InterruptedException e) {
            // Break loop
            break;
          }
        }
      } // while

      // Kill all running instances once we left the loop
      // for some reason.
      while (true) {
        // Threads are taken one at a time and joined outside the lock, because finishTask needs
        // the runningThreads lock to finish.
        TaskThread current;
        synchronized (scheduler.runningThreads) {
          if (runningThreads.isEmpty()) {
            // None left, we are finished here!
            break;
          }

          // Take the first running thread.
          current = (TaskThread) runningThreads.elementAt(0);
          runningThreads.removeElementAt(0);
        }

        // Interrupt and wait to get joined.
        current.interrupt();
        boolean done;
        do {
          done = false;
          try {
            // Interrupts of this loop thread are ignored until the task thread has ended.
            current.join();
            done = true;
          } catch (InterruptedException ie) {
            // Intentional ignore
          }
        } while (!done);
      }
    }
  }

  static final class TaskQueue {

    /**
     * The list is synchronized per call.
     */
    private List<Task> tasks = Collections.synchronizedList(new ArrayList<>());

    private TaskQueue() {
      super();
    }

    /**
     * Adds task to queue, unless a task of the same name is queued.
     *
     * @param task Task.
     */
    public final void add(Task task) {
      // A duplicate name is dropped without notice.
      if (findByName(task.getName()) == null) {
        tasks.add(task);
      }
    }

    /**
     * Removes task from queue.
     *
     * @param task Task.
     */
    public final void remove(Task task) {
      tasks.remove(task);
    }

    /**
     * Gets all tasks in queue.
     *
     * @return Array of tasks.
     */
    public final Task[] toArray() {
      return tasks.toArray(new Task[0]);
    }

    /**
     * Find task by name.
     *
     * @param name Name of task registered with schedule.
     * @return Task or null if not found.
     */
    public final Task findByName(String name) {
      // Returns the first match in insertion order.
      return tasks.stream().filter(task -> task.getName().equals(name)).findFirst().orElse(null);
    }
  }
}
