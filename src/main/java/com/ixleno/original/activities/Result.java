package com.ixleno.original.activities;

import java.util.Date;

/**
 * Plain class, not an Activity, with no fields. Instances carry no state, so any instance behaves
 * like another.
 */
public class Result {

    /**
     * The argument is ignored, so null is accepted. The output always ends with the platform line
     * separator.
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

    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A fresh, mutable Date per call, set to the time of construction. Two calls in the same
     * millisecond give equal but distinct objects.
     */
    Date getDateFirst() {
        return new Date();
    }

    Date getDateSecond() {
        return new Date();
    }

    Date getDateThird() {
        return new Date();
    }

    /**
     * Always ends in RuntimeException; the original checked exception is kept as its cause.
     */
    void throwFirstFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateFourth() {
        return new Date();
    }

    void checkTimeFirst() {
        long x = System.currentTimeMillis();
        // Fresh clock reads decide the branch. Equal readings print the middle message, and a
        // backwards clock step prints the first.
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void checkTimeSecond() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void spinFirst() {
        for(int i=0;i<10;i++){}
    }

    void spinSecond() {
        for(int i=0;i<10;i++){}
    }

    void spinThird() {
        for(int i=0;i<10;i++){}
    }

    void spinFourth() {
        for(int i=0;i<10;i++){}
    }

    void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwThirdFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

}
