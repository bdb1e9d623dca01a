/*
 * Gathers static methods that print Hello to standard output, alongside instance helpers that read
 * the current time, compare clock readings, throw wrapped exceptions and run an empty loop. The
 * greeting methods take a String array they never read, so any argument, null included, gives the
 * same output. No fields are declared and no member calls another.
 */
package com.ixleno.original.screens;

import java.util.Date;

public class GreetingSamples {
    /**
     * Prints Hello with a trailing line separator through System.out.println.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    public static void greet(String[] args) {
        System.out.println("Hello");

    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");

    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");

    }

    public static void logHello(String[] args) {
        System.out.println("Hello");

    }

    public static void showHello(String[] args) {
        System.out.println("Hello");

    }

    public static void emitHello(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Returns a fresh Date on each call, timed to the millisecond.
     */
    Date currentDate() {
        return new Date();

    }

    void logClockProgress() {
        // time stays fixed while each else-if reads the clock again. Readings of 2000 then 2000
        // print the standstill line, and 2000 then 2001 print forward motion.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date now() {
        return new Date();

    }

    void checkClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * The thrown Exception is caught right away and becomes the cause of an unchecked
     * RuntimeException.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void fail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * i goes from 0 to 9; the empty body means the loop leaves no trace.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportTimeFlow() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void emptyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
