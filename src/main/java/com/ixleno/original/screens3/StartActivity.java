/*
 * An Android screen whose lifecycle work is only setting its layout in onCreate. Alongside it are
 * separate helpers with no shared fields: greeting printers and methods returning the current time
 * as a Date. There are also clock checks that print how two readings compare, methods that throw a
 * wrapped exception each time, and empty counting loops.
 */
package com.ixleno.original.screens3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class StartActivity extends Activity {
    /**
     * Prints Hello; args is unused, so null is accepted.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Android runs this when the screen is created; super.onCreate must be called first, or the
     * framework rejects the Activity. savedInstanceState is null unless the screen is being
     * recreated.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource as this screen's content; views exist only after this line.
        setContentView(R.layout.original_com_ixleno_original_qoykxh7_activity_jyljua0);
    }

    /**
     * Returns a new Date for the moment of the call; no start time is stored.
     */
    Date getStartDate() {
        return new Date();
    }

    Date getLaunchDate() {
        return new Date();
    }

    Date getResumeDate() {
        return new Date();
    }

    /**
     * Reads the clock into currentTimeFirst, then again for each branch test. Readings 6000, 5999
     * print Time travelling, woo hoo!, since the second read came back smaller.
     */
    void checkClockOrder() {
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
     * Wraps a checked Exception in a RuntimeException, so getCause().getMessage() gives Failed.
     */
    void failLoad() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failSave() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failSync() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDrift() {
        long currentTimeAlpha = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeAlpha) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeAlpha) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockJitter() {
        long currentTimeFirst = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getPlaybackDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body; despite the name, it does not pause or sleep.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinPause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinRetry() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinDelay() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same empty ten-step loop as spinWait; returns at once with no effect.
     */
    void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
