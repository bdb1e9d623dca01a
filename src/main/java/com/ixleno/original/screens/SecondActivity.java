/*
 * Defines an Android activity that shows its own layout resource when created and does nothing
 * else in its lifecycle. The remaining members are helpers that onCreate does not reach: Hello
 * printers, current-Date factories, clock comparisons that print one of three lines, methods
 * throwing a wrapped checked Exception, and empty ten-step loops. With no fields, nothing links
 * these helpers to the activity's state.
 */
package com.ixleno.original.screens;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SecondActivity extends Activity {
    /**
     * Static, so it can be called without an activity; prints Hello and ignores args.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    public static void greet(String[] args) {
        System.out.println("Hello");

    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView so the base Activity completes its setup first; leaving it
        // out makes Android throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Replaces any existing content with views inflated from this layout resource.
        setContentView(R.layout.original_com_ixleno_original_ufmhvl11_activity_smmifb1);
    }

    Date currentDate() {
        return new Date();

    }

    /**
     * Never completes normally: the local throw is caught and rethrown as an unchecked
     * RuntimeException with the original as its cause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void logClockProgress() {
        // Saves one reading. The later tests each read the clock afresh, so equality holds only
        // when both reads fall in the same millisecond, for example 700 and 700.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date now() {
        return new Date();

    }

    void fail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        return new Date();

    }

    void checkClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void failHard() {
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

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportTimeFlow() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for each call, set to the time of the call.
     */
    Date newDate() {
        return new Date();

    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Ends once i reaches 10, having done nothing in any of its ten passes.
     */
    void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
