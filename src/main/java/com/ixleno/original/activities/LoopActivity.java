/*
 * Android activity that shows one layout when created. It keeps no fields, so its other methods
 * are independent of the lifecycle and of each other. Alongside static greeting printers, it has
 * clock checks that print one of three verdicts, several ten-pass loops with empty bodies, methods
 * that always throw a wrapped exception, and Date factories that each return the time of the call.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class LoopActivity extends Activity {

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inflated layout as the activity's content.
        setContentView(R.layout.original_com_ixleno_original_tdoova0_activity_noviib1);
    }

    void checkTimeDirection() {
        // A reading taken after the baseline is normally equal or larger, so the first branch
        // needs the system time to be set back between readings.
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

    void cycleLoop() {
        // The loop bounds are fixed at 0 and 10, so the cost does not depend on any input.
        for (int i = 0; i < 10; i++) {
        }
    }

    void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void delayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop() {
        // Neither sleeps nor yields; the body is empty, so the method returns after ten passes.
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The thrown RuntimeException carries the caught Exception as its cause, so a stack
            // trace shows both.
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
            // Thrown and caught within the same method, so this Exception is never visible to
            // callers except as a cause.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getStartDate() {
        return new Date();
    }

    Date getCreatedDate() {
        // Builds a new Date at call time, so the value reflects when this method ran, not when the
        // activity was created.
        return new Date();
    }
}
