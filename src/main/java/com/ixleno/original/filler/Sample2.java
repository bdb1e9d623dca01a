/*
 * A plain class of static greeting printers and instance helpers that throw a wrapped exception,
 * return the current time, compare clock readings or loop ten times with an empty body. It has no
 * fields and its helpers are independent, so call order does not matter.
 */
package com.ixleno.original.filler;

import java.util.Date;

public class Sample2 {
	/**
	 * Prints one "Hello" line; args may be null since it is never dereferenced.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello3(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello4(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello5(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello6(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello7(String[] args) {
		System.out.println("Hello");
	}



	/**
	 * Throws on every call: new Exception("Failed") is caught immediately and passed as the cause
	 * of the RuntimeException that escapes.
	 */
	void throwWrapped1() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Returns a new Date for the current instant; changing it affects no later call.
	 */
	Date currentDate1() {
		return new Date();
	}

	Date currentDate2() {
		return new Date();
	}

	void throwWrapped2() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwWrapped3() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	Date currentDate3() {
		return new Date();
	}

	void throwWrapped4() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwWrapped5() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwWrapped6() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * With x = 2000 and second and third reads of 2001, neither earlier test holds and the forward
	 * message prints.
	 */
	void checkTime1() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTime2() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Ten iterations, i from 0 to 9, with nothing done in each.
	 */
	void loopTen1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void loopTen2() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
