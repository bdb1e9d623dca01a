/*
 * An Android activity that sets one layout in onCreate and carries unrelated helpers: six static
 * methods printing Hello, methods throwing a wrapped exception, clock comparisons, Date builders
 * and an empty loop. With no fields, every helper stands alone and onCreate calls none of them.
 */
package com.ixleno.original.samples2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class HelloActivity extends Activity {

  public static void sayHello(String[] args) {

      System.out.println("Hello");

  }

    public static void sayHelloAgain(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHelloThird(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHelloFourth(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHelloFifth(String[] args) {

        System.out.println("Hello");

    }

    /**
     * Like the other static printers, reads nothing from args and writes only Hello to standard
     * output.
     */
    public static void sayHelloSixth(String[] args) {

        System.out.println("Hello");

    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The superclass call restores any saved state in savedInstanceState before the layout below
    // is set.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.original_com_ixleno_original_vizlsv21_activity_pcksoa0);
  }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrder() {
        // Three clock reads happen here: d, one for the less-than test and one for the equality
        // test; equal is printed only when the third read still matches d.
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    Date getCurrentDate() {
        return new Date();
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

    Date getCurrentDateAgain()
    {
        return new Date();
    }

    void throwFailureFifth() {
        try {
            // Always ends by throwing a RuntimeException whose cause is the Exception created
            // here, so the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDateThird()
    {
        return new Date();
    }

    Date getCurrentDateFourth()
    {
        return new Date();
    }

    Date getCurrentDateFifth()
    {
        return new Date();
    }

    Date getCurrentDateSixth()
    {
        // Each call yields a separate mutable Date holding the current time in milliseconds.
        return new Date();
    }

    void spinLoop()
    {
        // Ten empty iterations; the loop variable is local and nothing else changes.
        for (int i = 0; i < 10; i++)
        {

        }
    }
}
