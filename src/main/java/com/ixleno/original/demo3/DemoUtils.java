/*
 * Provides a set of self-contained demo methods that share no fields, so none depends on another
 * having run. Callers can print a greeting, get a Date for the current time, or run counting loops
 * that finish after ten steps. Timing checks print a message from comparing a starting
 * System.currentTimeMillis value with later reads. The failing methods turn a checked Exception
 * into an unchecked RuntimeException. Callers therefore see an exception that needs no
 * declaration.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DemoUtils {

  /**
   * Output is unconditional; the argument array is ignored, whatever its length.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  void throwWrappedFailure() {
    // Wrapping keeps the original "Failed" exception as the cause while letting the method keep a
    // signature with no checked exceptions.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkClockDirection() {
    // Three separate clock reads occur: this one and one per condition below, so the result
    // depends on timing between reads.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockTicks() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      // Reached when the clock reads earlier than start, which happens after the system clock is
      // set back.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwNestedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void rethrowAsRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTimeOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void pauseLoop() {
    // Iterates with i at 0 through 9 and exits when i equals 10; the loop produces no output or
    // return value.
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void throwChainedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void waitLoop() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void checkTimeMoving() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void wrapFailureInRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void burnCycles() {
    // The bound 10 fixes the iteration count at ten regardless of caller or state.
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void tickLoop() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  Date currentDate() {
    // Returns a fresh Date for the current time on each call rather than a cached one.
    return new Date();
  }

  void spinTen() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void countToTen() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void idleLoop() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }
}
