/*
 * Java helper class, independent of Android, whose methods share no state: three static greeters,
 * current-Date factories, clock checks that print how the wall clock compares between reads,
 * wrappers that always throw, and empty counting loops. Instance methods can be called on any
 * instance in any order, and each call's result depends only on the clock at that moment.
 */
package com.ixleno.original.samples3;

import java.util.Date;

public class ToolboxTwo {

    /**
     * Prints one line. The args array is never inspected, so its length or nullness has no effect.
     */
    public static void sayHelloFirst(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloSecond(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloThird(String[] args) {
    System.out.println("Hello");
  }
  
  
  
  
  
  /**
   * Control always reaches the catch. The checked exception leaves wrapped as a RuntimeException
   * so the method signature needs no throws clause.
   */
  void throwFailureFirst() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Returns a new Date holding the current time, allocated on every call.
   */
  Date getCurrentDateFirst(){
    return new Date();
  }
  /**
   * The stored reading is compared with two later, independent reads. A clock set back between
   * reads, say today = 7000 and next read 6990, prints "Time travelling"; equal reads print "Time
   * stood still!"; anything else falls to the last branch.
   */
  void reportClockStateFirst() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date getCurrentDateSecond(){
    return new Date();
  }
  void reportClockStateSecond() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date getCurrentDateThird(){
    return new Date();
  }
  Date getCurrentDateFourth(){
    return new Date();
  }
  void reportClockStateThird() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  void throwFailureSecond() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  Date getCurrentDateFifth(){
    return new Date();
  }
  void reportClockStateFourth() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date getCurrentDateSixth(){
    return new Date();
  }
  /**
   * Only the equality test uses the third read. If the second read is not smaller but the third
   * differs from today, the method prints "moving forward".
   */
  void reportClockStateFifth() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  void countToTenFirst() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenSecond() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenThird() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  /**
   * Ten empty passes with i from 0 to 9. Nothing outside the loop changes.
   */
  void countToTenFourth() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
}
