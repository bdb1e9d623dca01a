/*
 * Implements NodeMatcher by double dispatch: each matchX method passes this matcher to the accept
 * method of the node's nodeMatch or exprMatch field and returns that result. The empty, statement,
 * marker, null and wildcard cases return false without consulting anything. The class declares no
 * fields, so matching depends only on the node fields and on any overrides in subclasses.
 */
package app.core.query.language.tree.nodes.matchers;

import app.core.query.language.tree.nodes.ArrayNode;
import app.core.query.language.tree.nodes.CallNode;
import app.core.query.language.tree.nodes.Channel;
import app.core.query.language.tree.nodes.ClassNode;
import app.core.query.language.tree.nodes.Context;
import app.core.query.language.tree.nodes.ExprNode;
import app.core.query.language.tree.nodes.FieldNode;
import app.core.query.language.tree.nodes.IdentNode;
import app.core.query.language.tree.nodes.LiteralNode;
import app.core.query.language.tree.nodes.MarkerNode;
import app.core.query.language.tree.nodes.NodeMatcher;
import app.core.query.language.tree.nodes.StatementNode;
import app.core.query.language.tree.nodes.TypeNode;
import app.core.query.language.tree.nodes.Visitor;

/**
 * Matches a node when one of its child matchers accepts this matcher;
 * nodes without children never match.
 */
public abstract class AbstractNodeMatcher implements NodeMatcher {

    @Override
    public boolean matchVisitor(Visitor visitor) {
        // Only exprMatch is consulted for a visitor, unlike the field, expression, literal and
        // context cases, which try nodeMatch first.
        return visitor.exprMatch.accept(this);
    }

    @Override
    public boolean matchField(FieldNode field) {
        // The || short-circuits, so exprMatch.accept runs only when nodeMatch.accept returns
        // false; the same order holds in the expression, literal and context cases.
        return field.nodeMatch.accept(this) || field.exprMatch.accept(this);
    }

    @Override
    public boolean matchType(TypeNode type) {
        return type.nodeMatch.accept(this);
    }

    @Override
    public boolean matchExpr(ExprNode expr) {
        return expr.nodeMatch.accept(this) || expr.exprMatch.accept(this);
    }

    @Override
    public boolean matchCall(CallNode call) {
        return call.nodeMatch.accept(this);
    }

    @Override
    public boolean matchChannel(Channel channel) {
        return channel.nodeMatch.accept(this);
    }

    @Override
    public boolean matchArray(ArrayNode array) {
        return array.nodeMatch.accept(this);
    }

    @Override
    public boolean matchClass(ClassNode clazz) {
        return clazz.nodeMatch.accept(this);
    }

    @Override
    public boolean matchLiteral(LiteralNode literal) {
        return literal.nodeMatch.accept(this) || literal.exprMatch.accept(this);
    }

    @Override
    public boolean matchIdent(IdentNode ident) {
        return ident.nodeMatch.accept(this);
    }

    @Override
    public boolean matchContext(Context context) {
        return context.nodeMatch.accept(this) || context.exprMatch.accept(this);
    }

    @Override
    public boolean matchEmpty() {
        // With this base implementation an empty input never matches; a subclass has to override
        // this method for it to succeed.
        return false;
    }

    @Override
    public boolean matchStatement(StatementNode statement) {
        // Statements are not delegated to any child matcher, so a match nested inside a statement
        // is not found through this method.
        return false;
    }

    @Override
    public boolean matchMarker(MarkerNode marker) {
        return false;
    }

    @Override
    public boolean matchNull() {
        return false;
    }

    @Override
    public boolean matchWildcard() {
        return false;
    }

}
