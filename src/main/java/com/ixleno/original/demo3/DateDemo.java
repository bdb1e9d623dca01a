/*
 * Groups small standalone demonstrations in one class with no fields. A static method prints a
 * greeting. Clock checks compare repeated System.currentTimeMillis readings and print which way
 * time moved. Throwing methods raise a checked Exception and rethrow it wrapped in a
 * RuntimeException, and loop methods count an int from 0 to 10. Date accessors return the current
 * moment. No method calls another, so any can run alone and in any order.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DateDemo {

  /**
   * The args array is never read, so a null or empty array works the same; the text goes to
   * standard output with a line separator.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  void checkClockDirection() {
    // Wall-clock milliseconds: a system clock adjustment between reads can make a later reading
    // smaller, which is the only way the first branch runs.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwNestedFailure() {
    try {
      // Caught at once and rethrown unchecked, so no throws clause is needed; callers always get a
      // RuntimeException whose getCause() is this "Failed" exception.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinTen() {
    // The loop runs ten times and ends with i at 10; the count is local and nothing is returned.
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void raiseWrappedError() {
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

  void rethrowAsRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void countToTen() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void checkTimeStill() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDate() {
    // Each call builds a new mutable Date set to the current millisecond, so callers can change it
    // without affecting later calls.
    return new Date();
  }

  Date timestampDate() {
    return new Date();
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

  Date todayDate() {
    return new Date();
  }

  Date nowDate() {
    return new Date();
  }

  Date dateSnapshot() {
    return new Date();
  }

  void pauseLoop() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  void failWithRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void wrapFailureInRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
