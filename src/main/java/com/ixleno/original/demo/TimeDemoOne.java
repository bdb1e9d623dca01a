/*
 * Holds standalone helpers that each do one fixed thing: print a greeting, compare readings of the
 * wall clock and print which way time moved, count through an empty loop, return a new Date, or
 * throw a checked exception wrapped in an unchecked one. No fields are declared, so the methods
 * share no state and may be called in any order.
 */
package com.ixleno.original.demo;

import java.util.Date;

public class TimeDemoOne {

    /**
     * The args array is never read, so null or an empty array gives the same Hello line; the shape
     * resembles main, but under this name the JVM will not start the program here.
     */
    static public void sayHello(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloAlt(String[] args) {
        System.out.println("Hello");
    }

    void checkClockA() {
        // startTime is the only reading kept; every later test calls the clock again rather than
        // reusing one value.
        long startTime = System.currentTimeMillis();
        // The two tests can see different readings. With startTime 1000, a first re-read of 1000
        // fails the less-than test, and a second re-read of 1001 then fails the equality test, so
        // the forward message prints. The less-than branch needs the wall clock to be set back
        // between calls.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockB() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockC() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockD() {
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
     * Counts i from 0 to 9 with an empty body; it returns nothing and changes no state.
     */
    void spinLoop() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopAlt() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopB() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopC() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    /**
     * Each call builds a fresh Date for the moment of construction, so a caller may mutate it
     * without touching another call's result.
     */
    Date currentDate() {
        return new Date();
    }

    Date currentDateAlt() {
        return new Date();
    }

    Date currentDateB() {
        return new Date();
    }

    Date currentDateC() {
        return new Date();
    }

    /**
     * Never returns normally. The checked Exception is caught at once and rethrown inside a
     * RuntimeException, so no throws clause is needed, and callers reach the Failed message
     * through getCause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedAlt() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedC() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithWrappedException() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
