/*
 * Shows a screen whose onCreate runs the superclass setup and then sets a fixed layout as its
 * content. The other instance methods keep no state and do not interact with the view or with each
 * other. They create new Date objects, print the result of comparing system clock readings, throw
 * RuntimeExceptions that wrap a checked Exception, and the static methods print Hello. Any of them
 * can be called at any time after construction without affecting the displayed layout.
 */
package com.ixleno.original.vdgser17;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Screen1Activity extends Activity {

    /**
     * t1 holds the first reading. The < test and the == test each call currentTimeMillis again, so
     * they compare against different values. Between them a tick can skip the "stood still" case,
     * and a backward clock adjustment can reach the first branch.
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
     * Allocates a new Date each time; two calls return distinct objects even within the same
     * millisecond.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Control never reaches the end normally. The "Failed" Exception is caught into blameMe and
     * immediately rethrown as the cause of an unchecked exception.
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

    void throwFailureFinal() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    Date getDate() {
        return new Date();
    }

    /**
     * Behaves like checkClockLater, with its own three clock reads.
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

    Date getDateTime() {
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
     * A new Date per call, set to the current time at construction.
     */
    Date getTimestamp() {
        return new Date();
    }

    void throwFailureLater() {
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
     * Like throwFailure, it always throws, with the checked Exception as the cause.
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

    void throwWrappedFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    /**
     * Prints exactly one of the three messages per call, chosen by comparing t1 against readings
     * taken inside each test.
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

    /**
     * Static, so it needs no activity instance. It ignores args and prints Hello once.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same output as printHello.
     */
    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs when Android creates the activity; savedInstanceState is null on first creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: Android requires the superclass onCreate to run, and it restores any
        // saved state.
        super.onCreate(savedInstanceState);
        // Sets the content to the layout that this generated R constant refers to, replacing any
        // earlier content view.
        setContentView(R.layout.original_com_ixleno_original_vdgser17_activity_bvvunb1);
    }

}
