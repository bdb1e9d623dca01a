/*
 * An Android screen that sets its content from a layout resource when the system creates it, plus
 * unrelated helpers that share no fields. Static greeters print "Hello", the time getters return a
 * new Date for the current instant, the clock checks print whether later clock reads came before,
 * matched or followed a saved baseline, the failure methods always throw a RuntimeException
 * wrapping a checked one, and the loops count to ten with empty bodies. Only onCreate is called by
 * the framework; the rest run only when some caller invokes them.
 */
package com.ixleno.original.clockprobe;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class TimeFlowActivity extends Activity {
    /**
     * Prints "Hello" to standard output; args may be null because it is never used.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void broadcastHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public static void renderHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sendHello(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the base Activity finish its setup first, which Android checks for; without it the
        // framework throws when creation completes.
        super.onCreate(savedInstanceState);
        // The layout is inflated here, so the views in it exist only after this line.
        setContentView(R.layout.original_com_ixleno_original_ejczni8_activity_wfjerb1);
    }

    void checkTimeDirection() {
        // A single baseline reading; both branch tests compare it with fresh reads taken at the
        // moment each test runs.
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            // Reached only when the clock moved backward, as when system time is adjusted, for
            // example from 8000 to 7990.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            // Reached when the third read matches the baseline, such as both reading 8000 within
            // one millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Keeps the thrown Exception as the cause; the wrapper's message becomes
            // "java.lang.Exception: Failed".
            throw new RuntimeException(ex);
        }
    }

    void checkClockTick() {
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getCurrentDate() {
        // Every call returns its own Date for the current time.
        return new Date();
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void compareClock() {
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getNow() {
        return new Date();
    }

    Date getInstant() {
        return new Date();
    }

    void verifyTimeFlow() {
        // Three messages, chosen in order: earlier, then equal, then forward as the fallback.
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void idleLoop() {
        // Loops ten times, 0 through 9, doing nothing.
        for (int index = 0; index < 10; index++) {
            // do nothing
        }
    }

    void waitLoop() {
        // Same empty ten-step count under a different counter name.
        for (int loop = 0; loop < 10; loop++) {
            // do nothing
        }
    }
}
