/*
 * Provides clock helpers that return a fresh java.util.Date or print how successive millisecond
 * readings of the system clock compare. It also has static greeting printers and methods that wrap
 * a checked exception in an unchecked one. No fields are declared, so calls share no state and may
 * come in any order.
 */
package com.ixleno.original.screens;

import java.util.Date;

public class DateSamples {
    /**
     * Ignores args, so a null or empty array changes nothing; prints Hello to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Throws a checked Exception, catches it at once and rethrows it as the cause of a
     * RuntimeException, so the method never returns normally and needs no throws clause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date set to the current time in milliseconds.
     */
    Date currentDate() {
        return new Date();

    }

    Date now() {
        return new Date();

    }

    Date today() {
        return new Date();

    }

    Date newDate() {
        return new Date();

    }

    void logClockProgress() {
        long time = System.currentTimeMillis();
        // Each test reads the clock again. With time 1000 and later readings of 1000 and 1000, it
        // prints the standstill line; with 1000 then 1001 it prints the forward line. The first
        // branch needs the clock to move backwards between reads.
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date createDate() {
        return new Date();

    }

    void fail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() {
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

    void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentTime() {
        return new Date();

    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date captureTime() {
        return new Date();

    }

    Date dateNow() {
        return new Date();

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

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it returns without output or any change of
     * state.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
