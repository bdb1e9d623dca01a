/*
 * Utility class with no fields, whose package-private instance methods need a TimerUtils object,
 * while only the print methods are public and static. Its clock methods read
 * System.currentTimeMillis once and test fresh readings against it, printing whether time went
 * back, stood still or advanced. Its failure methods always throw a RuntimeException wrapping a
 * checked "Failed" exception, its Date methods return the current instant, and its idle methods
 * spin ten times. No method calls another or keeps state between calls.
 */
package com.ixleno.original.demo;

import java.util.Date;

public class TimerUtils {

    /**
     * The sample t1 stays fixed; each of the two conditions makes its own currentTimeMillis call.
     */
    void checkTimeMoving() {
        long t1 = System.currentTimeMillis();
        // Can be true because wall-clock time may be adjusted backwards; at millisecond resolution
        // the next test often finds equal readings.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            // Prints when the clock moved forward, or when it ticked between the less-than and
            // equality reads, e.g. 2000, 2000, 2001.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The catch turns the checked exception into an unchecked one, so callers need no try block,
     * yet the call always throws.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a new Date for the current millisecond on every call, so results are never shared
     * between callers.
     */
    Date currentDate() {
        Date result = new Date();
        return result;
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate() {
        Date r = new Date();
        return r;
    }

    void verifyClock() {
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
     * Public and static with an ignored args array; the only output is "Hello" on standard output.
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

    /**
     * Ten empty iterations with no side effects; returns as soon as i reaches 10.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentStamp() {
        Date res = new Date();
        return res;
    }

    void compareClock() {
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
     * Same three-way comparison as checkTimeMoving, with the first reading held in showTimer.
     */
    void logClockState() {
        long showTimer = System.currentTimeMillis();
        if (System.currentTimeMillis() < showTimer) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == showTimer) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockSkew() {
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

    void throwStop() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwAbort() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Always throws a RuntimeException whose cause is an Exception with the message "Failed".
     */
    void failRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
