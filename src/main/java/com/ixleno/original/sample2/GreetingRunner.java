/*
 * Collects independent helpers with no state: three static greeting printers, instance methods
 * that wrap a checked exception in an unchecked one and rethrow it, clock probes that compare
 * successive System.currentTimeMillis readings and print one of three messages, and empty counting
 * loops. None of the methods calls another, and none returns a value. A caller that invokes a fail
 * method must expect a RuntimeException whose cause is the original Exception.
 */
package com.ixleno.original.sample2;

public class GreetingRunner {
    /**
     * The args array is never read, so any value including null is accepted; output goes to
     * System.out.
     */
    public static void sayAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void sayBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayGamma(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every path ends in a throw: the Exception with message "Failed" is caught and rethrown
     * wrapped, and getCause on the result yields that Exception.
     */
    void failA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of three lines; the message depends on up to three separate clock reads,
     * the first saved in timeA.
     */
    void checkA() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkB() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison as the other probes with the saved reading named start; a
     * wall-clock adjustment backward between reads selects the first message.
     */
    void checkC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Callers need no try block to compile, because only an unchecked RuntimeException leaves this
     * method.
     */
    void failB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * If the second read is 5000 and start is 5000, the less-than test fails and the third read
     * decides between "stood still" and "moving forward".
     */
    void checkD() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The wrapped exception keeps the original as its cause, so its stack trace shows both.
     */
    void failD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations, i from 0 to 9, with no side effects and no result.
     */
    void spinA() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinB() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinC() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinD() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinE() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinF() {
        for(int i = 0; i < 10; i++) {}
    }
    
    void spinG() {
        for(int i = 0; i < 10; i++) {}
    }
    
    /**
     * Like the other spin methods, leaves no trace in any field or output.
     */
    void spinH() {
        for(int i = 0; i < 10; i++) {}
    }
}
