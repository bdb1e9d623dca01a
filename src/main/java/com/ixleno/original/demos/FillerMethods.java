/*
 * A standalone, field-free set of helpers with no shared state. It has static methods that print a
 * greeting, getters that return the current time, methods that always throw an unchecked
 * exception, methods that compare repeated wall-clock readings and print which way time moved, and
 * loops that count to ten doing nothing. The methods do not call each other, so each can be used
 * alone in any order.
 */
package com.ixleno.original.demos;

import java.util.Date;

public class FillerMethods {

    /**
     * args is never read; every call prints "Hello" followed by a line separator.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    Date getCurrentDate() {
        return new Date();
    }

    void throwFailure() {
        // The checked Exception is thrown and immediately caught, then rethrown as a
        // RuntimeException with it as the cause, so callers need no catch or throws for checked
        // exceptions.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeMovement() {
        // One reading is stored, and each branch test below takes a further reading of the wall
        // clock.
        long beforeTime = System.currentTimeMillis();

        // This branch is reached only if the wall clock was set back between the two readings, for
        // example 9000 stored and 8990 re-read.
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTick() {
        long beforeTime = System.currentTimeMillis();

        // If this re-read is not smaller, the next test reads again, so a clock tick between the
        // two re-reads sends control to the final branch instead of "stood still".
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void triggerError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTime() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A new Date reflecting the moment of the call is built on each invocation.
     */
    Date getTimestamp() {
        return new Date();
    }

    void abortOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void verifyTimeProgress() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void monitorClock() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int pass = 0; pass < 10; pass++) {
        }
    }

    void spinCounter() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    void runEmptyLoop() {
        // count steps from 0 to 9 with an empty body, so the method has no observable effect
        // beyond the time the loop takes.
        for (int count = 0; count < 10; count++) {
        }
    }
}
