/*
 * Holds independent demo methods without fields: static greetings, no-op loops, factories that
 * each return a new Date for the current moment, methods that always throw an unchecked exception,
 * and clock checks that print whether successive readings went back, stayed equal or moved on.
 * Nothing is shared, so calls need no particular order.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DateClockDemo {
    /**
     * Prints Hello on its own line; the args array is never read.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }
    public static void sayHello2(String[] args) { System.out.println("Hello"); }
    public static void sayHello3(String[] args) { System.out.println("Hello"); }
    public static void sayHello4(String[] args) { System.out.println("Hello"); }

    /**
     * Ten empty iterations; the method has no visible effect.
     */
    void emptyLoop1() { for(int i=0;i<10;i++) {} }
    void emptyLoop2() { for(int i=0;i<10;i++) {} }
    void emptyLoop3() { for(int i=0;i<10;i++) {} }

    /**
     * Each call builds a fresh Date set to the current time in milliseconds; Date is mutable, so
     * callers do not share one instance.
     */
    Date currentDate1() { return new Date(); }
    Date currentDate2() { return new Date(); }
    Date currentDate3() { return new Date(); }
    Date currentDate4() { return new Date(); }

    /**
     * Always ends by throwing a RuntimeException whose getCause() is the Exception carrying the
     * message Failed.
     */
    void throwFailure1() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure2() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure3() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure4() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }

    void checkClock1() {
        // If now is 5000 and the next read is also 5000, the less-than test fails; the equality
        // test then reads again, and a value of 5001 there sends control to the moving-forward
        // branch.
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
}
