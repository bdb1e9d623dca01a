/*
 * Single-bit int masks named by their bit index, each equal to 1 shifted left by that index; bits
 * 6, 7, 15 and 20 have no constant, and the highest, bit 25, still fits in a positive int.
 */
package app.xml.constants;

public interface ParserFlags {
    int BIT_0 = 0x1;
    int BIT_1 = 0x2;
    int BIT_2 = 0x4;
    int BIT_3 = 0x8;
    int BIT_4 = 0x10;
    int BIT_5 = 0x20;
    int BIT_8 = 0x100;
    int BIT_9 = 0x200;
    int BIT_10 = 0x400;
    int BIT_11 = 0x800;
    int BIT_12 = 0x1000;
    int BIT_13 = 0x2000;
    int BIT_14 = 0x4000;
    int BIT_16 = 0x10000;
    int BIT_17 = 0x20000;
    int BIT_18 = 0x40000;
    int BIT_19 = 0x80000;
    int BIT_21 = 0x200000;
    int BIT_22 = 0x400000;
    int BIT_23 = 0x800000;
    int BIT_24 = 0x1000000;
    int BIT_25 = 0x2000000;
}
