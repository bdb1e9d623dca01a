/*
 * Sets up a screen by inflating one layout resource when Android creates the activity; no other
 * method here is called from onCreate. The other methods are standalone helpers with no fields and
 * no calls between them, so their order does not matter. The clock methods each sample
 * System.currentTimeMillis and print whether later readings came before, equal to, or after that
 * sample. The failure methods always throw an unchecked wrapper, the Date methods return the
 * current instant, and the idle methods only count to ten.
 */
package com.ixleno.original.demo;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockCheckActivity extends Activity {

    /**
     * Always throws: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so the method needs no throws clause and callers receive the wrapper, with
     * the "Failed" exception as its cause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Takes one clock sample, then each condition reads the clock again, so the equality test
     * compares against a later reading than the less-than test does.
     */
    void checkTimeMoving() {
        long t1 = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time, which can be set backwards, so this branch can be
        // reached; two quick reads at millisecond resolution often match, giving "Time stood
        // still!".
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            // Reached when both tests fail, e.g. sample 1000, less-than read 1000, equality read
            // 1001: the clock ticked between the two checks.
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClock() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailure; any caller's code after the call never runs.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * Static and ignores args entirely; the only effect is printing "Hello" and a line separator
     * to standard output.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Samples and compares the clock in the same way as checkTimeMoving, printing exactly one of
     * the three messages per call.
     */
    void checkClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockState() {
        long startTimer = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimer) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTimer) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockOrder() {
        long startTimer = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimer) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTimer) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockProgress() {
        long showTimer = System.currentTimeMillis();
        if (System.currentTimeMillis() < showTimer) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == showTimer) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date holding the instant of the call to the millisecond; each call creates a
     * separate object, so a caller changing it does not affect other callers.
     */
    Date createDate() {
        Date result = new Date();
        return result;
    }

    void throwAbort() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwStop() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentStamp() {
        Date end = new Date();
        return end;
    }

    /**
     * Counts i from 0 up to 10 and returns; it touches no state outside itself, so its only effect
     * is the time spent.
     */
    void idleLoop() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    /**
     * Ten empty iterations, the same work as idleLoop written as a for loop.
     */
    void idleCount() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the super call; without it the framework throws SuperNotCalledException
        // once onCreate returns.
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it this activity's content; views in it can be looked up
        // only after this call.
        setContentView(R.layout.original_com_ixleno_original_azevfhb33_activity_szqlza0);
    }
}
