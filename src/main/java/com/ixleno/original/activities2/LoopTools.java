/*
 * A plain class with static Hello printers and instance helpers. The instance helpers return new
 * Date objects, throw wrapped RuntimeExceptions, compare clock readings or run empty ten-step
 * loops. The helpers keep no fields and never call each other, so any of them can run alone in any
 * order.
 */
package com.ixleno.original.activities2;

import java.util.Date;

public class LoopTools {

    /**
     * Prints Hello without looking at args; the other four static printers here produce the same
     * output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock once into before and again in each test, printing the forward message
     * whenever the later readings exceed the first; checkTime uses the same logic.
     */
    void verifyTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeDate() {
        return new Date();
    }

    /**
     * Throws on every call: the checked Exception is caught and rethrown as the cause of a
     * RuntimeException, so callers handle it as unchecked.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        return new Date();
    }

    void checkTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate() {
        return new Date();
    }

    /**
     * Counts index from 0 to 10 over an empty body, so the call has no lasting effect; the six
     * other loop helpers below match it.
     */
    void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void pauseLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void repeatLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void waitLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void countLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void stepLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void iterateLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }
}
