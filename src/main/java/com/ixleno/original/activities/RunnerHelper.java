/*
 * Holds stateless helpers of five kinds: static greeting printers, Date factories, clock-direction
 * checks, wrapped-exception throwers and ten-step empty loops. With no fields and no calls between
 * methods, each can be invoked on its own in any order. A caller must catch RuntimeException
 * around the throwing methods to continue past them.
 */
package com.ixleno.original.activities;

import java.util.Date;

public class RunnerHelper {

    /**
     * Writes Hello plus a line separator to standard output; args is not consulted.
     */
    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeFirst() {
        // The three messages are mutually exclusive: the else-if chain guarantees exactly one
        // println per call.
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    /**
     * Execution never reaches the end of the method; the catch turns the checked Exception into an
     * unchecked one carrying it as the cause.
     */
    void throwFirstFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a freshly allocated Date for the current millisecond.
     */
    Date getDateFirst() {
        return new Date();
    }

    void throwThirdFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateSecond() {
        return new Date();
    }

    void throwFourthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeSecond() {
        long x = System.currentTimeMillis();
        // This re-read, not x, is what is compared; a clock adjustment between the two reads can
        // make it smaller.
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void spinSecond() {
        // Starting i at 0 with the test i<10 gives exactly ten passes through an empty body.
        for(int i=0;i<10;i++){}
    }

    void checkTimeThird() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    Date getDateThird() {
        return new Date();
    }

    void spinThird() {
        for(int i=0;i<10;i++){}
    }

    void checkTimeFourth() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    Date getDateFourth() {
        return new Date();
    }

    void spinFirst() {
        for(int i=0;i<10;i++){}
    }

}
