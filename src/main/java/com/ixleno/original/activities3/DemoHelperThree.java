/*
 * Holds stand-alone helpers with no fields: greeting printers, fixed empty loops, methods that
 * throw a wrapped exception, Date factories, and many copies of a clock-comparison routine.
 * Nothing here calls anything else in the class, so each method's result depends only on the
 * system clock and standard output. The clock routines differ only in name and behave the same.
 */
package com.ixleno.original.activities3;

import java.util.Date;

public class DemoHelperThree {

    /**
     * Static and independent of instance state; prints "Hello" followed by a line separator, and
     * ignores args entirely.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    void checkClock1() {
        // startTime is the reference reading in milliseconds since the epoch, and later reads in
        // this method are compared against it.
        long startTime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so this branch is reached only if the system
        // time is set back between the two reads.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void runLoop1() {
        // With an empty body the loop runs ten times and has no effect beyond taking a little
        // time.
        for (int i = 0; i < 10; ++i) {
        }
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

    void runLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void throwFailure1() {
        // The caller receives a RuntimeException whose getCause() is an Exception with message
        // "Failed"; the wrapper's own message comes from the cause's toString.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate1() {
        // new Date() records the current time to the millisecond; each call returns a separate
        // mutable object, so changing one leaves later results untouched.
        return new Date();
    }

    void runLoop3() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate2() {
        return new Date();
    }

    void checkClock4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock5() {
        long startTime = System.currentTimeMillis();
        // The third message is chosen when the second read is not earlier and the third read
        // differs from startTime, for example start 500, then 500, then 502.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // The "stood still" case needs the third reading to equal startTime, which happens
            // when all the reads fall within the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock6() {
        long startTime = System.currentTimeMillis();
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

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void runLoop4() {
        // Counts from 0 up to but not including 10, then returns.
        for (int i = 0; i < 10; ++i) {
        }
    }

    void checkClock7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock8() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
