/*
 * Shows one layout when the activity is created; every other member stands alone, with no fields
 * and no shared state. The static print methods write a fixed word to standard output. The clock
 * checks read the wall clock twice or three times and print which way it seemed to move. The Date
 * methods return the current moment, and the fail methods always end in an unchecked exception. No
 * member calls another, so they can be used in any order.
 */
package com.ixleno.original.probe;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockCheckActivity extends Activity {

    /**
     * The args array is never read, so null is accepted. The output is always "Hello" plus a line
     * separator, whatever the method is called.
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

    public static void printWave(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call during creation; if it is left out, the framework
        // throws once onCreate returns.
        super.onCreate(savedInstanceState);

        // Inflates the named layout resource into the window, so view lookups only find views
        // after this line has run.
        setContentView(R.layout.original_com_ixleno_original_qjfjet19_activity_qrfxsa0);
    }

    /**
     * Each call builds a distinct Date holding the milliseconds since the epoch at construction
     * time, so two calls can differ by the time that passed between them.
     */
    Date createDate() {
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    void checkClockA() {
        // Each later test reads the clock again instead of reusing one reading. With start=1000, a
        // first read of 1000 skips the first branch; a second read of 1001 then fails the equality
        // test, so "moving forward" prints.
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back. This branch is
        // therefore reached only if the system time moved backward between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newDate() {
        return new Date();
    }

    void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockD() {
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
     * Always throws. The checked Exception is caught and rethrown inside a RuntimeException, so
     * callers need no throws clause and can read "Failed" through getCause().getMessage().
     */
    void failNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockE() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date buildDate() {
        return new Date();
    }

    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as the checks above, with its own fresh start reading.
     */
    void checkClockF() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printBye(String[] args) {
        System.out.println("Hello");
    }

    public static void printGoodbye(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like the other print methods, it prints "Hello" and returns without touching args.
     */
    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }
}
