/*
 * Plain class with no fields and no Android dependency, holding independent helpers. Several
 * return a new Date for the current instant, one compares successive System.currentTimeMillis
 * readings and prints the outcome, some always throw a RuntimeException, some print "Hello", and
 * some run ten-step loops with no effect. No method calls another, so there is no required call
 * order.
 */
package com.ixleno.original.demo;

import java.util.Date;

public class Result {

    /**
     * Returns a newly allocated Date for the millisecond of the call; later calls never change an
     * earlier result.
     */
    Date currentDate() {
        Date end = new Date();
        return end;
    }

    Date createDate() {
        Date result = new Date();
        return result;
    }

    /**
     * Ten empty iterations; the method returns without changing anything.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date currentStamp() {
        Date finish = new Date();
        return finish;
    }

    Date makeDate() {
        Date res = new Date();
        return res;
    }

    /**
     * Static, so it can be called without an instance; args is ignored and "Hello" goes to
     * standard output.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Keeps one reading and compares two later reads against it, each taken separately, so the
     * three messages depend on when each read happens.
     */
    void checkClockSkew() {
        long start = System.currentTimeMillis();
        // Only true if the wall clock was set backwards between the two reads, since
        // currentTimeMillis follows system time.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // E.g. start 500, first comparison read 500, second read 501: neither test held, so
            // this message prints.
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    void idlePause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeMoving() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception is wrapped in a RuntimeException, letting the
     * method omit a throws clause.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date provideDate() {
        Date result = new Date();
        return result;
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleCount() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void verifyClock() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClock() {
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
     * i goes from 0 to 10 one step at a time, then the loop exits.
     */
    void idleLoop() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }
}
