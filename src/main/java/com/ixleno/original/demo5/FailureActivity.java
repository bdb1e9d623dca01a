/*
 * An Android activity that, when created, shows one layout resource and otherwise holds standalone
 * helpers that onCreate does not call. The helpers are static greeters that print Hello, clock
 * probes that compare repeated System.currentTimeMillis readings and print one of three messages,
 * methods that end by throwing a RuntimeException around a checked Exception, getters that return
 * a fresh Date, and an empty counting loop. The class has no fields, so no helper affects another
 * and they can be called in any order.
 */
package com.ixleno.original.demo5;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FailureActivity extends Activity {

  /**
   * Prints Hello to standard output; the array parameter is never read, so any value, including
   * null, is accepted.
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

  public static void sayHelloThrice(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloLoud(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloSoft(String[] args) {
    System.out.println("Hello");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The platform requires the superclass onCreate to run before the activity is used; leaving it
    // out makes the framework throw SuperNotCalledException.
    super.onCreate(savedInstanceState);
    // Inflates the named layout and makes it the activity's whole content view.
    setContentView(R.layout.original_com_ixleno_original_scfdqn13_activity_wxotsc2);
  }

  void checkTimeFlow() {
    // Baseline reading; each comparison below reads the clock again, so the two tests compare
    // against two different later readings.
    long sample = System.currentTimeMillis();
    // Example: sample 1000, this read 1000, the equality read 1001 gives the forward message even
    // though this read matched; a read below sample can occur because the wall clock can be set
    // back.
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwFailure() {
    try {
      // The checked exception is caught at once and wrapped, so the method needs no throws clause
      // and never returns normally; callers get a RuntimeException whose cause carries the message
      // Failed.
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

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Builds a new Date holding the moment of the call, so a caller may change it without touching
   * any other result.
   */
  Date getCurrentDate() {
    return new Date();
  }

  void throwIssue() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date getTodayDate() {
    return new Date();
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

  /**
   * The counter takes 0 through 9 with an empty body, so the call has no effect beyond those ten
   * iterations.
   */
  void countToTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  Date getNowDate() {
    return new Date();
  }

  Date getDate() {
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

  void throwFault() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
