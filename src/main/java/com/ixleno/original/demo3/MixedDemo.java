/*
 * Mixes independent demo methods that hold no state: two greeting printers, four empty loops, four
 * methods that always throw, three current-Date factories and seven clock comparisons printing how
 * the system time appeared to move. Each method runs on its own, and with nothing shared no call
 * order is required.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class MixedDemo {
    /**
     * Prints Hello and a newline; any args value, null included, is ignored.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }
    public static void sayHello2(String[] args) { System.out.println("Hello"); }

    /**
     * Ten passes over an empty body; no field or output changes.
     */
    void emptyLoop1() { for(int i=0;i<10;i++) {} }
    void emptyLoop2() { for(int i=0;i<10;i++) {} }
    void emptyLoop3() { for(int i=0;i<10;i++) {} }
    void emptyLoop4() { for(int i=0;i<10;i++) {} }

    /**
     * Because the catch rethrows wrapped in RuntimeException, the method compiles without a throws
     * clause and always exits with that unchecked exception.
     */
    void throwFailure1() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure2() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure3() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure4() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }

    /**
     * Builds a new Date at call time, holding milliseconds since the epoch.
     */
    Date currentDate1() { return new Date(); }
    Date currentDate2() { return new Date(); }
    Date currentDate3() { return new Date(); }

    void checkClock1() {
        // Traced with baseline 2000: a first re-read of 1999 prints the time-travelling line;
        // re-reads of 2000 and 2000 print the stood-still line; 2000 then 2001 falls through to
        // the moving-forward line.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock2() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock3() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock4() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock5() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock6() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    /**
     * Same three-way test as the other checks; each call prints exactly one line.
     */
    void checkClock7() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
