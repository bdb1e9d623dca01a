/*
 * A plain class with static greeting methods and instance helpers that read the clock, throw a
 * wrapped exception or spin an empty loop. It declares no fields, so instances carry no state and
 * calls do not depend on one another.
 */
package com.ixleno.original.screens2;

import java.util.Date;

public class ClockStaticUtils {

    public static void sayHello(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println ("Hello");
    }

    /**
     * Each call yields a fresh Date holding the current time in milliseconds.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void spinIdle() {
        for(int i=0;i<10;i++) {};
    }

    void spinIdle2() {
        for(int i=0;i<10;i++) {};
    }

    void spinIdle3() {
        for(int i=0;i<10;i++) {};
    }

    void spinIdle4() {
        for(int i=0;i<10;i++) {};
    }

    /**
     * Always throws: the checked Exception "Failed" becomes the cause of the RuntimeException that
     * leaves the method.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getNowDate() {
        return new Date();
    }

    Date getSystemDate() {
        return new Date();
    }

    void spinIdle5() {
        for(int i=0;i<10;i++) {};
    }

    Date getClockDate() {
        return new Date();
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection() {
        // Example: time1 = 500, the next read gives 500 (not less), the next 500 (equal), so "Time
        // stood still!" prints.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getLocalDate() {
        return new Date();
    }

    Date getCurrentTime() {
        return new Date();
    }

    public static void sayHelloThree(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println ("Hello");
    }
}
