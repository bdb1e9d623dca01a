/*
 * Android activity that shows a single layout when it is created and does nothing else in its
 * lifecycle. Its other methods read no fields and keep no state, so they run independently and in
 * any order. They are static greeting printers, checks that compare successive wall-clock readings
 * and print a verdict, ten-step loops with empty bodies, methods that always end by throwing an
 * unchecked exception, and factories for the current Date.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockActivity extends Activity {

    /**
     * Ignores args, so null or an empty array is accepted, and prints "Hello" followed by the line
     * separator to standard output.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call; if it is left out, the framework throws
        // SuperNotCalledException when the activity starts.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the window's content; views in it can be
        // looked up only after this returns.
        setContentView(R.layout.original_com_ixleno_original_tdoova0_activity_cqstmc2);
    }

    void checkTimeFlow() {
        // The baseline is read once, but each test below reads the clock again, so the two tests
        // compare against different later readings. Example: with a baseline of 1000, a first test
        // reading of 1000 and a second of 1001, neither the less nor the equal branch holds, so
        // the forward message prints.
        long startClock = System.currentTimeMillis();
        // The wall clock can step backward when the system time is changed, and only then does
        // this branch run.
        if (System.currentTimeMillis()<startClock) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==startClock) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeDirection() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis()<startClock) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==startClock) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyTimeAdvances() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis()<startClock) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==startClock) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeMonotonic() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis()<startClock) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==startClock) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        // Counts i from 0 to 9 with an empty body and returns without touching any state.
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void delayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void failWithException() {
        try {
            // The checked exception is caught by the block right below, so it never leaves this
            // method in its original form.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping lets the method throw without a throws clause. The resulting message is the
            // cause's toString, "java.lang.Exception: Failed", and getCause returns the original.
            throw new RuntimeException(ex);
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void triggerError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getTimestamp() {
        // Each call builds a new Date set to the current time in milliseconds, so a caller that
        // changes the returned object affects no other caller.
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getStartDate() {
        return new Date();
    }
}
