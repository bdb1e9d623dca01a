/*
 * Android screen that shows one layout resource when created, plus standalone helpers: static
 * methods that print a greeting, methods that compare two clock readings and print which way time
 * moved, one that returns the current date, two that always throw an unchecked exception, and
 * empty ten-step loops. No fields are declared, so the helpers share no state and can be called in
 * any order.
 */
package com.ixleno.original.activities4;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockActivity extends Activity {

    /**
     * Ignores args, so null or empty input is fine, and writes Hello plus a line separator to
     * standard output; greetAll, displayAll and showHello below do the same.
     */
    public static void greetGuest(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    public static void displayAll(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * super.onCreate must run before setContentView so the framework restores saved state, which
     * is null on a fresh launch, before the layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_vqkxns18_activity_pcleya0);

    }

    /**
     * Keeps the first reading in before, then each branch test reads the clock again, so the < and
     * == tests compare two separate later readings against it. The first message appears only if
     * the wall clock is set back between reads; with before = 1000 and a second read of 1000, the
     * == test makes a third read, and a result of 1001 prints the last message.
     */
    void checkClockProgress() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way check as checkClockProgress, with its own before and no return value.
     */
    void compareClockTimes() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockOrder() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps a checked Exception with message Failed in a RuntimeException, so callers need no
     * throws clause; it never returns normally and the inner exception is reachable through
     * getCause.
     */
    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the millisecond of the call; each call gives a separate object.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Performs the same two-reading clock comparison as checkClockProgress and does not pause.
     */
    void waitBriefly() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDelta() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockStatus() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void recheckClock() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to triggerFailure: always throws a RuntimeException whose cause carries Failed.
     */
    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTrend() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, touching no state; spinDelay, pauseBriefly,
     * waitBriefly2 and waitTenTimes2 repeat it.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void waitBriefly2() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void waitTenTimes2() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

}
