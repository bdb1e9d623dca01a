/*
 * Shows a screen: onCreate calls the framework setup first and then installs a fixed layout
 * resource as the content. The other methods share no fields and do not touch the view. Some
 * return new Date objects, some compare system clock readings and print a message, some wrap a
 * checked Exception in a RuntimeException and throw it, some run an empty ten-step loop, and
 * static methods print Hello.
 */
package com.ixleno.original.vdgser17;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Screen0Activity extends Activity {

    /**
     * Counts i from 0 to 9 with an empty body; nothing outside the loop changes.
     */
    void spinIdle() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    /**
     * The first reading goes into t1, and each branch test takes its own new reading. The < and ==
     * tests can therefore see different times, and if the millisecond changes between them the
     * final message prints.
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
     * Always ends by throwing. The checked Exception thrown and caught inside is carried as the
     * cause, so callers need no throws declaration.
     */
    void throwFailureOnce() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    /**
     * Returns a new mutable Date for the moment of the call; callers own it.
     */
    Date getCurrentDate() {
        return new Date();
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

    void throwFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void throwFailureFinal() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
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

    void spinIdleFinal() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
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

    void spinIdleEnd() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    Date getDate() {
        return new Date();
    }

    /**
     * Uses the same re-reading logic as checkClockLater, so the printed message reflects up to
     * three separate clock reads.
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

    Date getNow() {
        return new Date();
    }

    void throwWrappedFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void spinIdleLast() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void spinIdleLater() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    /**
     * Static and ignores its argument, so it works with a null array. It writes Hello to standard
     * output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Android calls this when the activity is created. savedInstanceState is null on a first
     * launch and holds saved state after a re-creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run before anything else, or the framework raises an error;
        // it also restores saved state.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by this generated R constant and makes it the activity's whole
        // content view.
        setContentView(R.layout.original_com_ixleno_original_vdgser17_activity_xyiuwa0);
    }

}
