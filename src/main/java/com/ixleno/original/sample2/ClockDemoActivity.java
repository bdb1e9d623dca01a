/*
 * Android Activity that shows a layout from the generated R resources when the framework creates
 * it. It also carries standalone helpers that share no state. The helpers print "Hello" from
 * static methods and return new Date objects for the current moment. Others throw a checked
 * Exception rewrapped as a RuntimeException, or compare successive System.currentTimeMillis
 * readings and print the direction time moved. The rest count an int from 0 to 10. onCreate calls
 * none of the helpers, so each runs only when other code invokes it.
 */
package com.ixleno.original.sample2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockDemoActivity extends Activity {

    /**
     * Static and independent of any Activity instance, so it can be called without the Activity
     * being created; args is not used.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call first; savedInstanceState is null on a first
        // launch and holds saved state when the Activity is recreated.
        super.onCreate(savedInstanceState);
        // The layout ID comes from the build-generated R class, so referring to a layout that does
        // not exist fails at compile time rather than at run time.
        setContentView(R.layout.original_com_ixleno_original_qiwile4_activity_hxtmcc2);
    }

    Date currentDate() {
        // Builds a new Date holding the current millisecond each time, independent of the Activity
        // lifecycle.
        return new Date();
    }

    Date timestampDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        // The checked Exception never escapes as such: the catch below converts it, so callers
        // need no try for checked exceptions but still get a RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTicks() {
        // Baseline reading; each branch condition below calls the clock again instead of reusing
        // one second sample.
        long start = System.currentTimeMillis();

        // This branch runs only if the wall clock moved backward since start, for example after a
        // manual or network time change.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The new RuntimeException carries the caught exception as its cause, so the "Failed"
            // message stays available through getCause().
            throw new RuntimeException(e);
        }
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

    Date todayDate() {
        return new Date();
    }

    void checkTimeStill() {
        // Example: start 2000, reads 2000 and 2000 print "Time stood still!"; reads 2000 and 2001
        // print the forward message instead.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateSnapshot() {
        return new Date();
    }

    void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockStep() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeAdvance() {

        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeFlow() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void countToTen() {
        // i++ runs ten times, leaving i at 10; the loop has no side effect and its result is
        // discarded when the method returns.
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void checkTimeSpan() {
        // Same three-way comparison as the other clock checks: less, equal, otherwise, each tested
        // with a new reading.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinCount() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
