/*
 * Provides an Android activity that shows its layout on creation, plus standalone helpers that
 * share no state with it. The helpers print a fixed greeting, return a fresh Date, throw a
 * RuntimeException wrapping a checked Exception, compare successive clock reads, or loop to ten.
 * They can be called before or after onCreate.
 */
package com.ixleno.original.piwsscb28;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Vydpvc2Activity extends Activity {

    /**
     * Static greeter; writes "Hello" to standard output and ignores args.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Lifecycle entry called by the framework; savedInstanceState is null unless the activity is
     * being recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets Activity perform its own setup; the framework throws if this superclass call is
        // missing.
        super.onCreate(savedInstanceState);
        // Sets the screen content to the layout inflated from the generated resource id.
        setContentView(R.layout.original_com_ixleno_original_piwsscb28_activity_vydpvc2);
    }

    /**
     * Builds a new Date on each call, holding the time at construction to the millisecond.
     */
    Date currentDate() {
        Date now = new Date();
        return now;
    }

    Date currentTimestamp() {
        Date now = new Date();
        return now;
    }

    Date currentMoment() {
        Date now = new Date();
        return now;
    }

    /**
     * Always throws: the checked Exception becomes the cause of an unchecked one, so callers need
     * no throws clause.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Each test reads the clock again. For example, start 4000 with reads of 4001 and 4001 prints
     * the forward message; the travel branch runs only if system time is adjusted backwards.
     */
    void checkTimeDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    Date currentInstant() {
        Date now = new Date();
        return now;
    }

    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    Date currentDateTime() {
        Date now = new Date();
        return now;
    }

    void repeatTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void iterateTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void throwWrappedProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void throwWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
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

    /**
     * Leaves count at 10 after ten increments and returns nothing.
     */
    void countToTen() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }
}
