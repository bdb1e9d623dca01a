/*
 * An Android activity that inflates one fixed layout on creation. It carries independent helpers:
 * static greeting printers, methods that always throw, a current-time getter, empty counting
 * loops, and a group of methods that read the wall clock, read it again, and print whether time
 * went back, stood still or moved on. The helpers keep no fields, so their results depend only on
 * the clock at the moment of each call.
 */
package com.ixleno.original.bbmmkfb31;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class StaticPageActivity extends Activity {

    /**
     * The parameter is ignored; output is always one "Hello" line on standard output.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printPrompt(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs the framework's creation steps first, then sets the layout resource as the screen's
     * content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_bbmmkfb31_activity_xnjfvc2);
    }

    void throwFailure() {
        // Every call leaves through the catch, which wraps the checked Exception in an unchecked
        // RuntimeException so no throws clause is needed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTick() {
        // The starting reading; each test below reads the clock again, so one call makes up to
        // three readings.
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTime() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void monitorClock() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyTimeProgress() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeMovement() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date stamped with the current time; callers get separate objects on each call.
     */
    Date getTimestamp() {
        return new Date();
    }

    void abortOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void logClockState() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentTime() {
        return new Date();
    }

    void rejectRequest() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockSkew() {
        long beforeTime = System.currentTimeMillis();

        // The branches are tested in order and end in an else, so each call prints exactly one of
        // the three messages.
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int passes = 0; passes < 10; passes++) {
        }
    }

    void spinCounter() {
        // cycles counts from 0 to 9 with nothing in the body, so no state changes.
        for (int cycles = 0; cycles < 10; cycles++) {
        }
    }
}
