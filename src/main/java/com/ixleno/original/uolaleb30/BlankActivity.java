/*
 * Defines an Android activity whose lifecycle work is only to show a fixed layout when it is
 * created. It also holds helper methods that onCreate never calls: clock-direction checks printing
 * to standard output, Date getters, "Hello" printers, ten-pass empty loops and methods that always
 * throw a wrapped exception. No fields are declared, so the helpers share no state with each other
 * or with the activity.
 */
package com.ixleno.original.uolaleb30;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class BlankActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because the framework fails an activity whose
        // onCreate override does not call it.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource from R and makes it the whole content view; views in it can
        // be looked up only after this call.
        setContentView(R.layout.original_com_ixleno_original_uolaleb30_activity_cmtroa0);
    }

    /**
     * Despite its name, context is a String array that is never read, so null is accepted.
     */
    public static void announce(String[] context) {
        System.out.println("Hello");
    }

    void pauseBriefly() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void checkTimeDirection() {
        long start = System.currentTimeMillis();
        // Each comparison reads the clock again rather than reusing one value. With start = 500,
        // readings of 500 and then 500 print "Time stood still!", while 500 and then 501 fall
        // through to the forward message.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Cannot return normally: the Exception thrown inside the try is caught by the matching catch
     * and rethrown as a RuntimeException with it as the cause.
     */
    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void salute(String[] id) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] id) {
        System.out.println("Hello");
    }

    void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greet(String[] context) {
        System.out.println("Hello");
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

    void checkTimeDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A new Date on every call, holding millisecond precision from the system clock.
     */
    Date getDate() {
        return new Date();
    }

    /**
     * Ten empty passes with no effect outside the loop counter.
     */
    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeForward() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
