// Stand-in for NewbieGuide (not served): the shape of a highlight.
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE}
}
