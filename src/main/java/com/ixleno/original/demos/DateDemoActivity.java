/*
 * An Android activity that shows its layout in onCreate and also carries helpers that nothing in
 * it calls. These print a greeting, print the outcome of comparing clock readings, return new Date
 * objects, loop ten times doing nothing, or throw. With no fields, every helper stands alone.
 */
package com.ixleno.original.demos;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DateDemoActivity extends Activity {
    static public void sayHello(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloAlt(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloB(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloC(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloD(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloE(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes savedInstanceState straight to the framework before any setup, as Activity
        // requires of an onCreate override.
        super.onCreate(savedInstanceState);
        // Makes the named layout the content of this screen; later view lookups depend on this
        // call having run.
        setContentView(R.layout.original_com_ixleno_original_bbdzlx23_activity_mxxrda0);
    }

    void checkClock() {
        // Up to three clock calls are made: this one, plus one or two in the tests, because the
        // equality test runs only when the less-than test fails.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockAlt() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * new Date() captures the milliseconds since the epoch at construction, so two calls a moment
     * apart can hold different values.
     */
    Date currentDate() {
        return new Date();
    }

    Date currentDateAlt() {
        return new Date();
    }

    Date currentDateB() {
        return new Date();
    }

    /**
     * The thrown Exception never leaves this method unwrapped; callers see only an unchecked
     * RuntimeException whose cause carries Failed.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedAlt() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateC() {
        return new Date();
    }

    Date currentDateD() {
        return new Date();
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateE() {
        return new Date();
    }

    void checkClockB() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Exactly ten iterations with no side effects, whatever the caller's state.
     */
    void spinLoop() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopAlt() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }
}
