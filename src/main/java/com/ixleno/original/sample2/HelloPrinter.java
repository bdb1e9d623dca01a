/*
 * Provides unrelated helpers that keep no state between calls: static methods that print "Hello",
 * methods that return a new Date for the current time, methods that throw a RuntimeException
 * wrapping a checked Exception, methods that read the system clock and report whether it went
 * back, held still or moved on, and loops with empty bodies. The methods are independent, so call
 * order does not matter. Date results are fresh objects, so callers may change them without
 * affecting later calls.
 */
package com.ixleno.original.sample2;

import java.util.Date;

public class HelloPrinter {
    /**
     * The parameter is unused; each call prints the same single line regardless of input.
     */
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHey(String[] args) {
        System.out.println("Hello");
    }

    public static void sayYo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHowdy(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Converts a checked Exception into an unchecked one: the try block always throws, the catch
     * always rethrows, so the method never completes normally.
     */
    void failFirst() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a newly allocated Date holding the time of the call, to the millisecond.
     */
    Date dateA() {
        return new Date();
    }
    
    /**
     * Records timeA, then compares later clock readings against it; the less-than test and the
     * equality test each take their own reading.
     */
    void checkTimeA() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkTimeB() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateB() {
        return new Date();
    }

    Date dateC() {
        return new Date();
    }

    /**
     * Throws RuntimeException with the "Failed" Exception as its cause on every call.
     */
    void failSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * With timeA 2000 and later reads 2000 then 2001, the first test fails, the equality test sees
     * 2001, and "moving forward" is printed.
     */
    void checkTimeC() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateD() {
        return new Date();
    }

    /**
     * Nothing follows the catch block, because every path has already thrown.
     */
    void failSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * An empty loop over i from 0 to 9; the counter is local, so nothing is kept after return.
     */
    void spinA() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinB() {
        for(int i = 0; i < 10; i++) {}
    }
    
    /**
     * Ends the class; behaves like the other spin methods, with no output or state.
     */
    void spinC() {
        for(int i = 0; i < 10; i++) {}
    }
}
