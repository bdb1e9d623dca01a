/*
 * Android activity that shows one layout when created; like the other activities in this package,
 * it has no fields, so its remaining methods are self-contained and need no call order. Many of
 * its helpers end by throwing: each failure method raises a checked exception and rethrows it
 * wrapped as unchecked, so callers see a RuntimeException with the original as its cause. The rest
 * print a greeting, compare successive clock readings, run a fixed ten-step loop, or return the
 * current Date.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ErrorActivity extends Activity {

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as sayHelloOne; neither uses instance state, so both can be called without an
     * activity.
     */
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Bundle is null on a first launch and holds saved state after a recreation; passing
        // it up lets the base class restore what it saved.
        super.onCreate(savedInstanceState);
        // Makes the inflated layout resource the window content.
        setContentView(R.layout.original_com_ixleno_original_tdoova0_activity_yynjga0);
    }

    void checkTimeDirection() {
        // Up to three readings are taken: the baseline, one for the less-than test and, only if
        // that test fails, one for the equality test.
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis()<startClock) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==startClock) {
            // Reached when the third reading lands in the same millisecond as the baseline, e.g. a
            // baseline of 2000 followed by readings of 2000 and 2000.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        // Ten iterations with an empty body; the method returns without effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void verifyTimeAdvances() {
        // Prints exactly one of three messages per call. Example: with readings 5000, 5001 and
        // 5001, the less test fails, 5001 is not equal to 5000, so the forward message prints.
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

    void checkTimeFlow() {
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

    void reportTimeState() {
        // The verdict goes only to standard output; nothing is returned or stored, so callers
        // cannot read it back.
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

    void compareClock() {
        // A backward step of the system clock between the first two readings is the only path to
        // the first message.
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

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // RuntimeException(Throwable) sets its message to the cause's toString, here
            // "java.lang.Exception: Failed".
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

    void unwrapFailure() {
        try {
            // Like the other failure methods, what leaves here is a RuntimeException whose
            // getCause is the Exception with message "Failed".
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

    void wrapFailure() {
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
            // Never returns normally, so any statement after a call to this method in the same
            // block is never reached at run time.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getCurrentDate() {
        // Returns a fresh Date at the current millisecond; two calls in a row may hold equal times
        // but are different objects.
        return new Date();
    }

    Date getStartDate() {
        // Same body as getCurrentDate; no field records a start time, so the value is the time of
        // this call.
        return new Date();
    }
}
