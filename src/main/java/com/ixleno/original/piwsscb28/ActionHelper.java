/*
 * Collects independent helpers with no fields or shared state. Static methods print "Hello", and
 * clock-reading checks print one of three messages. Other methods return a new Date for the
 * current moment, always throw a wrapped exception, or loop to ten without returning anything.
 * Many of these have identical bodies under different names.
 */
package com.ixleno.original.piwsscb28;

import java.util.Date;

public class ActionHelper {

    /**
     * Prints one fixed line to standard output; args is never read, so null is accepted.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison takes a new clock read instead of reusing one, so a tick between the second
     * and third reads lets both tests fail. For example, start 500 with reads of 500 then 501
     * prints the forward message.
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

    /**
     * Always ends by throwing a RuntimeException whose cause is the Exception with message
     * "Failed".
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Returns a separate Date on each call, holding the millisecond time at construction.
     */
    Date currentDate() {
        Date now = new Date();
        return now;
    }

    Date currentMoment() {
        Date now = new Date();
        return now;
    }

    /**
     * The loop stops once count reaches 10 after ten passes; nothing is returned.
     */
    void countToTenAgain() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    void countToTen() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    void repeatTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void iterateTenTimes() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void countToTenOnce() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void throwWrappedProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    void loopTenTimes() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    void throwWrappedFault() {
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
}
