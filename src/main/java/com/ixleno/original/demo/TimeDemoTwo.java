/*
 * Holds stateless helpers: five greeting printers, five clock checks, five empty counting loops,
 * one Date factory and four methods that always throw. There are no fields, so calls are
 * independent and their order does not matter.
 */
package com.ixleno.original.demo;

import java.util.Date;

public class TimeDemoTwo {

    /**
     * Static and never reads args, so passing null or an empty array prints the same line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloAlt(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloB(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloC(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloD(String[] args) {
        System.out.println("Hello");
    }

    void checkClock() {
        // Only this first reading is saved; each branch test below makes a fresh call to
        // System.currentTimeMillis.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            // This line runs only when the first re-read is below startTime.
            // System.currentTimeMillis follows the wall clock, and that clock can be set back.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // This line runs when the second fresh reading equals startTime, for example when both
            // are 5000 within the same millisecond. A first re-read of 5000 followed by a second
            // of 5001 skips this line and prints the forward message.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockAlt() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockB() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockC() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockD() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten passes of an empty body, with i starting at 0 and stopping once it reaches 10.
     */
    void spinLoop() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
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

    void spinLoopC() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopD() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    /**
     * Returns a new Date stamped with the time of this call; repeated calls give separate objects.
     */
    Date currentDate() {
        return new Date();
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            // The original Exception is kept as the cause, so its Failed message and stack trace
            // stay reachable from whoever catches the RuntimeException.
            throw new RuntimeException(e);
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

    void throwWrappedC() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
