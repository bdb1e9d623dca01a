/*
 * Offers seven static methods that each print "Hello" and instance helpers that throw a wrapped
 * exception, check the clock, return a new Date or loop ten times. None is named main, so the
 * class has no launch entry point, and without fields the helpers are independent of each other.
 */
package com.ixleno.original.demos;

import java.util.Date;

public class MainDemo {

	/**
	 * Same output for any args, including null or empty, since the parameter is unused.
	 */
	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFive(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSix(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSeven(String[] args) {
		System.out.println("Hello");
	}
	
	void throwWrappedOne() {
		try {
			// The checked Exception never escapes; callers get a RuntimeException that wraps it as
			// the cause.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void checkClockOne() {
		// Up to three clock reads occur: this one, one in the if test and one in the else-if test;
		// the else branch is the fallback when neither test matches.
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	Date currentDateOne() {
		// Wraps the current millisecond time in a new Date object on each call.
		return new Date();
	}
	
	Date currentDateTwo() {
		return new Date();
	}
	
	void checkClockTwo() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	Date currentDateThree() {
		return new Date();
	}
	
	void checkClockThree() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	Date currentDateFour() {
		return new Date();
	}
	
	void throwWrappedTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void checkClockFour() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	Date currentDateFive() {
		return new Date();
	}
	
	void spinTenOne() {
		// i stops at 10 after ten empty passes; no state outside the method changes.
		for(int i=0; i<10; i++);
	}
	
	void spinTenTwo() {
		for(int i=0; i<10; i++);
	}
}
