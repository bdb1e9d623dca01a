/*
 * Bundles standalone demonstrations of reading the system clock, building Date objects, running
 * empty counting loops and wrapping exceptions. No fields are shared, so the order of calls does
 * not matter. Each static print method ignores its argument and writes one greeting line.
 */
package com.ixleno.original.activities;

import java.util.Date;

public class ClockDemo {
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void spinOnce() {
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void checkClockSteady() {
        // Only t1 is stored, and the two comparisons each take a fresh reading. A reading that
        // equals t1 in the first test may already be larger by the second.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the checked Exception reachable through getCause, while the caller
            // only has to handle an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    void checkClockJump() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        // The no-argument Date constructor captures the current time in milliseconds. Each call
        // returns a separate mutable object, so callers can change it without affecting later
        // results.
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    void delayLoop() {
        for (int i = 0; i < 10; i++) {
            // pass
        }
    }

    Date newDate() {
        return new Date();
    }

    void loopTenTimes() {
        // Runs ten empty iterations, from i = 0 through 9, and leaves no state behind.
        for (int i = 0; i < 10; i++) {
            // no op
        }
    }
}
