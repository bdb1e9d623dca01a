/*
 * Holds stateless demo routines with no fields, so any method can be called alone and in any
 * order. The clock routines take one millisecond reading and compare later readings with it to
 * choose one of three printed messages. The failure routines throw a checked Exception and rethrow
 * it wrapped in a RuntimeException. The counting routines run an empty loop, and the static
 * routines print a fixed greeting.
 */
package com.ixleno.original.activities3;

public class ClockWatcher {

    void checkTimeOrder() {
        // Each test below calls the clock again, so the less-than check and the equality check use
        // two different readings taken after t1.
        long t1 = System.currentTimeMillis();
        // Wall-clock milliseconds can move backwards when the system time is adjusted, and that is
        // the only way this branch prints.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithCause() {
        try {
            // The exception is caught at once by the block below, so the method never returns
            // normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught Exception becomes the cause, and the method needs no throws clause; the
            // new message is the cause's toString, "java.lang.Exception: Failed".
            throw new RuntimeException(e);
        }
    }

    void verifyClockOrder() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTicks() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectClockTicks() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void countToTen() {
        // The body is empty, so the ten passes with i from 0 to 9 leave no state behind.
        for (int i = 0; i < 10; i++) {
        }
    }

    void observeTime() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void stepClock() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failRepeatedly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void repeatTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void failSilently() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String[] args) {
        // The args array is never read; the output is "Hello" plus the line separator.
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void welcomeUser(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same as the other greeting printers here, it ignores args and is not named main, so the JVM
     * cannot launch it as an entry point.
     */
    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }
}
