/*
 * A plain class with no Android dependency and no fields that groups stand-alone utilities. It
 * offers static greeting printers, methods that return the current time as a new Date, clock
 * checks that print whether later millisecond reads came before, matched or followed a saved
 * baseline, methods that always throw an unchecked wrapper around a checked exception, and empty
 * ten-step loops. Each method works alone.
 */
package com.ixleno.original.clockprobe;

import java.util.Date;

public class SampleHelperOne {

    /**
     * Prints "Hello"; args is never touched, so null is accepted.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Keeps the original exception as the cause while turning it unchecked, so the method
            // never returns normally.
            throw new RuntimeException(ex);
        }
    }

    Date getCurrentDate() {
        // The Date is created at call time, so two calls a millisecond apart return different
        // values.
        return new Date();
    }

    void idleLoop() {
        // Iterates ten times, 0 through 9, without doing any work.
        for (int index = 0; index < 10; index++) {
            // do nothing
        }
    }

    void waitLoop() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing
        }
    }

    void checkTimeDirection() {
        // Branch order matters: the earlier test runs first, then equality, and only if both fail
        // does the forward message print; for example a baseline of 200, a second read of 200 and
        // a third of 200 give "Time stood still".
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    Date getNow() {
        return new Date();
    }

    void pauseLoop() {
        for (int remaining = 0; remaining < 10; remaining++) {
            // do nothing
        }
    }

    void spinLoop() {
        for (int cycle = 0; cycle < 10; ++cycle) {
            // no-op body
        }
    }

    Date getInstant() {
        return new Date();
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

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getDateValue() {
        return new Date();
    }

    void countLoop() {
        for (int step = 0; step < 10; step += 1) {
            // do nothing
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void sleepLoop() {
        // Another empty ten-step loop, counting 0 to 9 with no side effects.
        for (int loop = 0; loop < 10; loop++) {
            // do nothing
        }
    }
}
