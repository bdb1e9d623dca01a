/*
 * An Android activity that shows one layout when created and otherwise holds stand-alone helpers
 * that print Hello, build Date objects, throw a wrapped exception, compare clock readings or run
 * an empty loop. No fields exist, so none of the helpers depends on another or on the lifecycle,
 * and onCreate calls none of them.
 */
package com.ixleno.original.samples2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DateActivity extends Activity {

  /**
   * Ignores args entirely and prints Hello on its own line to standard output.
   */
  public static void sayHello(String[] args) {

      System.out.println("Hello");

  }

    public static void sayHelloAgain(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHelloThird(String[] args) {

        System.out.println("Hello");

    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must run before the layout is set, since the superclass finishes setting up the window the
    // content view is attached to.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.original_com_ixleno_original_vizlsv21_activity_zodenb1);
  }

    Date getCurrentDate() {
        return new Date();
    }

    void throwFailure() {
        try {
            // Wrapping the checked exception lets the method skip a throws clause; the caller sees
            // a RuntimeException caused by an Exception with the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDateAgain() {
        return new Date();
    }

    void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDateThird() {
        return new Date();
    }

    void checkClockOrder() {
        // The clock is read once into d and then once more for each test, so the equality test
        // compares d with a third reading, not the second.
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrderAgain() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    /**
     * Returns a fresh Date each time, fixed at the millisecond of the call.
     */
    Date getCurrentDateFourth() {
        return new Date();
    }

    void checkClockOrderThird() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDateFifth()
    {
        return new Date();
    }

    void spinLoopAgain()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopThird()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopFourth()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopFifth()
    {
        // Counts i from 0 to 9 with nothing in the body, so it returns with no state changed.
        for (int i = 0; i < 10; i++)
        {

        }
    }
}
