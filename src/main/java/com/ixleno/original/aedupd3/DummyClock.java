/*
 * Groups small standalone helpers with no shared state. The static methods print Hello, and the
 * Date methods return the moment of the call. Some methods throw an unchecked exception that wraps
 * a checked one, and the clock checks compare successive System.currentTimeMillis readings. None
 * of the methods call one another, so any order of calls works.
 */
package com.ixleno.original.aedupd3;

import java.util.Date;

public class DummyClock {
    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * new Date() captures the current time in milliseconds, so two calls made a moment apart can
     * return different values.
     */
    Date currentDate4() {
        return new Date();
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException. The method
     * therefore needs no throws clause, and callers find the message Failed through getCause().
     */
    void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate5() {
        return new Date();
    }

    void checkClock1() {
        long now = System.currentTimeMillis();
        // Each comparison takes a fresh reading instead of reusing one, so the else-if compares a
        // later reading than the if did. A wall clock set backwards prints the first message, and
        // a reading in the same millisecond prints the second.
        if ( System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate6() {
        return new Date();
    }

    Date currentDate7() {
        return new Date();
    }

    Date currentDate8() {
        return new Date();
    }

    Date currentDate9() {
        return new Date();
    }

    void checkClock2() {
        long now = System.currentTimeMillis();
        if ( System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock3() {
        long now = System.currentTimeMillis();
        if ( System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate10() {
        return new Date();
    }

    void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate11() {
        return new Date();
    }

    void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty, so i only steps from 0 to 9 and nothing changes.
     */
    void countLoop6() {
        for( int i=0; i<10; i++) {}
    }
}
