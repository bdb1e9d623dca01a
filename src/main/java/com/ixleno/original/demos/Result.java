/*
 * Provides static greeting printers and instance helpers that loop ten times without effect,
 * return fresh Date objects, compare clock readings, or always throw. There are no fields, so
 * nothing is carried between calls.
 */
package com.ixleno.original.demos;

import java.util.Date;

public class Result {
    /**
     * Prints Hello to standard output; the args parameter plays no part in the result.
     */
    static public void sayHello(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloAlt(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloB(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloC(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloD(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloE(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloF(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloG(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The empty body means the only effect is advancing i from 0 to 10.
     */
    void spinLoop() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    /**
     * The checked Exception is created and caught in the same method, then rethrown as the cause
     * of a RuntimeException; the method cannot complete normally.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The Date holds the instant of this call, in milliseconds since the epoch.
     */
    Date currentDate() {
        return new Date();
    }

    void checkClock() {
        // The later tests read the clock afresh. With startTime 2000, re-reads of 2000 then 2000
        // print the stood-still message, while re-reads of 2000 then 2001 print the forward one.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    Date currentDateAlt() {
        return new Date();
    }

    Date currentDateB() {
        return new Date();
    }

    void spinLoopC() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void throwWrappedC() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
