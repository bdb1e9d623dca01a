/*
 * An Android activity that shows one layout when it is created, plus a set of small helpers that
 * work on their own. The static helpers print Hello. The Date helpers each return a fresh
 * timestamp, and the throwing helpers each end by throwing a RuntimeException. The time helpers
 * take two or three clock readings and print which case they saw, and the loop helpers run ten
 * empty steps. No helper touches instance state or calls another, so they can be called in any
 * order; only onCreate is tied to the Activity lifecycle.
 */
package com.ixleno.original.activities2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DummyActivity extends Activity {

    /**
     * Prints Hello to standard output without reading args, so null, empty or filled arrays give
     * the same line; sayHello, showHello and displayHello behave identically.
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

    /**
     * super.onCreate must run before setContentView, because the Activity base class sets up the
     * window that the layout resource is then inflated into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_npnwaf5_activity_xtocfc2);
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so callers need no throws clause; getMessage on what escapes returns the
     * cause's toString, java.lang.Exception: Failed.
     */
    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Date from the current wall-clock time at millisecond precision, so each call
     * returns a separate instance.
     */
    Date createDate() {
        return new Date();
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each branch condition reads the clock again, so before is compared with up to two later
     * readings. For example, if before is 1000 and both readings give 1000, the first test fails
     * and the second prints Time stood still!. currentTimeMillis is wall-clock time and can go
     * backwards if the system clock is set back, which would reach the first branch.
     */
    void checkTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareTimes() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeTimestamp() {
        return new Date();
    }

    void inspectTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date stampDate() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    Date recordDate() {
        return new Date();
    }

    /**
     * The loop body is empty, so the method just counts index from 0 to 10 and returns with no
     * visible effect.
     */
    void pauseOnce() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    Date timestampNow() {
        return new Date();
    }

    void repeatLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }
}
