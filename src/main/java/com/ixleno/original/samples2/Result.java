/*
 * A plain class, not an activity, holding only independent helpers: static methods that print
 * Hello, instance methods that build Date objects, throw a wrapped exception, compare clock
 * readings or run an empty loop. It declares no fields, so an instance carries no state and its
 * methods can be called in any order.
 */
package com.ixleno.original.samples2;

import java.util.Date;

public class Result {

    /**
     * Needs no instance; args is not used, so any array or null works, and the output is Hello
     * plus a line break.
     */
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

    Date getCurrentDate() {
        // A new Date is made per call, so two calls return distinct objects even within the same
        // millisecond.
        return new Date();
    }

    void checkClockOrder() {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure() {
        try {
            // Caught immediately by the block below and rethrown unchecked, which spares callers
            // from declaring or catching a checked exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDateAgain()
    {
        return new Date();
    }

    void throwFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrderAgain() {
        // Because each test reads the clock afresh, a later reading that moves on between the two
        // tests skips both the less-than and the equal branches and lands in the forward branch.
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    Date getCurrentDateThird()
    {
        return new Date();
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

    void spinLoopThird()
    {
        // The loop body is empty, so the method's only work is counting i up to 10.
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopFourth()
    {
        for (int i = 0; i < 10; i++)
        {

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

    void checkClockOrderFifth() {
        // Example: d = 5000 and both later readings are 5000, so the less-than test fails, the
        // equality holds and the still message prints.
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
