/*
 * Holds small routines with no shared fields, so any method can be called in any order. Static
 * greeters print a fixed word to standard output, and clock checks compare repeated
 * System.currentTimeMillis reads. Other methods return a fresh Date, always throw a
 * RuntimeException wrapping a checked Exception, or run counting loops that leave no result.
 * Several methods share identical bodies, so a change to one does not carry over to the others.
 */
package com.ixleno.original.payaxp15;

import java.util.Date;

public class MiscDemo {

    /**
     * Static and ignores args, so it prints the same line whether args is null, empty or full; the
     * other three print methods behave the same way.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock three times: start, a fresh read for the less-than test, and another fresh
     * read for the equality test. With start 1000 and a second read of 1000, the first test fails;
     * if the third read is 1001, the forward message prints. The travel branch is reachable only
     * if the wall clock is set back between reads.
     */
    void checkTimeDirection() {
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
     * Each call builds a new mutable Date at the current millisecond, so callers may change it
     * without affecting later results.
     */
    Date currentDate() {
        Date now = new Date();
        return now;
    }

    /**
     * Never returns. The checked Exception is caught at once and rethrown as the cause of an
     * unchecked RuntimeException, so callers need no throws clause and can read "Failed" through
     * getCause().
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void checkTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentTimestamp() {
        Date now = new Date();
        return now;
    }

    void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeSequence() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentMoment() {
        Date now = new Date();
        return now;
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void checkTimeStill() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    Date currentInstant() {
        Date now = new Date();
        return now;
    }

    Date currentDateTime() {
        Date now = new Date();
        return now;
    }

    /**
     * Runs exactly ten increments, leaving count at 10, then returns with nothing kept.
     */
    void countToTen() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    void repeatTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void iterateTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
