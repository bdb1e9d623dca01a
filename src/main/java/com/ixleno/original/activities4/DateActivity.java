/*
 * Android screen that shows its own layout when created, with independent helpers around it:
 * static greeting printers, several methods returning a fresh Date, two clock checks, several
 * methods that always throw an unchecked exception, and one ten-step empty loop. No fields are
 * declared, so nothing is shared between calls.
 */
package com.ixleno.original.activities4;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DateActivity extends Activity {

    /**
     * Prints Hello once to standard output; args is never read, so null is accepted.
     */
    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * super.onCreate runs first so the framework restores state before the layout is inflated into
     * the window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_vqkxns18_activity_ococcb1);

    }

    /**
     * Each Date-returning method here builds a new Date at call time, so two calls give distinct
     * objects whose times may differ by some milliseconds.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Takes a first reading, then re-reads the clock for each comparison; the first message needs
     * the wall clock to be set back, and an equal second reading falls through to a third read.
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
     * Always throws: the checked Exception is caught at once and rethrown wrapped, so the method
     * never completes normally.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getLastUpdated() {
        return new Date();
    }

    Date getCreatedDate() {
        return new Date();
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void throwCheckedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getExpiryDate() {
        return new Date();
    }

    Date getModifiedDate() {
        return new Date();
    }

    /**
     * Ten empty iterations with no effect on state or output.
     */
    void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

}
