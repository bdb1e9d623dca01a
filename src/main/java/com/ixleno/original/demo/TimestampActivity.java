/*
 * Android activity that inflates one layout in onCreate, surrounded by helpers that use no fields
 * and never call each other. The clock helpers take one System.currentTimeMillis reading and
 * compare two later readings against it, printing one of three messages. The failure helpers
 * always throw a RuntimeException around a checked exception, the Date helpers return the current
 * instant, the static print helpers write "Hello", and the idle helpers count to ten. Only
 * onCreate is tied to the Android lifecycle.
 */
package com.ixleno.original.demo;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class TimestampActivity extends Activity {

    /**
     * Throws and catches a checked Exception, then rethrows it inside a RuntimeException so the
     * method needs no throws clause; the call never completes normally.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares fresh clock reads against start; since each condition reads the clock again, the
     * equality test sees a later time than the less-than test.
     */
    void checkTimeDirection() {
        long start = System.currentTimeMillis();
        // Reachable if the system wall clock is moved back between reads, since currentTimeMillis
        // follows it.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // E.g. start 3000, next read 3000, final read 3001: neither earlier test matched, so
            // this line prints.
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockProgress() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockOrder() {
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
     * Returns a new Date for the current millisecond; each call creates its own object.
     */
    Date provideDate() {
        Date split = new Date();
        return split;
    }

    /**
     * Static and independent of any activity instance; args is never read.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to run first so the activity is initialised; Android throws SuperNotCalledException
        // if it is skipped.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and installs it as this activity's content view.
        setContentView(R.layout.original_com_ixleno_original_azevfhb33_activity_fvkbub1);
    }

    Date currentStamp() {
        Date end = new Date();
        return end;
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void logTimeDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        Date end = new Date();
        return end;
    }

    Date makeDate() {
        Date result = new Date();
        return result;
    }

    /**
     * Each call gives a distinct Date at millisecond precision; two calls in the same millisecond
     * return equal values.
     */
    Date createTimestamp() {
        Date result = new Date();
        return result;
    }

    /**
     * Increments i from 0 until it reaches 10, then returns with nothing changed outside the
     * method.
     */
    void idleLoop() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    /**
     * Same ten-step count as idleLoop; the counter is local, so calls do not affect one another.
     */
    void idleSpin() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }
}
