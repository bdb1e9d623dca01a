/*
 * A plain Java class of independent helpers with no fields and no calls between methods. It has
 * one static greeter, several clock probes that compare a saved System.currentTimeMillis value
 * with fresh reads and print one of three messages, methods that always throw a RuntimeException
 * wrapping a checked Exception, loops of ten empty steps, and getters that each return a new Date.
 */
package com.ixleno.original.demo5;

import java.util.Date;

public class ScratchDemo {

  /**
   * Writes Hello to standard output and ignores the argument.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  void checkTimeFlow() {
    // Saved reading; the next two tests each take their own reading rather than reusing one.
    long sample = System.currentTimeMillis();
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Ten iterations, i from 0 to 9, with an empty body.
   */
  void loopTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void throwFailure() {
    try {
      // Caught by the enclosing catch and rethrown wrapped, so callers need no checked-exception
      // handling and always get a RuntimeException.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTimeOrder() {
    long sample = System.currentTimeMillis();
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkTimeStill() {
    long sample = System.currentTimeMillis();
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * A new Date at the current time is made on every call, so no instance is shared between
   * callers.
   */
  Date getCurrentDate() {
    return new Date();
  }

  void countToTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  Date getTodayDate() {
    return new Date();
  }

  Date getNowDate() {
    return new Date();
  }

  void runTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void iterateTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  Date getDate() {
    return new Date();
  }

  /**
   * Despite any name suggesting stored state, this returns the current time, since the class keeps
   * no fields.
   */
  Date getSavedDate() {
    return new Date();
  }

  Date getMomentDate() {
    return new Date();
  }

  void checkTimeState() {
    long sample = System.currentTimeMillis();
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date getRecordDate() {
    return new Date();
  }

  void throwFault() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The equality test is reached only when the first fresh read is not below the sample, and it
   * reads the clock once more before comparing.
   */
  void checkTimeSkew() {
    long sample = System.currentTimeMillis();
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
