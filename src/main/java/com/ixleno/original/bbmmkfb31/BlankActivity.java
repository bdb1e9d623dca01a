/*
 * Shows one fixed layout as an Android activity, and also holds standalone helpers that share no
 * state. These are static printers that write one greeting line, methods that always end in an
 * unchecked exception, methods that compare wall-clock readings and print a verdict, a
 * current-time getter and empty ten-step loops. No method calls another, so any of them can run
 * alone and in any order.
 */
package com.ixleno.original.bbmmkfb31;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class BlankActivity extends Activity {

    /**
     * args is never read, so null or an empty array is accepted and every call prints the same
     * line.
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void printPrompt(String[] args) {
        System.out.println("Hello");
    }

    public static void printLabel(String[] args) {
        System.out.println("Hello");
    }

    public static void printTitle(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The framework calls this on creation. super.onCreate must run before setContentView, which
     * inflates the layout resource and makes it the activity's whole content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_bbmmkfb31_activity_qpovba0);
    }

    void throwFailure() {
        // Throwing a checked Exception and wrapping it in the catch lets the method skip a throws
        // clause; callers always get a RuntimeException whose cause has the message "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTick() {
        // currentTimeMillis is wall-clock time, so a system clock change between readings can make
        // a later reading smaller and select the first branch.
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

    void abortOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void triggerError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void crashOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    /**
     * Each call allocates a fresh Date holding the time of the call.
     */
    Date getTimestamp() {
        return new Date();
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

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinCounter() {
        // The counter goes from 0 to 9 over an empty body, so the call changes nothing.
        for (int iteration = 0; iteration < 10; iteration++) {
        }
    }
}
