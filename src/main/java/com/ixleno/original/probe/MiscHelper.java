/*
 * Plain class with no fields that collects standalone behaviours. Static methods print a fixed
 * word, clock checks compare wall-clock reads, Date methods return the current moment, fail
 * methods throw wrapped exceptions, and two loops count to ten with empty bodies. No member
 * depends on another or on call order.
 */
package com.ixleno.original.probe;

import java.util.Date;

public class MiscHelper {

    /**
     * Writes "Hello" and a line separator to standard output; args may be null because it is never
     * read.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printWave(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the current millisecond; makeDate further down does the same.
     */
    Date createDate() {
        return new Date();
    }

    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The start value and each comparison come from separate clock reads. Which message prints
     * depends on whether the wall clock changed, or was adjusted, between those reads.
     */
    void checkClockA() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Chosen when the read for this test equals start. A read in the same millisecond,
            // such as start=42 and a read of 42, lands here.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockD() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeDate() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException with the "Failed" Exception as its cause. It never returns,
     * so code placed after a call to it is never reached.
     */
    void failDeep() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations with a local counter; the call changes no state and returns nothing.
     */
    void pauseA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseB() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printBye(String[] args) {
        System.out.println("Hello");
    }

    public static void printGoodbye(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints "Hello" like every print method in this class and leaves args unread.
     */
    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }
}
