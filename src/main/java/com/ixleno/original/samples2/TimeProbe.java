/*
 * A plain class of independent helpers sharing no fields: static methods print Hello, and instance
 * methods compare clock readings, throw a wrapped exception, build Date objects or run an empty
 * loop. The seven clock checks share one body, each printing one of three messages depending on
 * how later readings compare with the first. No call order is needed.
 */
package com.ixleno.original.samples2;

import java.util.Date;

public class TimeProbe {

    /**
     * Prints Hello and a line break; args may be null or empty since it is never read.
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

  void checkClockOrder() {
    // d fixes the start time; the tests then read the clock twice more, once per comparison.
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
        // Thrown and caught within the same method, then rethrown as a RuntimeException with this
        // exception as its cause.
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

    void spinLoop()
    {
        // Ten empty iterations over a local counter; no field or output is touched.
        for (int i = 0; i < 10; i++)
        {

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

    void spinLoopAgain()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopThird()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    Date getCurrentDate() {
        // Returns a new mutable Date for the current moment, independent of every other call.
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

    Date getCurrentDateAgain()
    {
        return new Date();
    }

    void spinLoopFourth()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void spinLoopFifth()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    Date getCurrentDateThird()
    {
        return new Date();
    }

    void checkClockOrderFifth()
    {
        // The system clock can be set back, so a reading below d is possible and selects the first
        // branch.
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrderSixth()
    {
        long d = System.currentTimeMillis();
        if (System.currentTimeMillis() < d) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrderSeventh()
    {
        // If the clock ticks over between the second and third reads, both tests fail and the
        // forward branch runs even though the first comparison saw no change.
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
