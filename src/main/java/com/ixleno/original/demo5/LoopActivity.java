/*
 * An Android activity that sets one layout in onCreate and carries helpers that onCreate never
 * calls. Besides printing greeters, clock probes, always-throwing methods and Date getters, it
 * holds five methods that each run an empty ten-step loop. There are no fields, so every helper
 * works only on locals and can run in any order.
 */
package com.ixleno.original.demo5;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class LoopActivity extends Activity {

  /**
   * The argument array is ignored; the only effect is one line of Hello on standard output.
   */
  public static void sayHelloAlpha(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloBeta(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloGamma(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloDelta(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloEpsilon(String[] args) {
    System.out.println("Hello");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come before setContentView and anything else in onCreate, since the framework checks
    // that the superclass method ran.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.original_com_ixleno_original_scfdqn13_activity_ukxvza0);
  }

  void checkTimeFlow() {
    // Later clock reads can repeat this value, because a millisecond is coarse enough for several
    // reads to land in it.
    long sample = System.currentTimeMillis();
    // The less-than and equality tests use separate clock reads, so the chosen message depends on
    // two readings taken a moment apart.
    if (System.currentTimeMillis() < sample) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sample) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date getCurrentDate() {
    return new Date();
  }

  void throwFailure() {
    try {
      // Thrown and caught in the same block, then rethrown unchecked; the method can never finish
      // normally.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call allocates its own Date stamped with the current time.
   */
  Date getNowDate() {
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

  Date getTodayDate() {
    return new Date();
  }

  Date getDate() {
    return new Date();
  }

  void throwIssue() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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
   * Iterates with i from 0 to 9 and does nothing in the body.
   */
  void loopTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void countToTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void iterateTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Same ten empty iterations as the other loop methods; none of them shares a counter.
   */
  void runTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
