/*
 * A plain helper class with no fields. Its static say methods print Hello whatever array they
 * receive. Its instance methods throw wrapped exceptions, compare successive clock readings, run
 * empty ten-step loops or return new Date objects. The methods do not call one another, so no call
 * order is needed, but every non-static method needs an instance made with the default
 * constructor.
 */
package com.ixleno.original.demo6;

import java.util.Date;

public class FailureHelper {
    public static void sayHello(String[] args) {
        // The args parameter is never read, so an empty or null array gives the same output.
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void sayGoodbye(String[] args) {
        System.out.println("Hello");
    }

    public static void sayBye(String[] args) {
        System.out.println("Hello");
    }
    void spinLoop() {
        for(int i = 0; i < 10; i++) {

        }
    }
    void failWithException() {
        try {
            // The caller receives a RuntimeException whose getCause is this Exception, carrying
            // the message Failed.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void checkTimeFlow() {
        // The less-than test and the equality test each read the clock again. So if the clock
        // ticks between those two reads, neither match holds and the forward message prints.
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkTimeStill() {
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void busyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void pauseLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void countLoop() {
        for(int i = 0; i < 10; i++) {

        }
    }
    Date currentDate() {
        // Returns a new Date on every call, fixed at the instant of construction.
        return new Date();
    }
    void waitLoop() {
        for(int i = 0; i < 10; i++) {

        }
    }
    Date newDate() {
        return new Date();
    }
    Date createDate() {
        return new Date();
    }
}
