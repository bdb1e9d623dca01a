/*
 * Gathers mostly exception-throwing demo methods beside the same greeting, date, clock and loop
 * helpers found elsewhere in the package. Every throwWrapped variant raises a checked Exception
 * and converts it to an unchecked RuntimeException before it leaves the method. As a result, none
 * of them declares throws and none returns normally. The class keeps no fields, so calls are
 * independent.
 */
package com.ixleno.original.demo2;

import java.util.Date;

public class SampleErrorThrows {
    /**
     * Static and stateless; the array argument is ignored.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Catch-and-wrap keeps the original exception as the cause, so a caller catching
     * RuntimeException can recover it with getCause() and read its message "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
    /**
     * Compares a saved timestamp with later reads. A wall clock set backwards prints the first
     * message, and an unchanged millisecond prints the second.
     */
    void checkTimeFlow() {
        final long timeChecked = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeChecked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeChecked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDate() {
        return new Date();
    }
    void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateTwo() {
        return new Date();
    }
    void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateThree() {
        return new Date();
    }
    void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateFour() {
        return new Date();
    }

    /**
     * No body and no result, only ten iterations.
     */
    void loopTen() {
        for (int i=0; i<10; i++) {}
    }
    void loopTenTwo() {
        for (int i=0; i<10; i++) {}
    }
    void loopTenThree() {
        for (int i=0; i<10; i++) {}
    }

}
