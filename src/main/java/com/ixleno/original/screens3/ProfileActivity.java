/*
 * An Android screen whose only lifecycle work is showing a fixed layout when it is created. Beside
 * it sit unconnected helpers: they print a greeting, return the current time as a Date, compare
 * successive clock readings, throw wrapped exceptions, or run an empty counting loop. No fields
 * are declared, so nothing links the helpers to the screen or to each other.
 */
package com.ixleno.original.screens3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ProfileActivity extends Activity {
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
     * Android calls this on creation; super.onCreate must run first, since the framework rejects
     * an Activity whose onCreate skips it. savedInstanceState is null on a first launch and holds
     * saved state after recreation.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it this screen's content; before this call the
        // window shows nothing of its own.
        setContentView(R.layout.original_com_ixleno_original_qoykxh7_activity_whrfrb1);
    }

    Date getJoinDate() {
        return new Date();
    }

    /**
     * Makes three clock reads: one stored, one for the less-than test and one for the equality
     * test. Readings 500, 500, 501 therefore print the forward message.
     */
    void checkClockAdvance() {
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
     * Wraps a checked Exception in a RuntimeException so callers need no throws clause;
     * getCause().getMessage() returns Failed.
     */
    void failAvatar() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs i through 0 to 9 with an empty body; it returns nothing and leaves no state behind.
     */
    void spinThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void failUpload() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date set to the moment of the call, not a stored birth date.
     */
    Date getBirthDate() {
        return new Date();
    }

    Date getLastLogin() {
        return new Date();
    }

    void failDelete() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void failUpdate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failRefresh() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failConnect() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same empty ten-step loop as the other spin methods here.
     */
    void spinFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
