/*
 * Collects standalone routines around time and failure. Several methods read the millisecond clock
 * and print how the readings compare. Others return new Date objects, print a fixed greeting, loop
 * ten times without effect, or throw a RuntimeException that wraps a checked one. No instance
 * fields exist, so every method can run on any instance in any order.
 */
package com.ixleno.original.activities;

import java.util.Date;

public class ThrowDemo {

    Date currentDate() {
        // The Date reflects the clock at construction; a caller that needs a later time must call
        // again rather than reuse the result.
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    /**
     * args is neither read nor checked, so null is accepted.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void checkClockDirection() {
        // The comparison order matters: the less-than test runs first, so a reading that goes
        // backward is reported before equality is checked.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    void checkClockForward() {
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
            // The wrapper's getCause returns this Exception, so a stack trace shows both the
            // RuntimeException and this Failed cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    void checkClockNow() {
        // Readings are in milliseconds since the epoch, so two calls made quickly often return the
        // same value and lead to the stood-still message.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOrder() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinOnce() {
        // Each pass does nothing; after ten increments i reaches 10 and the loop exits.
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    Date newDate() {
        // Differs from currentDate and makeDate only by name; all three build a fresh Date.
        return new Date();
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

    void checkClockStill() {
        long t1 = System.currentTimeMillis();
        // The equality test makes its own call, so a reading of t1 + 1 there sends control to the
        // forward message even if the previous reading matched t1.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWrapped() {
        try {
            // Callers catching RuntimeException receive this wrapper; a catch for Exception also
            // receives it, since RuntimeException extends Exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {
            // nothing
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

    void checkClockWarp() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
