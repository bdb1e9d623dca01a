/*
 * Groups small helpers that share no fields, so any of them can be called in any order. The static
 * methods print a greeting. The instance methods do one of four things: run an empty fixed loop,
 * turn a checked exception into an unchecked one, create a timestamp, or compare clock readings
 * taken one after another.
 */
package com.ixleno.original.activities3;

import java.util.Date;

public class DemoHelperOne {

    /**
     * Writes "Hello" and a line separator to standard output; args is never read, so null, empty
     * or filled arrays all give the same output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    void runLoop1() {
        // The body is empty, so the loop only steps i through 0 to 9 and the method returns with
        // nothing changed.
        for (int i = 0; i < 10; ++i) {
        }
    }

    void runLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void throwFailure1() {
        // The checked Exception is caught at once and rethrown as a RuntimeException with it as
        // the cause, so the method needs no throws clause and every call ends by throwing.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate1() {
        return new Date();
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock1() {
        long startTime = System.currentTimeMillis();
        // Every comparison takes a fresh clock reading; with startTime 1000, reads of 1000 and
        // then 1001 skip both tests and print the third message.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate2() {
        return new Date();
    }

    void checkClock2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate3() {
        return new Date();
    }

    void runLoop3() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void runLoop4() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void runLoop5() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void runLoop6() {
        for (int i = 0; i < 10; ++i) {
        }
    }

}
