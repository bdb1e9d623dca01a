/*
 * Shared string and int literals: the names version, encoding and standalone, versions 1.0 and
 * 1.1, yes and no, several empty strings, and numeric limits.
 */
package app.xml.constants;

public interface XmlConstants {
    String YES = "yes";
    String EMPTY_NAMESPACE = "";
    String EMPTY_VALUE = "";
    String EMPTY_TEXT = "";
    int NONE = 0;
    String ENCODING_ATTRIBUTE = "encoding";
    String EMPTY_PREFIX = "";
    int BYTE_LIMIT = 0x100;
    String VERSION_ATTRIBUTE = "version";
    /**
     * 0x10FFFF is the largest Unicode code point.
     */
    int MAX_CODE_POINT = 0x10FFFF;
    String XML_VERSION_11 = "1.1";
    String STANDALONE_ATTRIBUTE = "standalone";
    /**
     * 0x110 has exactly bits 4 and 8 set.
     */
    int DEFAULT_FLAGS = 0x110;
    String EMPTY_STRING = "";
    String NO = "no";
    String XML_VERSION_10 = "1.0";
}
