/*
 * Mixes wall-clock helpers with failure raisers: two static methods print a greeting, the
 * checkClock methods sample System.currentTimeMillis and print whether time went back, stood still
 * or moved on, the date methods return the present moment, and the six throwFailure methods each
 * end by throwing an unchecked exception. No fields are declared, so nothing is shared between
 * calls and any call order works.
 */
package com.ixleno.original.activities4;

import java.util.Date;

public class DateSource {
    /**
     * Prints Hello and a line separator to standard output without reading args, so args may be
     * null.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    void spinOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockOne() {
        // The first reading is kept, and each of the two tests below takes its own reading, so one
        // call can make up to three samples.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            // Reached when the second reading is smaller, as after a backward wall-clock
            // adjustment.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        // Each call builds a new Date from the current clock, so two calls return distinct objects
        // even within the same millisecond.
        return new Date();
    }

    Date currentInstant() {
        return new Date();
    }

    void throwFailureOne() {
        try {
            // The checked Exception is created and caught here, then rethrown wrapped; the
            // wrapper's message becomes the cause's text, java.lang.Exception: Failed.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockTwo() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockThree() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFour() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentMoment() {
        return new Date();
    }

    void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date currentTimestamp() {
        return new Date();
    }

    Date currentTime() {
        return new Date();
    }

    void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinTwo() {
        // Ten empty iterations, with i running from 0 to 9, and no effect beyond the time spent.
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
