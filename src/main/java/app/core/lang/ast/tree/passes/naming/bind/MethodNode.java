/*
 * Rewrites an expression tree so that call targets given as references with an empty name take on
 * a bound name. The name comes from a named node passed to visitAbstractNode, which stores it in a
 * field and then sends the given term through this visitor. Statements and ident nodes pass
 * straight through to their inner expression, while call nodes are rewritten. Every other node
 * kind throws Error.
 */
package app.core.lang.ast.tree.passes.naming.bind;

import app.core.lang.ast.tree.nodes.AbstractNode;
import app.core.lang.ast.tree.nodes.ChannelNode;
import app.core.lang.ast.tree.nodes.ClassNode;
import app.core.lang.ast.tree.nodes.Expression;
import app.core.lang.ast.tree.nodes.IdentNode;
import app.core.lang.ast.tree.nodes.MethodCall;
import app.core.lang.ast.tree.nodes.NameRef;
import app.core.lang.ast.tree.nodes.ProtocolException;
import app.core.lang.ast.tree.nodes.TypeToken2;
import app.core.lang.ast.tree.nodes.visit.Channel;
import app.core.lang.ast.tree.nodes.visit.ExprLeaf;
import app.core.lang.ast.tree.nodes.visit.NamedNode;
import app.core.lang.ast.tree.nodes.visit.Node;
import app.core.lang.ast.tree.nodes.visit.ProtocolNode;
import app.core.lang.ast.tree.nodes.visit.Statement;

class MethodNode extends AbstractNode implements Channel {
  /**
   * Stays null until visitAbstractNode sets it, and is read by visitMethodNode.
   */
  private String name;

  MethodNode(ProtocolException pn) {
    super(pn);
  }

  @Override
  public TypeToken2 visitExprLeaf(ExprLeaf name) {
    throw new Error();
  }

  // Replaces a call target that is a reference with an empty name by a reference carrying the bound name.
  @Override
  public TypeToken2 visitMethodNode(MethodCall mn) {
    Expression expr = mn.expr;
    // A call whose target is not a reference is returned unchanged.
    if (!(expr instanceof NameRef)) {
      return mn;
    }
    NameRef nameRef = (NameRef) expr;
    // For example, a target named "x" keeps its name, since only the empty name gets replaced.
    if (!nameRef.name.equals("")) {
      return mn;
    }
    // The new call keeps the old reference's value and the original params.
    return nodeFactory.create(new NameRef(name, nameRef.value), mn.params);
  }

  @Override
  public TypeToken2 visitNode(Node node) {
    throw new Error();
  }

  @Override
  public TypeToken2 visitStatement(Statement statement) {
    // The result is the rewritten inner expression, not a rebuilt statement.
    return statement.expr.accept(this);
  }

  @Override
  public TypeToken2 visitChannel(ChannelNode c) {
    throw new Error();
  }

  @Override
  public TypeToken2 visitClassNode(ClassNode c) {
    throw new Error();
  }

  @Override
  public TypeToken2 visitIdentNode(IdentNode id) {
    return id.expr.accept(this);
  }

  // Remembers the node's name, then rewrites the given term with it.
  public TypeToken2 visitAbstractNode(NamedNode node, TypeToken2 param) {
    // This must be stored before accept, because visitMethodNode reads it during the traversal.
    // Each call overwrites the previous name.
    this.name = node.name;
    return param.accept(this);
  }

  @Override
  public TypeToken2 visitProtocolException(ProtocolNode pn) {
    // Like the other unsupported visits, this throws Error.
    throw new Error();
  }

}
