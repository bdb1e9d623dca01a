/*
 * An Android screen that sets a fixed layout in onCreate and does nothing else in its lifecycle.
 * The remaining methods are independent helpers with no shared fields. Two print a greeting, some
 * return the current time as a Date, and some compare clock readings and print the outcome. Others
 * throw a wrapped exception on every call or run an empty counting loop.
 */
package com.ixleno.original.screens3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SettingsActivity extends Activity {
    /**
     * Prints Hello without reading args, so null or an empty array is fine.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Called by Android when the screen is created; super.onCreate has to come first, or the
     * framework refuses the Activity. savedInstanceState is null on a first launch.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource into this screen; any view lookup must come after this
        // call.
        setContentView(R.layout.original_com_ixleno_original_qoykxh7_activity_qpxkbc2);
    }

    /**
     * Turns a checked Exception into an unchecked one so callers need no throws clause; the thrown
     * RuntimeException's message is java.lang.Exception: Failed.
     */
    void failInit() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores one clock reading, then reads the clock again for each test. Stored 4000, second read
     * 4000 and third read 4000 print Time stood still!, but a third read of 4001 prints the
     * forward message.
     */
    void checkClockFlow() {
        long currentTimeFirst = System.currentTimeMillis();
        // Only a wall clock moved backwards between reads can make this true.
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSpan() {
        long currentTimeAlpha = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeAlpha) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeAlpha) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call yields a fresh Date at the current instant; nothing is loaded from settings.
     */
    Date getSettingsDate() {
        return new Date();
    }

    Date getLastSaved() {
        return new Date();
    }

    /**
     * Runs i from 0 to 9 with an empty body, touching no state.
     */
    void spinOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getNowDate() {
        return new Date();
    }

    void spinTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void raiseSettingsError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockLag() {
        long currentTimeAlpha = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeAlpha) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeAlpha) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDefaultDate() {
        return new Date();
    }

    void failRead() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWrite() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failCommit() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failRollback() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as checkClockFlow; the stored reading is in currentTimeFirst.
     */
    void checkClockSkewed() {
        long currentTimeFirst = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call, wrapping a checked Exception whose message is Failed.
     */
    void failValidate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty ten-step loop like spinOne and spinTwo.
     */
    void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
