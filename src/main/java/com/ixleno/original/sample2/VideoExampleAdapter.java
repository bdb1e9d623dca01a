/*
 * Offers self-contained helpers with no shared state: six static methods that print "Hello", four
 * methods returning a new Date for the current time, four methods that throw a RuntimeException
 * wrapping a checked Exception, three clock probes that print whether successive
 * System.currentTimeMillis readings went back, stayed equal or advanced, and three empty loops. No
 * method calls another or depends on call order.
 */
package com.ixleno.original.sample2;

import java.util.Date;

public class VideoExampleAdapter {
    /**
     * The args value is never used; each call prints one line to standard output.
     */
    public static void sayA(String[] args) {
        System.out.println("Hello");
    }

    public static void sayB(String[] args) {
        System.out.println("Hello");
    }

    public static void sayC(String[] args) {
        System.out.println("Hello");
    }

    public static void sayD(String[] args) {
        System.out.println("Hello");
    }

    public static void sayE(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like the other say methods, behaves the same for null, empty or populated args.
     */
    public static void sayF(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Allocates a Date for the current millisecond on every call.
     */
    Date dateA() {
        return new Date();
    }

    /**
     * The catch turns the checked Exception into an unchecked RuntimeException that keeps it as
     * the cause, so this method can never return normally.
     */
    void failA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateB() {
        return new Date();
    }

    /**
     * Saves timeA, then takes a separate clock reading for each comparison, so up to three reads
     * decide which message prints.
     */
    void checkA() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkB() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateC() {
        return new Date();
    }

    Date dateD() {
        return new Date();
    }

    /**
     * Same comparison with the saved reading named startTime; a wall-clock change backward between
     * reads selects the time-travel line.
     */
    void checkC() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Callers catching the result should look at getCause to reach the "Failed" Exception.
     */
    void failD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void spinA() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinB() {
        for(int i = 0; i < 10; i++) {}
    }
    
    /**
     * Ten empty iterations with a local counter; nothing is printed or stored.
     */
    void spinC() {
        for(int i = 0; i < 10; i++) {}
    }
}
