/*
 * Stand-alone helpers that share no fields and never call one another. Static methods print a
 * greeting, Date methods hand back the current time, and clock methods compare successive readings
 * of the system clock and print which way it moved. Fail methods throw an unchecked exception
 * every time, and one method only counts in a loop. With no state kept, the methods can be called
 * in any order.
 */
package com.ixleno.original.demo4;

import java.util.Date;

public class DemoHelper {
    /**
     * Never reads args, so a null or empty array is accepted; prints Hello and the line separator
     * to standard output.
     */
    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and catches it at once so it leaves as a RuntimeException with
     * the original as its cause, and callers need no throws clause. The wrapper's message comes
     * from the cause's toString, so a caller sees java.lang.Exception: Failed.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock once into currentTimeFirst, then again for the less-than test and, if that
     * fails, a third time for the equality test. Readings 1000, 1000, 1000 print Time stood
     * still!, while 1000, 1000, 1001 print the forward message.
     */
    void checkClockDirection() {
        long currentTimeFirst = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time, so only a system clock set backwards between reads
        // reaches this branch.
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a new Date at the moment of the call, to the millisecond; each call returns a
     * separate object, so a caller may change it without touching others.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void checkTimeOrder() {
        long currentTimeFirst = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTime() {
        long currentTimeFirst = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCreationDate() {
        return new Date();
    }

    void failOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void verifyClockStable() {
        long currentTimeAlpha = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeAlpha) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeAlpha) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockSkew() {
        long currentTimeAlpha = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeAlpha) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeAlpha) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void testClockAdvance() {
        long currentTimeAlpha = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeAlpha) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeAlpha) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; i is local, so nothing outside the method changes.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
