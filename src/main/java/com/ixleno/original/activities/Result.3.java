package com.ixleno.original.activities;

import java.util.Date;

/**
 * Carries no result data: it holds only greetings, loops, clock checks, throwers and Date getters.
 */
public class Result {

	/**
	 * args is not read, so null or empty input prints the same.
	 */
	public static void sayHelloOne(String[] args) {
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
	 * Ten empty iterations that give no delay of known length.
	 */
	void pauseLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void countLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void tickLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * The == test reads the clock again, so it can disagree with the reading used for <.
	 */
	void checkTimeDirection() {
		long startClock = System.currentTimeMillis();
		if (System.currentTimeMillis()<startClock) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis()==startClock) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void verifyTimeAdvances() {
		long startClock = System.currentTimeMillis();
		if (System.currentTimeMillis()<startClock) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis()==startClock) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeMonotonic() {
		long startClock = System.currentTimeMillis();
		if (System.currentTimeMillis()<startClock) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis()==startClock) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Never returns normally. The RuntimeException's cause holds the "Failed" Exception.
	 */
	void failWithException() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void triggerError() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * A new Date each call, so callers never share an instance.
	 */
	Date getTimestamp() {
		return new Date();
	}

	Date getCurrentDate() {
		return new Date();
	}

	Date getStartDate() {
		return new Date();
	}

	Date getCreatedDate() {
		return new Date();
	}

	Date getModifiedDate() {
		return new Date();
	}

}
