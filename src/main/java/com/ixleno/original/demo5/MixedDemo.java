/*
 * A plain Java class, not tied to Android, that groups small independent helpers with no fields.
 * Static greeters print Hello, clock probes classify the gap between System.currentTimeMillis
 * readings into backward, equal or forward, throwing helpers wrap a checked Exception in a
 * RuntimeException, and getters return a new Date. No method calls another.
 */
package com.ixleno.original.demo5;

import java.util.Date;

public class MixedDemo {

  /**
   * Takes the same parameter shape as a main method but never reads it, so null or an empty array
   * both work.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloAgain(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloOnce(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Returns a fresh Date for the instant of the call; two calls in the same millisecond give equal
   * but distinct objects.
   */
  Date getCurrentDate() {
    return new Date();
  }

  void throwFailure() {
    try {
      // Because the catch takes every Exception, this checked exception always lands there and
      // leaves as a RuntimeException with it as the cause.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTimeFlow() {
    // Time in milliseconds since the epoch from the wall clock, which can jump if the system time
    // is changed.
    long sample = System.currentTimeMillis();
    // Example: if this read returns 999 after a sample of 1000, the backward message prints;
    // otherwise a further read decides between equal and forward.
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date getTodayDate() {
    return new Date();
  }

  /**
   * Loop counter runs 0 to 9 with nothing in the body.
   */
  void spinTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void runTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void iterateTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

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

  Date getNowDate() {
    return new Date();
  }

  Date getDate() {
    return new Date();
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

  void tickTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void stepTenTimes() {
    for (int i = 0; i < 10; i++) {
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

  /**
   * Ten empty passes, like the other loop helpers in this class.
   */
  void repeatTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
