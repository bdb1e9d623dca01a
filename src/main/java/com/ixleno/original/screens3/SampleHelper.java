/*
 * Plain helpers with no fields and no calls between them. Three static methods print a greeting,
 * and several methods return the current time as a fresh Date. Clock checks read the system clock
 * up to three times and print whether it went back, stood still or moved on. Fail methods throw an
 * unchecked exception on every call, and spin methods run an empty loop.
 */
package com.ixleno.original.screens3;

import java.util.Date;

public class SampleHelper {
    /**
     * Prints Hello and a line break; args is never read, so null is accepted.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The first reading is stored, but each branch test reads the clock anew. The less-than and
     * equality checks can therefore see different values: stored 2000, second read 2000, third
     * read 2001 prints the forward message.
     */
    void checkClockMonotonic() {
        long currentTimeFirst = System.currentTimeMillis();
        // Only a wall clock moved backwards between the two reads lands here.
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps a checked Exception inside a RuntimeException; a caller catching it sees the message
     * java.lang.Exception: Failed, taken from the cause.
     */
    void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockRate() {
        long currentTimeFirst = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Loops ten times with an empty body; no field or argument is touched.
     */
    void spinBeta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockPhase() {
        long currentTimeFirst = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the moment of the call; two calls never share an object.
     */
    Date getRecordDate() {
        return new Date();
    }

    void raiseAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockReset() {
        long currentTimeFirst = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeFirst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeFirst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinGamma() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getSampleDate() {
        return new Date();
    }

    void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkClockMonotonic, with the stored reading in
     * currentTimeAlpha.
     */
    void checkClockRun() {
        long currentTimeAlpha = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeAlpha) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeAlpha) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getStartTime() {
        return new Date();
    }

    void checkClockGap() {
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
     * Despite the name, returns the current time, not a stored end point.
     */
    Date getEndDate() {
        return new Date();
    }

    void checkClockLoop() {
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
     * Empty ten-step loop, identical in effect to spinBeta and spinGamma.
     */
    void spinAlpha() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
