/*
 * Serializable holder that carries one public array of Context2 values.
 */
package app.tracer.visualization.execution.method.node.compare;

import java.io.Serializable;

public class CompareAdapter implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public Context2[] contexts;

}
