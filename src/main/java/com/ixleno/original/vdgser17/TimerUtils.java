/*
 * Collects independent utilities with no fields: many methods read the system millisecond clock
 * twice and print whether it went back, stood still or moved on, several loop ten times with an
 * empty body, a few return a new Date, one throws a wrapped checked exception, and static methods
 * print Hello. Since nothing is shared and no method calls another, each call stands alone and
 * order does not matter.
 */
package com.ixleno.original.vdgser17;

import java.util.Date;

public class TimerUtils {

    /**
     * Ignores args, so a null or empty array works the same, and prints Hello with a line break.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads t1, then reads the clock again inside each test. With readings such as t1 = 1000, 1000
     * for the < test and 1001 for the == test, neither test holds and "moving forward" prints,
     * even though the first re-read matched t1.
     */
    void checkClock() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations, i from 0 to 9; there is no side effect and no return value.
     */
    void spinIdle() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void spinIdleAgain() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    void spinIdleLater() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    /**
     * Uses the same comparison as checkClock, so the same tick between tests can skip the "stood
     * still" branch.
     */
    void checkClockAgain() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call allocates a separate Date for the current time.
     */
    Date getNow() {
        return new Date();
    }

    void checkClockLast() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockNow() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws. The checked Exception is caught and wrapped, which lets this method declare
     * no throws clause while keeping "Failed" as the cause message.
     */
    void throwFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    /**
     * Another copy of the three-way clock check, with a separate read for each test.
     */
    void checkClockEnd() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date, which the caller owns and may change.
     */
    Date getDateTime() {
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Runs the same empty ten-step loop as spinIdle.
     */
    void spinIdleFinal() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void checkClockLater() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinIdleLast() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void spinIdleEnd() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    /**
     * The first branch fires only if the system wall clock is set back between the t1 read and the
     * next read, for example by a time change.
     */
    void checkClockFinal() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints the same Hello line as printHello and printGreeting.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

}
