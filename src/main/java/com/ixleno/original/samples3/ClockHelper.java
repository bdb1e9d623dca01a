/*
 * Helper class with no fields whose methods stand alone: six static methods print Hello, one
 * method always throws a RuntimeException wrapping a checked Exception, two return a new Date,
 * four compare clock readings and print a message, and seven run empty ten-step loops.
 */
package com.ixleno.original.samples3;

import java.util.Date;

public class ClockHelper {

    /**
     * Each static greeter, from this one through announceHello, ignores args and prints Hello with
     * a trailing newline.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    public static void showAll(String[] args) {
        System.out.println("Hello");
    }

    public static void displayAll(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Converts a checked Exception into an unchecked one, so the method needs no throws clause; it
     * always exits by throwing.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date taken at call time.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * before holds the first reading; the < test makes a second read and, if that is not smaller,
     * the == test makes a third. For example, reads of 500, 500 and 501 print the final message.
     */
    void checkClockProgress() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void logClockStatus() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTimes() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockOrder() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Empty ten-step loop; spinDelay through waitTenTimes below are the same.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void waitBriefly() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void delayCycle() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void waitTenTimes() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

}
