/*
 * Collects console greetings, exception throwers, wall-clock comparisons, empty loops and Date
 * factories that share no fields and never call one another, so any of them can be called in any
 * order. Each static say method ignores its args array, even a null one, and prints Hello on its
 * own line to standard output. Each fail method ends by throwing an unchecked RuntimeException
 * whose cause is a checked Exception with message Failed. Each check method reads
 * System.currentTimeMillis more than once and prints which way the clock moved between the reads.
 */
package com.ixleno.original.demo6;

import java.util.Date;

public class ClockHelper {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void sayWelcome(String[] args) {
        System.out.println("Hello");
    }
    public static void sayGoodbye(String[] args) {
        System.out.println("Hello");
    }
    public static void sayBye(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHey(String[] args) {
        System.out.println("Hello");
    }
    void failWithException() {
        try {
            // The checked exception is thrown and caught inside the same method, so no throws
            // clause is needed; the wrapper's message becomes the cause's toString,
            // java.lang.Exception: Failed, and getCause returns the original.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkTimeFlow() {
        // This reading is the baseline, and each condition below takes its own fresh reading. For
        // example, with a baseline of 1000, a first later read of 1000 passes the less-than test,
        // and a second read of 1000 prints the middle message. A second read of 1001 prints the
        // last message.
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void spinLoop() {
        for(int i = 0; i < 10; i++) {

        }
    }
    Date currentDate() {
        // Each call returns a separate Date stamped with the current time in milliseconds, so
        // changing one returned object leaves the others unchanged.
        return new Date();
    }
    void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void checkTimeStill() {
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void busyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkTimeDirection() {
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date createDate() {
        return new Date();
    }
    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void failWithIO() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
