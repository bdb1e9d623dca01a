/*
 * A second set of independent demonstration methods with no fields. Static greeters print Hello,
 * several methods return a new Date for the current time, two always throw a checked exception
 * wrapped as unchecked, two compare clock readings and print the outcome, and two run empty
 * ten-step loops.
 */
package com.ixleno.original.demo5;

import java.util.Date;

public class ExtraDemoMethods {
    /**
     * args is not read; each static greeter in this class prints Hello to standard output.
     */
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void presentHello(String[] args) {
        System.out.println("Hello");
    }

    public static void waveHello(String[] args) {
        System.out.println("Hello");
    }

    public static void nodHello(String[] args) {
        System.out.println("Hello");
    }

    public static void bowHello(String[] args) {
        System.out.println("Hello");
    }

    public static void saluteHello(String[] args) {
        System.out.println("Hello");
    }

    public static void hailHello(String[] args) {
        System.out.println("Hello");
    }

    public static void cheerHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a fresh Date set to the current time; the other Date-returning methods in this class
     * do the same.
     */
    Date currentTimestamp() {
        return new Date();
    }

    Date currentMoment() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is wrapped in a RuntimeException that carries
     * it as the cause.
     */
    void throwWrappedAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * start is read once, but each test reads the clock again, so the equality branch needs the
     * third reading to match start exactly; any later reading prints the forward line.
     */
    void checkTimeReverse() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentInstant() {
        return new Date();
    }

    void throwWrappedWarning() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateValue() {
        return new Date();
    }

    void checkTimeSteady() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentStamp() {
        return new Date();
    }

    /**
     * Ten empty iterations; no state changes and nothing is returned.
     */
    void hummingLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
