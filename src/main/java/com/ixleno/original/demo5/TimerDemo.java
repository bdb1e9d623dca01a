/*
 * A plain Java class of standalone helpers with no fields and no calls among them. It holds
 * printing greeters, clock probes that compare a saved System.currentTimeMillis reading with later
 * ones, Date getters that each make a new instance, a method that throws a wrapped exception, and
 * several loops of ten empty steps.
 */
package com.ixleno.original.demo5;

import java.util.Date;

public class TimerDemo {

  /**
   * Ignores its array argument and writes Hello to standard output.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloAgain(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloTwice(String[] args) {
    System.out.println("Hello");
  }

  void checkTimeMoving() {
    // Reads the wall clock, which may be adjusted, so later reads are not guaranteed to be larger.
    long sample = System.currentTimeMillis();
    // A second read below the sample picks the backward message; the third read, in the equality
    // test, splits the remaining cases into still and forward.
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a newly created Date for the moment of the call.
   */
  Date getCurrentDate() {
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

  void countToTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  Date getTodayDate() {
    return new Date();
  }

  void runTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinTenTimes() {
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

  Date getNowDate() {
    return new Date();
  }

  Date getDate() {
    return new Date();
  }

  void throwError() {
    try {
      // Wrapped in a RuntimeException by the catch, so the method always ends by throwing, with
      // the original message Failed kept in the cause.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  void iterateTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void tickTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void pulseTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void cycleTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Ten passes with i from 0 to 9 and an empty body.
   */
  void repeatTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
