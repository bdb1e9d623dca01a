/*
 * Abstract set of hooks that each take a session-tree element with its parent node and session,
 * plus a reader, sink, item list or tab adapter, and give back a value of that same type. The
 * class has no fields, so the hooks share no state and need no call order.
 */
package app.type.core.session.bind;

import java.util.List;
import app.type.core.session.CacheReader;
import app.type.core.session.Node;
import app.type.core.session.PageSink;
import app.type.core.session.Session;
import app.type.core.session.Trigger;
import app.type.core.session.item.Item;
import app.type.core.session.part.Entry;
import app.type.core.session.part.ExprNode;
import app.type.core.session.part.Pager;
import app.type.core.session.part.Row;
import app.type.core.session.part.SubNode;
import app.type.core.session.part.TabSegment;

// Every hook returns the value it was given; subclasses override the ones they need.
public abstract class CompareAdapter {

	/**
	 * Hands back the same reader object, so a null reader comes back as null.
	 */
	public CacheReader<?> bindExpr(Node dof, ExprNode exprNode, Session session, CacheReader<?> reader) {
		return reader;
	}

	public CacheReader<?> bindPager(Node parentDof, Pager pager, Session session, CacheReader<?> reader) {
		return reader;
	}

	public CacheReader<?> bindNode(Node parentDof, SubNode ngragesNode, Session session, CacheReader<?> reader) {
		return reader;
	}

	public CacheReader<?> bindRow(Node parentDof, Row atomicLesion, Session session, CacheReader<?> reader) {
		return reader;
	}

	public CacheReader<?> bindTab(Node parentDof, TabSegment tabSegment, Session session, CacheReader<?> reader) {
		return reader;
	}

	public CacheReader<?> bindSession(Node parent, Session session, CacheReader<?> reader) {
		return reader;
	}

	public CacheReader<?> bindReader(Node dofSequence, Trigger trigger, Session session, CacheReader<?> reader) {
		return reader;
	}


	/**
	 * Unlike the reader hooks, this one takes no session.
	 */
	public PageSink bindSink(Node dofSequence, Trigger trigger, PageSink pager) {
		return pager;
	}


	/**
	 * Returns the same list object, not a copy.
	 */
	public List<Item> filterItems(Node parent, Session session, List<Item> items) {
		return items;
	}

	public TabNavigatorAdapter pickTabs(Node parent, Session session, TabNavigatorAdapter tabs) {
		return tabs;
	}

	/**
	 * Any subclass that does not override this hook leaves the reader for the entry unchanged.
	 */
	public CacheReader<?> bindEntry(Node parent, Entry entry, Session session, CacheReader<?> reader) {
		return reader;
	}


}
