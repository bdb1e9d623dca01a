/*
 * Groups clock-related helpers and a few others with no fields, so each method works alone and
 * call order does not matter. Most methods either read System.currentTimeMillis repeatedly and
 * print whether time went back, stood still or moved forward, or build a new Date for the current
 * moment. The rest print a greeting, throw a wrapped exception or count to ten with no result.
 * Many bodies repeat under different names, so an edit to one leaves the others unchanged.
 */
package com.ixleno.original.piwsscb28;

import java.util.Date;

public class TimeUtils {

    /**
     * Static; prints "Hello" and a line separator whatever args holds, including null.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date set to the current time in milliseconds since the epoch.
     */
    Date currentDate() {
        Date now = new Date();
        return now;
    }

    /**
     * Start is read once, but each branch test makes its own clock call, so the still message
     * needs the third read to match start as well. With start 3000 and later reads of 3000 and
     * 3001, neither test holds and the forward message prints. The travel message needs the system
     * clock to be set back.
     */
    void checkTimeFlow() {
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
     * The counter goes from 0 to 10 in ten steps, then the method returns with nothing kept.
     */
    void countToTen() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    Date currentTimestamp() {
        Date now = new Date();
        return now;
    }

    void repeatTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    Date currentMoment() {
        Date now = new Date();
        return now;
    }

    /**
     * The catch always runs because the try only throws; the resulting RuntimeException carries
     * the original as its cause.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void checkTimeDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    Date currentInstant() {
        Date now = new Date();
        return now;
    }

    void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateTime() {
        Date now = new Date();
        return now;
    }

    void checkTimeSequence() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void iterateTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void checkTimeStill() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void countToTenAgain() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    /**
     * Uses the same three-read logic as the other check methods and prints exactly one of three
     * lines per call.
     */
    void checkTimeHalt() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeSteady() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }
}
