/*
 * Reports memory in two ways: how much heap the JVM can still use, from Runtime figures, and
 * system-wide totals taken by running the external free command and parsing its Mem: row into a
 * MemoryInfo. If the command fails, is interrupted or prints no such row, readMemoryInfo returns a
 * MemoryInfo whose fields are all -1.
 */
package com.lanletor.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Memory {

  /**
   * Returns the presumably free memory of the JVM in kilobytes.
   *
   * @return the amount of presumably free memory in kilobytes.
   */
  public static long availableMemory() {
    long allocatedMemory =
      (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
    // Heap not yet reserved by the JVM counts as free. For example, max 1024 MB, total 512 MB and
    // free 128 MB give 384 MB allocated and 640 MB presumably free, which is 655360 KB.
    long presumableFreeMemory = Runtime.getRuntime().maxMemory() - allocatedMemory;
    return presumableFreeMemory / 1024;
  }

  public static MemoryInfo readMemoryInfo() {
    Process process = null;

    try {
      process = Runtime.getRuntime().exec("free");
      // Output is read only after the process has exited.
      process.waitFor();

      try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream
        ()))) {
        String line;

        while ((line = reader.readLine()) != null) {
          // Only the first Mem: row is used, and the method returns as soon as it is parsed.
          if (line.startsWith("Mem:")) {
            String valuesString = line.trim();
            // split on whitespace
            String[] values = valuesString.split("\\s+");

            // line contains headers at values[0] and numbers at values[1] -> values[3]
            long total = Long.parseLong(values[1]);
            // The row's columns come in the order total, used, free, which the constructor takes
            // in that same order.
            long used = Long.parseLong(values[2]);
            long free = Long.parseLong(values[3]);

            return new MemoryInfo(total, used, free);
          }
        }
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers can still see the interruption.
      Thread.currentThread().interrupt();
    } catch (Exception ignored) {
    } finally {
      if (process != null) {
        // Runs on every path, including the early return after a successful parse.
        process.destroy();
      }
    }

    // data could not be read
    return new MemoryInfo();
  }

  public static final class MemoryInfo {

    private final long total;
    private final long free;
    private final long used;

    /**
     * -1 in every field marks data that could not be read.
     */
    MemoryInfo() {
      free = -1;
      total = -1;
      used = -1;
    }

    MemoryInfo(long total, long used, long free) {
      this.free = free;
      this.total = total;
      this.used = used;
    }

    public final long getTotal() {
      return total;
    }

    public final long getUsed() {
      return used;
    }

    public final long getFree() {
      return free;
    }

    @Override
    public final String toString() {
      return String.format("MemoryInfo{free=%s, total=%s, used=%s}",
        free, total, used);
    }
  }

}
