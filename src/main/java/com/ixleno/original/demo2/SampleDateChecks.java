/*
 * Collects the same kinds of independent demo routines: static greeting printers, methods that
 * always throw a wrapped exception, current-date getters, clock comparisons and empty counting
 * loops. The class has no fields, so nothing is shared between calls and no call order is needed.
 */
package com.ixleno.original.demo2;

import java.util.Date;

public class SampleDateChecks {

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws, with the inner Exception as the cause. The outer message is the cause's
     * toString, "java.lang.Exception: Failed", while "Failed" alone comes from
     * getCause().getMessage().
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date on each call, so two calls in the same millisecond give equal but
     * distinct objects.
     */
    Date getDate() {
        return new Date();
    }

    Date getDateTwo() {
        return new Date();
    }

    void checkTimeFlow() {
        final long timeChecked = System.currentTimeMillis();
        // The clock is read three separate times, so the branch taken depends on how far it moved
        // between reads and can differ from run to run.
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void checkTimeFlowTwo() {
        final long timeChecked = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDateThree() {
        return new Date();
    }
    void checkTimeFlowThree() {
        final long timeChecked = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDateFour() {
        return new Date();
    }
    /**
     * The ten iterations leave no state behind.
     */
    void loopTen() {
        for (int i=0; i<10; i++) {}
    }
    void loopTenTwo() {
        for (int i=0; i<10; i++) {}
    }
    void loopTenThree() {
        for (int i=0; i<10; i++) {}
    }
    void loopTenFour() {
        for (int i=0; i<10; i++) {}
    }
    void loopTenFive() {
        for (int i=0; i<10; i++) {

        }
    }
    void loopTenSix() {
        for (int i=0; i<10; i++) {}
    }

}
