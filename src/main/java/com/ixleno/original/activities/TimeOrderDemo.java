/*
 * Demonstrates the ordering of time readings alongside simple helpers. The clock checks store one
 * millisecond reading and compare later readings against it. The Date helpers return new objects
 * holding the current time, and the rest print a greeting, loop without effect or throw. No state
 * is kept between calls, so results depend only on the clock and never on an earlier call.
 */
package com.ixleno.original.activities;

import java.util.Date;

public class TimeOrderDemo {

    void spinOnce() {
        // Ten empty iterations with i running from 0 to 9; nothing outside the method changes.
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    Date currentDate() {
        return new Date();
    }

    void checkClockForward() {
        // With t1 = 2000 and later readings of 2001 and 2002, the first test fails, the equality
        // test fails, and the forward message prints.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printBanner(String[] args) {
        // Ignores args and prints the same greeting as the other static printers here.
        System.out.println("Hello");
    }

    void checkClockSteady() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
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

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate() {
        // Each call allocates a new mutable Date, so modifying one returned value leaves the
        // others untouched.
        return new Date();
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void throwWrapped() {
        try {
            // Every call ends by throwing a RuntimeException whose cause is this Exception; the
            // method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date freshDate() {
        return new Date();
    }

    void checkClockNow() {
        // A backward jump of the system clock between readings selects the first branch, and that
        // is the only path to that message.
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

    void rethrowFailure() {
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

    Date newDate() {
        return new Date();
    }

    Date dateNow() {
        // Two consecutive calls may return Dates with the same time value when both fall in the
        // same millisecond.
        return new Date();
    }
}
