/*
 * Extends ClassNode with a first MethodEntry, and initialize points both first and the inherited
 * last at the same entry.
 */
package app.tracer.visualization.execution.method.node.compare;

import app.tracer.visualization.execution.method.node.ClassNode;
import app.tracer.visualization.execution.method.node.MethodEntry;

public class MethodNode extends ClassNode {

	private static final long serialVersionUID = 1L;
	public MethodEntry first ;
	

	public MethodNode(String name) {
		super(name);
	}
	
	/**
	 * Until this runs, first stays null.
	 */
	public void initialize(MethodEntry method) {
		first = method ;
		last = method ;
	}

}
