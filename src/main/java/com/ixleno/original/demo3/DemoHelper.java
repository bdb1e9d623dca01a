/*
 * Holds independent helpers that share no state, so they can be called in any order. Static
 * methods print "Hello" and ignore their arguments. Instance methods fall into four kinds. Some
 * take a millisecond timestamp and print a message based on comparing fresh clock reads against
 * it. Others throw a checked Exception and convert it to a RuntimeException. The rest run a fixed
 * ten-step counting loop or return a new Date for now. No method reads another's result, and no
 * helper keeps anything between calls.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DemoHelper {

  /**
   * Prints the same fixed text as the other static printers; the array parameter only lets the
   * method match a main-style signature.
   */
  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void printSalute(String[] args) {
    System.out.println("Hello");
  }

  /**
   * The parameter someEnergy1 is never read, so its contents, or a null, have no effect on the
   * output.
   */
  public static void printHello(String[] someEnergy1) {
    System.out.println("Hello");
  }

  void throwWrappedFailure() {
    // The throw is always caught by the block below, so execution never leaves the try normally;
    // the method cannot complete without an exception.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwNestedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinTen() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void checkClockDirection() {
    // currentPhase is the baseline; both conditions below compare a new clock read against it
    // rather than against each other.
    long currentPhase = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentPhase) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentPhase) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockTicks() {
    // If the clock does not advance past snapshotTime between reads, the middle branch prints; a
    // backward clock adjustment selects the first.
    long snapshotTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < snapshotTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == snapshotTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void raiseWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception example) {
      throw new RuntimeException(example);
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

  void rethrowAsRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTimeStill() {
    // Example: baseInstant 5000, reads of 5001 then 5001 give "Ok, time still moving forward",
    // since 5001 is neither below nor equal to 5000.
    long baseInstant = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseInstant) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseInstant) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void countToTen() {
    // Ten increments from 0; the loop stops once i reaches 10 and has no effect outside this
    // method.
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void checkClockStep() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkTimeAdvance() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwChainedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void idleLoop() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  Date currentDate() {
    // A new Date object is created on every call, so two calls in the same millisecond return
    // equal but distinct objects.
    return new Date();
  }

  void wrapFailureInRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date timestampDate() {
    return new Date();
  }
}
