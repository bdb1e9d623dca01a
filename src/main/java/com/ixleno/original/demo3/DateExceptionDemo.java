/*
 * Gathers unrelated demo methods with no fields: greeting printers, empty loops, current-time Date
 * factories, clock comparisons that print a verdict, and failure methods that always throw. Each
 * method stands alone and can be called in any order.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DateExceptionDemo {
    /**
     * Prints Hello; args may be null since it is never touched.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }
    public static void sayHello2(String[] args) { System.out.println("Hello"); }
    public static void sayHello3(String[] args) { System.out.println("Hello"); }
    public static void sayHello4(String[] args) { System.out.println("Hello"); }

    void emptyLoop1() { for(int i=0;i<10;i++) {} }
    void emptyLoop2() { for(int i=0;i<10;i++) {} }
    void emptyLoop3() { for(int i=0;i<10;i++) {} }
    void emptyLoop4() { for(int i=0;i<10;i++) {} }
    void emptyLoop5() { for(int i=0;i<10;i++) {} }

    /**
     * Returns a new Date for the moment of the call, so two calls in the same millisecond give
     * equal but distinct objects.
     */
    Date currentDate1() { return new Date(); }
    Date currentDate2() { return new Date(); }
    Date currentDate3() { return new Date(); }
    Date currentDate4() { return new Date(); }
    Date currentDate5() { return new Date(); }

    void checkClock1() {
        // Wall-clock milliseconds can step backwards when the system time is adjusted, which is
        // the case the first branch reports.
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

    /**
     * Wraps the freshly thrown checked Exception in a RuntimeException and throws that, so callers
     * need not declare or catch it.
     */
    void throwFailure1() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure2() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure3() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
}
