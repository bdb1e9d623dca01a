/*
 * A plain class of independent utility methods with no fields, constructor logic or calls between
 * members. Static methods print a greeting. Instance methods return new Dates, report how
 * successive System.currentTimeMillis readings compare, run empty ten-step loops, or throw a
 * wrapped exception. Because nothing is shared, the methods may be called in any order and from
 * any thread, with output lines interleaving only on standard output.
 */
package com.ixleno.original.samples;

import java.util.Date;

public class DemoHelper {

    void checkClockMonotonic() {
        // Only this first reading is kept. Each test below makes its own call, so two calls happen
        // when the clock moved forward and three when it did not go back.
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            // Reached only when the third reading equals nowMs, meaning the clock's resolution had
            // not advanced since the first reading.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTime() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The counter runs 0 through 9 and is discarded, so the method returns with no result or state
     * change.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a freshly allocated Date, never a shared instance, so results from two calls are
     * distinct objects even if they hold the same millisecond.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Static and argument-free in effect; args is never read, so null is accepted.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseFailure() {
        // Always ends by throwing a RuntimeException whose cause is the checked Exception
        // "Failed"; it never returns normally.
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    Date getNowTime() {
        return new Date();
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void throwError() {
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    Date getTimestamp() {
        return new Date();
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    void skipLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same fresh-Date behaviour as the other getters; the value has millisecond precision from the
     * system clock.
     */
    Date getDate() {
        return new Date();
    }

    void checkClockSkew() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockOrder() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDirection() {
        // The less-than branch depends on the wall clock being adjusted backward between calls;
        // currentTimeMillis is not monotonic.
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations; the loop variable is scoped to the loop and nothing escapes it.
     */
    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
