/*
 * A field-free helper class: static methods print "Hello", instance methods build Dates from the
 * current time, report whether successive clock readings fell, matched or rose, wrap a checked
 * exception in an unchecked one, or spin an empty loop. Instances hold no state, so any number can
 * be created and used in any order.
 */
package com.ixleno.original.screens2;

import java.util.Date;

public class ClockUtilsB {

    public static void sayHello(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println ("Hello");
    }

    /**
     * Never returns normally; the RuntimeException thrown has the original "Failed" Exception as
     * its cause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection() {
        // Example: time1 = 3000, second read 3000 is not less, third read 3000 is equal, so "Time
        // stood still!" prints; a third read of 3001 would print the forward message instead.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    /**
     * Runs ten iterations with an empty body and no effect outside the method.
     */
    void spinIdle() {
        for(int i=0;i<10;i++) {};
    }

    Date getSystemDate() {
        return new Date();
    }

    void spinIdle2() {
        for(int i=0;i<10;i++) {};
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection2() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getClockDate() {
        return new Date();
    }

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection3() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getLocalDate() {
        return new Date();
    }

    Date getCurrentTime() {
        return new Date();
    }

    /**
     * Static and stateless; the args array is not read, so null is accepted.
     */
    public static void sayHelloFive(String[] args) {
        System.out.println ("Hello");
    }

    /**
     * Each call gives its own Date set to the current millisecond.
     */
    Date getTimestamp() {
        return new Date();
    }
}
