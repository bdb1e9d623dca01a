/*
 * Plain Java class with no fields and no Android dependency. It groups static greeters that ignore
 * their arguments with instance helpers for current dates, wall-clock comparisons, always-failing
 * calls and empty loops. The instance methods need an object from the default constructor but read
 * nothing from it, so any instance behaves the same.
 */
package com.ixleno.original.samples3;

import java.util.Date;

public class ToolboxOne {

    /**
     * Prints a fixed greeting. The array argument is ignored whatever its length or content.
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
  public static void sayHelloFourth(String[] args) {
    System.out.println("Hello");
  }
  
  
  
  
  
  /**
   * Creates and returns a new Date for the current instant on each call.
   */
  Date getCurrentDateFirst(){
    return new Date();
  }
  /**
   * Each of the two tests reads the clock anew. With today = 2000, a re-read of 2000 fails the
   * less-than test, and a further read of 2000 prints "Time stood still!".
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
  void countToTenSecond() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenThird() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenFourth() {
    for(int i = 0;i < 10;i++) {
      
    }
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
  /**
   * Never returns normally. The checked "Failed" exception is rethrown as the cause of a
   * RuntimeException, so no caller must declare it.
   */
  void throwFailureFirst() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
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
  void countToTenFifth() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void throwFailureThird() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  Date getCurrentDateSecond(){
    return new Date();
  }
  Date getCurrentDateThird(){
    return new Date();
  }
  void throwFailureFourth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  void countToTenSixth() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  /**
   * i goes from 0 to 9 and the empty body runs ten times, leaving no result.
   */
  void countToTenFirst() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
}
