/*
 * Collects helper methods with no fields or shared state. The static greeting printers write to
 * standard output. The instance methods run an empty ten-step loop, throw a wrapped exception,
 * return the current time as a new Date, or print which of three orderings two clock reads fell
 * into. There are eight Date factories, and all have the same body.
 */
package com.ixleno.original.activities3;

import java.util.Date;

public class DemoHelperTwo {

    /**
     * Prints "Hello" on its own line; the args array is not read, so any value, including null, is
     * accepted.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    void runLoop1() {
        // The loop runs ten empty iterations and leaves no state behind.
        for (int i = 0; i < 10; ++i) {
        }
    }

    void throwFailure1() {
        try {
            // Checked exceptions cannot escape a method without a throws clause, so the catch
            // wraps this one in a RuntimeException, which every call then throws.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void runLoop2() {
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

    void checkClock1() {
        long startTime = System.currentTimeMillis();
        // The test takes a second clock reading and the else-if takes a third, so the branch
        // chosen depends on how far time moves during the method.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    Date createDate1() {
        // Returns a new Date set to the moment of the call; two calls in the same millisecond give
        // equal but distinct objects.
        return new Date();
    }

    Date createDate2() {
        return new Date();
    }

    Date createDate3() {
        return new Date();
    }

    Date createDate4() {
        return new Date();
    }

    Date createDate5() {
        return new Date();
    }

    Date createDate6() {
        return new Date();
    }

    Date createDate7() {
        return new Date();
    }

    Date createDate8() {
        return new Date();
    }

    void runLoop3() {
        // Index i is local and reaches 10 only to end the loop.
        for (int i = 0; i < 10; ++i) {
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

    void runLoop4() {
        for (int i = 0; i < 10; ++i) {
        }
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

}
