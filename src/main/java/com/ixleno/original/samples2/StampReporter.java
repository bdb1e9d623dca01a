/*
 * A plain class of stand-alone helpers with no fields: static methods printing Hello, and instance
 * methods that compare successive clock readings, build Date objects, throw a wrapped exception or
 * run an empty loop. Nothing links the methods, so they need no call order and share no state.
 */
package com.ixleno.original.samples2;

import java.util.Date;

public class StampReporter {

    public static void sayHello(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHelloAgain(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHelloThird(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHelloFourth(String[] args) {

        System.out.println("Hello");

    }

    /**
     * Static and argument-free in effect: args is never touched, and Hello is written to standard
     * output.
     */
    public static void sayHelloFifth(String[] args) {

        System.out.println("Hello");

    }

    void checkClockOrder() {
        // Takes the first reading; each test below calls currentTimeMillis again instead of
        // reusing a stored second value.
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrderAgain() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getCurrentDateAgain()
    {
        // Builds a new Date from the current system time in milliseconds on every call.
        return new Date();
    }

    void spinLoop()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopAgain()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopThird()
    {
        // Ten iterations with an empty body, so nothing is computed or stored.
        for (int i = 0; i < 10; i++)
        {

        }

    }

    void throwFailure() {
        try {
            // The wrapped Exception becomes the cause, so a caller can still find the message
            // Failed through getCause().
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrderThird() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrderFourth() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoopSixth()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void checkClockOrderFifth() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrderSixth() {
        // Example: d = 2000, second read 2001, third read 2001; the less-than test fails, the
        // equality fails, and the forward message prints.
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoopFourth()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopFifth()
    {
        // Counts from 0 to 9 and returns with nothing observable changed.
        for (int i = 0; i < 10; i++)
        {

        }
    }


}
