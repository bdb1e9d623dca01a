/*
 * An Android activity whose only lifecycle work is showing one layout when it is created. Its
 * other methods are independent helpers: they print fixed text, compare successive clock readings,
 * build Date objects, throw a wrapped exception or run an empty counting loop. The class declares
 * no fields, so the helpers share no state and can be called in any order, and onCreate calls none
 * of them.
 */
package com.ixleno.original.samples2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockActivity extends Activity {

  /**
   * Static, so no activity instance is needed; args is never read, so null or an empty array
   * behave the same, and the only effect is writing Hello and a line break to standard output.
   */
  public static void sayHello(String[] args) {

      System.out.println("Hello");

  }

    public static void sayHelloAgain(String[] args) {

        System.out.println("Hello");

    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The superclass call must happen inside onCreate or the framework rejects the activity;
    // savedInstanceState is null on a first launch and holds earlier state after a re-creation.
    super.onCreate(savedInstanceState);
    // Inflates the layout resource and makes it the activity's whole content view.
    setContentView(R.layout.original_com_ixleno_original_vizlsv21_activity_qgkrgc2);
  }

    void throwFailure() {
        try {
            // The checked Exception is caught at once and rethrown wrapped, so the method needs no
            // throws clause; callers always get a RuntimeException whose getCause() has the
            // message Failed, and the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrder() {
        // Each comparison below reads the clock again, so the two tests see two fresh readings:
        // with d = 1000, a second reading of 1000 fails the less-than test, and a third reading of
        // 1001 then fails the equality, printing the forward message.
        long d = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so this branch can be
        // taken.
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
        // Runs ten passes, i from 0 to 9, with an empty body; nothing outside the loop is read or
        // written.
        for (int i = 0; i < 10; i++)
        {

        }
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

    void spinLoopAgain()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    Date getCurrentDate() {
        // Each call builds a new mutable Date for the current millisecond, so a caller changing it
        // cannot affect any later result.
        return new Date();
    }

    void checkClockOrderFourth() {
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

    void throwFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDateAgain()
    {
        return new Date();
    }

    void checkClockOrderFifth() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
}
