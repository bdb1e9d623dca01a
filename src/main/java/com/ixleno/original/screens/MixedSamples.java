/*
 * Mixes static greeting printers with instance helpers that build Date objects from the current
 * time, compare millisecond clock readings, wrap a checked exception and loop ten times over an
 * empty body. There are no fields and no calls between members, so any helper can be invoked in
 * any order without affecting another.
 */
package com.ixleno.original.screens;

import java.util.Date;

public class MixedSamples {
    /**
     * args is ignored, so passing null gives the same result; the output is Hello and a newline.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    public static void greet(String[] args) {
        System.out.println("Hello");

    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Builds a new Date from the current clock on every call.
     */
    Date currentDate() {
        return new Date();

    }

    void logClockProgress() {
        long time = System.currentTimeMillis();
        // The first branch is reached only if the clock is set back between readings. With time
        // 300 and next readings of 300 and 300, the code prints the standstill line.
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date now() {
        return new Date();

    }

    void throwFailure() {
        // Throwing and catching inside one method lets a checked Exception leave as a
        // RuntimeException that keeps it as the cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        return new Date();

    }

    void fail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date newDate() {
        return new Date();

    }

    void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes ten empty passes, i from 0 to 9.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    Date createDate() {
        return new Date();

    }

    void checkClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() {
        return new Date();

    }

    void reportTimeFlow() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
}
