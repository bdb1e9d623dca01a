/*
 * Holds independent helpers with no fields, so no call needs another to run first. Some print a
 * greeting or return a new Date for the current time. Others compare repeated clock reads and
 * print the direction, wrap a checked exception in an unchecked one, or loop ten times doing
 * nothing.
 */
package com.ixleno.original.screens;

import java.util.Date;

public class TimeProbe {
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
	 * Every call throws, because the catch rethrows the checked Exception wrapped in a
	 * RuntimeException, which keeps "Failed" reachable as the cause.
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

	Date currentDate() {
		return new Date();
	}

	void throwFailureThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwFailureFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * If before is 300 and both later reads return 300, the standing-still line prints. A third
	 * read of 301 would instead fall through to the last line.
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

	Date timestamp() {
		return new Date();
	}

	Date snapshotDate() {
		return new Date();
	}

	Date dateNow() {
		return new Date();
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

	void spinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoopTwo() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoopThree() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoopFour() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoopFive() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Counts i from 0 to 9 with nothing in the body, then returns.
	 */
	void spinLoopSix() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
