/*
 * Plain class, not an activity, holding independent helpers: two static greeting printers, many
 * methods that take a clock reading and print how a later reading compares, methods returning a
 * new Date, methods that always throw an unchecked exception, and empty ten-step loops. It
 * declares no fields and no constructor, so the default constructor applies and instances carry no
 * state.
 */
package com.ixleno.original.activities4;

import java.util.Date;

public class Result {

    /**
     * Prints Hello without reading args.
     */
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Keeps the first reading in before; the < and == tests each read the clock again, so up to
     * three reads happen and an equal second read does not by itself select the second message.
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

    /**
     * Runs the clock comparison rather than throwing: it prints one of three messages and returns
     * normally.
     */
    void throwFailure() {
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
     * Returns a new Date for the current instant.
     */
    Date getCurrentDate() {
        return new Date();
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

    /**
     * Also a clock comparison, not a loop; output depends on the second and third clock reads.
     */
    void spinDelay() {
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

    /**
     * Never returns: the caught Exception is rethrown inside a RuntimeException, keeping Failed as
     * the cause's message.
     */
    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations with an empty body; no state changes and nothing is printed.
     */
    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }

    Date getCreatedDate() {
        return new Date();
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDelta() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void waitBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same three-way clock check, taking its own before reading.
     */
    void reviewClock() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void waitTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTrend() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Counts i up to 9 and exits; like the other empty loops it has no observable effect.
     */
    void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
