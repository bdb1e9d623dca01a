/*
 * Collects small, independent helpers. The static methods print a fixed greeting. The instance
 * methods do one of four things: return a fresh Date, compare clock reads and print the result,
 * throw a wrapped exception, or count through an empty loop. With no fields, nothing is shared, so
 * the methods can be called in any order.
 */
package com.ixleno.original.screens;

import java.util.Date;

public class ClockSet {
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloThree(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFour(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Each call builds a new Date set to the current millisecond, so callers never share one
	 * object.
	 */
	Date currentDate() {
		return new Date();
	}

	Date timestamp() {
		return new Date();
	}

	/**
	 * Each condition reads the clock again. With before at 500, a second read of 500 fails the
	 * first test, and a third read of 501 then fails the equality test, so the last line prints.
	 */
	void checkTimeFlow() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeFlowTwo() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date snapshotDate() {
		return new Date();
	}

	/**
	 * The checked Exception is always caught and rethrown inside a RuntimeException, so callers
	 * need no throws clause and can reach "Failed" through getCause().
	 */
	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void spinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	Date dateNow() {
		return new Date();
	}

	void spinLoopTwo() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void checkTimeFlowThree() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeFlowFour() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void spinLoopThree() {
		for (int i = 0; i < 10; i++) {
		}
	}

	Date dateValue() {
		return new Date();
	}

	void throwFailureThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void spinLoopFour() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
