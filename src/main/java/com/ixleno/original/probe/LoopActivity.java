/*
 * Activity that shows one layout when created. It also holds standalone helpers with no fields:
 * fixed-text printers, wall-clock comparisons, current-time Date factories, an exception thrower
 * and several empty ten-step loops. None of them is called from onCreate or from each other, so
 * they can be used in any order.
 */
package com.ixleno.original.probe;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class LoopActivity extends Activity {

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printWave(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run first in onCreate; Android throws if it is skipped.
        super.onCreate(savedInstanceState);

        // Attaches the named layout resource as the activity's view hierarchy.
        setContentView(R.layout.original_com_ixleno_original_qjfjet19_activity_hvtqac2);
    }

    Date createDate() {
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    /**
     * Each test re-reads currentTimeMillis. With start=200, reads of 200 then 200 print "stood
     * still", while 200 then 201 print "moving forward".
     */
    void checkClockA() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newDate() {
        return new Date();
    }

    Date buildDate() {
        return new Date();
    }

    /**
     * Always throws; the wrapping turns a checked Exception into a RuntimeException, so callers
     * don't have to declare or catch anything.
     */
    void failNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs its empty body ten times; the counter is local, so nothing outlives the call.
     */
    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of the empty loops; like the others it neither sleeps nor returns a value.
     */
    void pauseF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints "Hello" whatever the method name, and args is never used.
     */
    public static void printBye(String[] args) {
        System.out.println("Hello");
    }
}
