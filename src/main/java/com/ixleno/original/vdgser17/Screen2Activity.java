/*
 * Shows one screen through onCreate, which runs framework setup and then sets a fixed layout. The
 * remaining methods neither share fields nor touch the view. Some loop ten times with no body,
 * some print the result of comparing system clock readings, some return new Date values, some
 * always throw a wrapped checked exception, and static methods print Hello. Because nothing is
 * shared, their call order has no effect.
 */
package com.ixleno.original.vdgser17;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Screen2Activity extends Activity {

    /**
     * Iterates ten times with an empty body; it leaves no state behind.
     */
    void spinIdleAgain() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    /**
     * After t1 is read, each condition takes a new reading. A new millisecond between the first
     * and second test makes both false and prints the forward message. A backward system time
     * change can trigger the first message.
     */
    void checkClockLater() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for now; repeated calls give separate objects that can be changed
     * independently.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Never completes normally. The inner try exists only to produce a caught Exception that
     * becomes the cause of the thrown RuntimeException.
     */
    void throwFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void checkClockLast() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDate() {
        return new Date();
    }

    Date getNow() {
        return new Date();
    }

    void checkClockAgain() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Repeats the clock comparison of checkClockLater, with separate reads for each condition.
     */
    void checkClockNow() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinIdleLast() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    /**
     * Throws a RuntimeException whose cause carries the message "Failed".
     */
    void throwWrappedFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void throwFailureAgain() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    /**
     * Prints one line per call, based on up to three calls to currentTimeMillis.
     */
    void checkClock() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDateTime() {
        return new Date();
    }

    /**
     * Static helper that ignores args, so any array, including null, gives the same single Hello
     * line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Android calls this on creation; savedInstanceState is null unless the activity is being
     * re-created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; the framework requires this call and uses it to restore
        // saved state.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by this generated R constant as the screen's content.
        setContentView(R.layout.original_com_ixleno_original_vdgser17_activity_xjnpbc2);
    }

    /**
     * Static and placed after onCreate; it prints the same text as the other print methods.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

}
