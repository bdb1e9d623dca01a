/*
 * Declares ExprNode, a public class with no fields or methods.
 */
package com.ixleno.original.longtts;

public class ExprNode {

}
