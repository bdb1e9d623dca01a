/*
 * Holds one shared comparison adapter, created reflectively once when the class is initialized.
 * Callers get it through getInstance and then use compare, isEqual or isSimilar. If creation
 * throws anything, no adapter exists and getInstance returns null.
 */
package u8034u9c55.u5b4eu9246u885au650fu85fdu8bb6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd;

import u8034u9c55.u5b4eu9246u885au650fu85fdu8bb6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.Result;
import u8034u9c55.u5b4eu9246u885au650fu85fdu8bb6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.node.NodeMatcher;
import u8034u9c55.u5b4eu9246u885au650fu85fdu8bb6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.node.Node;

public abstract class CompareAdapter {
    /**
     * Assigned exactly once, in the static block; it is null when creation failed.
     */
    private static final CompareAdapter instance;

    static {
        CompareAdapter compareAdapter = null;
        try {
            // A missing class, a failed construction, or a class that is not a CompareAdapter (a
            // ClassCastException) all end up in the catch below.
            compareAdapter = (CompareAdapter) u8034u9c55.u5b4eu9246u885au650fu85fdu8bb6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.reflect.Reflector.newInstance(Class.forName("\u8034\u9c55.\u5b4e\u9246\u885a\u650f\u85fd\u8bb6.\u9f3e\u89db\u9879\u5858\u7045\u8369\u94ad\u8638\u70de\u612f\u5823.\u6e8c\u930c\u5a73\u5137\u85d4\u582b\u6ef7\u9bfa\u94a0\u7e70\u9710\u5194.\u5c8d\u88cf\u8caa\u66f9\u6579\u7435\u665b\u68fc\u6b06\u9540\u9554\u65cd.\u8034\u9c55"),
                    false);
        } catch (Throwable ignored) {
            // no implementation available; instance stays null
        }
        // Going through a local gives the final field a single assignment whether or not the try
        // succeeded.
        instance = compareAdapter;
    }

    /**
     * Returns the same object on every call, or null, so callers must check before use.
     */
    public static CompareAdapter getInstance() {
        return instance;
    }

    public abstract Result compare(NodeMatcher matcher);
    public abstract Boolean isEqual(Node node);
    public abstract Boolean isSimilar(Node node);
}
