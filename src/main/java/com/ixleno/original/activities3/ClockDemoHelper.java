/*
 * Stateless helper class with static greeting printers, empty ten-step loops, clock checks that
 * print a verdict, two methods that always throw a wrapped exception, and several factories that
 * each return a new Date for the current time. No method reads or writes shared state, so they can
 * be called in any order.
 */
package com.ixleno.original.activities3;

import java.util.Date;

public class ClockDemoHelper {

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
	 * Iterates i from 0 to 9 with an empty body; no state is changed.
	 */
	void spinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void pauseLoop() {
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

	void delayLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void checkTimeDirection() {
		long startClock = System.currentTimeMillis();
		// This test and the equality test each take a new reading against the single baseline; the
		// less branch needs the system clock to be set back in between.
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

	void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			// Callers get a RuntimeException whose cause is the Exception with message "Failed".
			throw new RuntimeException(ex);
		}
	}

	void failWithException() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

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
		// A new Date with the time of this call; nothing records an earlier modification time.
		return new Date();
	}

}
