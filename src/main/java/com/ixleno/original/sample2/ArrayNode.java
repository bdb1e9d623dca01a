/*
 * Holds stand-alone helpers that share no fields, in five groups: static methods that print a
 * greeting, methods that return a Date for the current moment, methods that always end by throwing
 * an unchecked exception, clock probes that print which way the system clock moved between
 * readings, and counting loops with no body. No method calls another, so they can be invoked in
 * any order and any number of times.
 */
package com.ixleno.original.sample2;

import java.util.Date;

public class ArrayNode {
    /**
     * Ignores args, so a null or empty array behaves the same; println writes the text followed by
     * the platform line separator to standard output.
     */
    public static void sayOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught straight away and becomes the cause of a RuntimeException,
     * so the method never returns normally yet needs no throws clause.
     */
    void failA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds, so two calls give
     * distinct objects even when their times are equal.
     */
    Date dateA() {
        return new Date();
    }

    void failB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateB() {
        return new Date();
    }

    Date dateC() {
        return new Date();
    }

    /**
     * Takes up to three clock readings: timeA, one for the less-than test and, only if that test
     * fails, one more for the equality test.
     */
    void checkA() {
        long timeA = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, so this branch is reachable when the
        // system time is set back between reads.
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkB() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateD() {
        return new Date();
    }

    void failD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; nothing outside the loop is read or changed.
     */
    void spinA() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinB() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinC() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinD() {
        for(int i = 0; i < 10; i++) {}
    }
}
