/*
 * Gathers small, independent helpers that share no fields: two static greeting printers, five Date
 * factories that return the current time, four clock probes that compare a saved
 * System.currentTimeMillis reading with later ones and print a verdict, seven methods that wrap a
 * checked Exception in a RuntimeException and throw it, and one empty loop. No method depends on
 * another having run first. The probes write to standard output and return nothing, so their only
 * effect is the printed line.
 */
package com.ixleno.original.sample2;

import java.util.Date;

public class RequestHandler {
    /**
     * Accepts args only to match a main-like signature; the value is never read and may be null.
     */
    public static void sayHiThere(String[] args) {
        System.out.println("Hello");
    }

    public static void sayGreetings(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date per call, stamped with the current millisecond; repeated calls within the same
     * millisecond give equal but separate objects.
     */
    Date dateOne() {
        return new Date();
    }

    /**
     * Saves start, then compares it with fresh readings; because currentTimeMillis tracks the wall
     * clock, a backward adjustment between reads leads to the first message.
     */
    void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call throws: the inner Exception carries the message "Failed" and ends up as the cause
     * of the thrown RuntimeException.
     */
    void failOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateTwo() {
        return new Date();
    }

    /**
     * Exactly one message is printed per call; which one depends on up to three clock reads spaced
     * microseconds apart.
     */
    void checkTimeOne() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateThree() {
        return new Date();
    }

    /**
     * If startTime is 7000 and both later reads return 7000, the less-than test fails and the
     * equality test prints "stood still".
     */
    void checkTimeTwo() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateFour() {
        return new Date();
    }

    void checkTimeThree() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Same three-way check with the saved reading named startMillis; the else branch covers every
     * case where the last read exceeds it.
     */
    void checkTimeFour() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateFive() {
        return new Date();
    }

    void failThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Callers that want the original Exception must call getCause on the RuntimeException they
     * catch.
     */
    void failFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No value is returned; the only way out is the thrown RuntimeException.
     */
    void failSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations with a method-local counter and returns with nothing changed.
     */
    void spinOne() {
        for(int i = 0; i < 10; i++) {}
    }
}
