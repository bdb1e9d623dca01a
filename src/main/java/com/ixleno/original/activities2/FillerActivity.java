/*
 * An Android activity that inflates its own layout in onCreate and carries independent helpers.
 * These print Hello, return new Date objects, throw wrapped exceptions, compare clock readings or
 * run empty ten-step loops. The helpers share no fields and do not call each other, so none
 * depends on another having run first.
 */
package com.ixleno.original.activities2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FillerActivity extends Activity {

    /**
     * Prints Hello whatever args holds, including null; the other five static greeting methods
     * here do the same.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Calls the superclass first so the window exists, then replaces its content with this
     * activity's layout resource.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_npnwaf5_activity_mblzpb1);
    }

    Date createDate() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with message Failed.
     * Wrapping it lets the method skip a throws declaration; the other throwing helpers below
     * follow the same pattern.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date taken from the current clock, independent of any earlier call.
     */
    Date createTimestamp() {
        return new Date();
    }

    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date makeDate() {
        return new Date();
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read again inside each condition rather than stored once. With before at 5000,
     * a second reading of 5001 fails the < test, and a third of 5001 fails the == test, so it
     * prints the forward message. The < branch can only print if the wall clock is moved back
     * between readings.
     */
    void checkTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void crashWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date stampTime() {
        return new Date();
    }

    /**
     * Runs ten iterations of an empty body, leaving no trace once it returns.
     */
    void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void pauseLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }
}
