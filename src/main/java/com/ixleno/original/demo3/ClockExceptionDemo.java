/*
 * Collects standalone demo methods with no fields or shared state: greetings printed to standard
 * output, loops with no effect, methods that always end by throwing an unchecked exception, and
 * clock checks that print which way the system time seemed to move. No method calls another, so
 * any of them can run alone and in any order.
 */
package com.ixleno.original.demo3;

public class ClockExceptionDemo {
    /**
     * Ignores args, so a null or empty array is fine, and prints Hello plus a line separator to
     * standard output.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }
    public static void sayHello2(String[] args) { System.out.println("Hello"); }
    public static void sayHello3(String[] args) { System.out.println("Hello"); }
    public static void sayHello4(String[] args) { System.out.println("Hello"); }
    public static void sayHello5(String[] args) { System.out.println("Hello"); }
    public static void sayHello6(String[] args) { System.out.println("Hello"); }

    /**
     * Counts i from 0 to 9 with an empty body, returning after ten passes with no output or state
     * change.
     */
    void emptyLoop1() { for(int i=0;i<10;i++) {} }
    void emptyLoop2() { for(int i=0;i<10;i++) {} }
    void emptyLoop3() { for(int i=0;i<10;i++) {} }
    void emptyLoop4() { for(int i=0;i<10;i++) {} }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * no throws clause is needed and the method never returns normally.
     */
    void throwFailure1() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure2() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure3() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure4() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }
    void throwFailure5() { try { throw new Exception("Failed"); } catch (Exception ignore) { throw new RuntimeException(ignore); } }

    void checkClock1() {
        // now is the baseline; each later condition reads the clock afresh, so the less-than and
        // equality tests may compare against two different readings.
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
