/*
 * Plain class, not an activity, that bundles the same kinds of stateless helpers: static greeting
 * printers, clock checks, empty ten-step loops, one method that always throws, and two Date
 * factories. It has no fields and no constructor logic, so an instance is needed only for the
 * non-static methods, and calls can happen in any order.
 */
package com.ixleno.original.activities3;

import java.util.Date;

public class ClockDemo {

    /**
     * Prints "Hello" and ignores args; the numbered variants below have the same body.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Declared out of numeric order; calls bind by name, so the order here has no effect.
     */
    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs i from 0 to 9 with nothing in the body and returns.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeFlow() {
        // Reads the baseline; the two tests below each read the clock again. Example: a baseline
        // of 7000 followed by 6999 after the system time is set back prints the time-travelling
        // message.
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < startClock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startClock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeDirection() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < startClock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startClock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logTimeProgress() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < startClock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startClock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportTimeState() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < startClock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startClock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints a verdict and returns nothing, so the ordering result is visible only in the output.
     */
    void testClockOrder() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < startClock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startClock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeMonotonic() {
        long startClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < startClock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startClock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseFailure() {
        try {
            // Caught at once below and rethrown wrapped, so the method always ends with a
            // RuntimeException.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getTimestamp() {
        // Each call yields a new Date for the current millisecond.
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }
}
