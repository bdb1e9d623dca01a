/*
 * Holds demo methods that share no fields, so they can be called in any order. The static greeting
 * methods ignore their argument and print a fixed line. The throwWrapped family always ends by
 * throwing an unchecked exception. The checkTimeFlow family reads the system clock several times
 * and prints which way it moved. The getDate methods return the current instant, and the loop
 * methods run ten empty iterations.
 */
package com.ixleno.original.demo2;

import java.util.Date;

public class SampleActions {

    /**
     * args is never read, so passing null or an empty array changes nothing.
     */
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
     * Never returns normally: the checked Exception is caught at once and rethrown as a
     * RuntimeException with it as the cause, so callers need no throws clause and find "Failed"
     * through getCause().
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFlow() {
        final long timeChecked = System.currentTimeMillis();
        // Each test takes a fresh clock reading, so the equality test can use a later value than
        // the first test, and the else branch prints if the millisecond ticks between them. The
        // first branch is reached only if the wall clock is set back between readings.
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date for the current moment, so a caller may change its result
     * without affecting other callers.
     */
    Date getDate() {
        return new Date();
    }
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void checkTimeFlow3() {
        final long timeChecked = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDateTwo() {
        return new Date();
    }
    void checkTimeFlow4() {
        final long timeChecked = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * The body is empty, so the method has no effect beyond ten iterations.
     */
    void loopTenFour() {
        for (int i=0; i<10; i++) {}
    }

    void checkTimeFlow5() {
        final long timeChecked = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void loopTenFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void loopTen(){
        for (int i = 0; i < 10; i++) {

        }
    }
    void loopTenTwo(){
        for (int i = 0; i < 10; i++) {

        }
    }
    void loopTenThree(){
        for (int i = 0; i < 10; i++) {

        }
    }

}
